/*
 * A RecyclerView that keeps its own list of IM messages, filtered to a fixed set of chat types,
 * and renders each one as a rounded TextView built in code. init attaches a layout manager stacked
 * from the end and registers a live-message listener; onDetachedFromWindow unregisters it, and the
 * listening flag keeps the two paired. Incoming messages are appended and scrolled to, and
 * received gift requests also fire the request-gift callback. Each row's text, background and
 * click action are worked out at bind time from the message and the view's state (skin uids, peer
 * user, super-to-friend flag), so every setter that changes that state rebinds the whole list.
 */
package com.quarovex.live.module.live.groupmatch.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.quarovex.live.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.ChatStateManager;
import unnamed.ItemClickCallback;
import unnamed.LiveVideoMessageListener;

/**
 * The message list shown over a live video (group match, party and call screens): the call's
 * texts, tips and guides, newest at the bottom. After init it shows every live message the IM
 * dispatches until it leaves the window. Taps on a gift request or a guide reach the item click
 * callback as ACTION_CLICK_GIFT_REQUEST_SEND, ACTION_CLICK_ADD_FRIEND_GUIDE or
 * ACTION_CLICK_SUPER_TO_FRIEND_GUIDE. Texts from users whose intimacy unlocks the chat skin get
 * the skin.
 */
public class GroupMatchVideoList extends RecyclerView {

    private final List<IMMessage> messages = new ArrayList<>();
    /**
     * Uids whose received texts get the skin background; setIntimacy replaces the whole set.
     */
    private final Set<Long> skinUids = new HashSet<>();
    private final MessageAdapter adapter = new MessageAdapter();
    private ItemClickCallback itemClickCallback;
    private Runnable requestGiftCallback;
    private IMUser imUser;
    private boolean superToFriendActionDisabled;
    /**
     * Tracks whether the listener is registered. Nothing re-registers on attach, so a view
     * reattached after a detach must call init again to resume listening.
     */
    private boolean listening;

    /**
     * Holding the method reference in a field keeps a single listener instance, so the object
     * removed on detach is the same one that was added.
     */
    private final LiveVideoMessageListener liveMessageListener = this::addMessage;

    public GroupMatchVideoList(Context context) {
        super(context);
    }

    public GroupMatchVideoList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts showing the call's messages. */
    public void init() {
        // The adapter and layout manager are set only on the first call; later calls just
        // re-register the listener when needed.
        if (getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Stacking from the end keeps a short list anchored to the bottom, so the newest
            // message sits at the bottom edge.
            layoutManager.setStackFromEnd(true);
            setLayoutManager(layoutManager);
            setAdapter(adapter);
        }
        if (!listening) {
            listening = true;
            ChatStateManager.getInstance().addLiveVideoMsgHandler(liveMessageListener);
        }
    }

    public void setItemClickCallback(ItemClickCallback callback) {
        itemClickCallback = callback;
    }

    /** The users whose texts get the chat skin. */
    public void setIntimacy(List<Long> uids) {
        // A null list just clears the set, which removes the skin from every text.
        skinUids.clear();
        if (uids != null) {
            skinUids.addAll(uids);
        }
        adapter.notifyDataSetChanged();
    }

    public void removeMessageByType(ChatType type) {
        // The iterator's remove drops matches while walking the list, and a full data-set change
        // follows because several rows may have shifted.
        Iterator<IMMessage> iterator = messages.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().msgType == type) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The one peer of a call: its texts carry its nickname when the message has none. */
    public void setIMUser(IMUser user) {
        imUser = user;
        adapter.notifyDataSetChanged();
    }

    /** Runs when the peer asks for a gift. */
    public void setRequestGiftCallback(Runnable callback) {
        requestGiftCallback = callback;
    }

    /** The match turned into a private call: the offer to switch goes. */
    public void removeMatchToPC() {
        removeMessageByType(ChatType.LIVE_MATCH_PC_NOTIFY);
    }

    /** The friend call is being asked for: the guide to ask for it no longer reacts to taps. */
    public void disableSuperToFriendAction() {
        superToFriendActionDisabled = true;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listening) {
            listening = false;
            ChatStateManager.getInstance().removeLiveVideoMsgHandler(liveMessageListener);
        }
    }

    private void addMessage(IMMessage message) {
        // Null messages and types outside isShown are dropped here, so nothing later in the list
        // has to handle them.
        if (message == null || !isShown(message.msgType)) {
            return;
        }
        // Only received gift requests fire the callback; the request is added to the list either
        // way.
        if (message.msgType == ChatType.GIFT_REQUEST && message.direction == ChatDirection.RECV
                && requestGiftCallback != null) {
            requestGiftCallback.run();
        }
        messages.add(message);
        // Notifies the insert at the new last index and then scrolls to it; with four messages
        // already shown, the new one is at index 4.
        adapter.notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    private static boolean isShown(ChatType type) {
        return type == ChatType.TEXT || type == ChatType.TIPS || type == ChatType.GIFT_REQUEST
                || type == ChatType.GUIDANCE || type == ChatType.LIVE_SUPER_TO_FRIEND_GUIDE
                || type == ChatType.LIVE_SUPER_TO_FRIEND_WAITING || type == ChatType.LIVE_MATCH_PC_NOTIFY;
    }

    private String actionOf(IMMessage message) {
        // The returned action decides at bind time whether the row is clickable; a null result
        // leaves it unclickable.
        if (message.msgType == ChatType.GIFT_REQUEST && message.direction == ChatDirection.RECV) {
            return "ACTION_CLICK_GIFT_REQUEST_SEND";
        } else if (message.msgType == ChatType.GUIDANCE) {
            return "ACTION_CLICK_ADD_FRIEND_GUIDE";
        } else if (message.msgType == ChatType.LIVE_SUPER_TO_FRIEND_GUIDE && !superToFriendActionDisabled
                && !isAutoGuide(message)) {
            return "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE";
        }
        return null;
    }

    private static boolean isAutoGuide(IMMessage message) {
        // A guide counts as auto only when its event extras hold "1" under "auto"; missing extras
        // mean it is not auto.
        return message.eventExtra != null && "1".equals(message.eventExtra.get("auto"));
    }

    private String textOf(IMMessage message) {
        // A gift request without a MsgGiftRequestEntity payload falls through to its plain
        // content.
        if (message.msgType == ChatType.GIFT_REQUEST && message.extensionData instanceof MsgGiftRequestEntity) {
            MsgGiftRequestEntity request = (MsgGiftRequestEntity) message.extensionData;
            return getContext().getString(R.string.live_list_gift_request, nameOf(message), request.name);
        }
        if (message.msgType == ChatType.TEXT) {
            return nameOf(message) + ": " + message.content;
        }
        return message.content;
    }

    private String nameOf(IMMessage message) {
        if (message.direction == ChatDirection.SEND) {
            return getContext().getString(R.string.live_list_me);
        }
        // The peer's nickname is used only for a received message that has no fromNick and whose
        // sender id matches the set peer; otherwise the fromNick is used, or the numeric sender id
        // when fromNick is empty.
        if (TextUtils.isEmpty(message.fromNick) && imUser != null && imUser.getUid() == message.fromId) {
            return imUser.getNickname();
        }
        return TextUtils.isEmpty(message.fromNick) ? String.valueOf(message.fromId) : message.fromNick;
    }

    private class MessageAdapter extends Adapter<MessageHolder> {

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // 6dp converted to pixels for the screen density; the horizontal padding is twice this
            // value and the bottom margin equals it.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    parent.getResources().getDisplayMetrics());
            view.setPadding(padding * 2, padding, padding * 2, padding);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = padding;
            view.setLayoutParams(params);
            return new MessageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            IMMessage message = messages.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(textOf(message));
            boolean skin = message.msgType == ChatType.TEXT && message.direction == ChatDirection.RECV
                    && skinUids.contains(message.fromId);
            GradientDrawable background = new GradientDrawable();
            // The corner radius is twice the top padding, which is 12dp given the padding set in
            // onCreateViewHolder.
            background.setCornerRadius(view.getPaddingTop() * 2f);
            // Only received texts from a skin uid get the skin colour; every other row gets the
            // default background.
            background.setColor(skin ? 0xCCFF4F7B : 0x66000000);
            view.setBackground(background);
            String action = actionOf(message);
            if (action == null) {
                // A recycled holder may still carry a listener from an earlier binding, so it is
                // cleared explicitly.
                view.setOnClickListener(null);
                view.setClickable(false);
            } else {
                view.setOnClickListener(v -> {
                    // The position is read at click time rather than captured at bind, so inserts
                    // or removals since the binding do not hand over the wrong message; a holder
                    // at NO_POSITION is ignored.
                    int index = holder.getBindingAdapterPosition();
                    if (itemClickCallback != null && index != NO_POSITION) {
                        itemClickCallback.onItemClickCallback(v, action, messages.get(index), index);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends ViewHolder {
        MessageHolder(@NonNull TextView itemView) {
            super(itemView);
        }
    }
}
