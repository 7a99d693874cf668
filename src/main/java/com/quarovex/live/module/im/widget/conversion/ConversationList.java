package com.quarovex.live.module.im.widget.conversion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.quarovex.live.R;
import com.quarovex.live.manager.UserOnlineStatusManager;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.quarovex.live.ui.widget.guide.NoviceGuide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BackgroundTask;
import unnamed.ChatStateManager;
import unnamed.CircleCropTransform;
import unnamed.Conversation;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.EventBus2;
import unnamed.GuideManager;
import unnamed.ImageLoader;
import unnamed.ItemClickListener2;
import unnamed.MessageDispatcher;
import unnamed.OnlineStatusHandler;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import unnamed.TaskExecutor;
import unnamed.TimeFormatUtils;
import unnamed.ViewModeCallback;

/**
 * The conversations of the message tab, latest first, under the header views the page gives:
 * each row shows the avatar, name, last message, its time and the unread count. Pages of older
 * conversations load when the list is scrolled to its end, and changes and deletions that the IM
 * core posts are applied as they come. A long press enters edit mode, where rows are selected to
 * be deleted or marked read. The greet list holds only greeting and same-gender conversations.
 */
public class ConversationList extends FrameLayout {

    public interface ItemLongClickListener {
        void onItemLongClick(View view, String action, ConversationItem item, int position);
    }

    private final RecyclerView recyclerView;
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final List<View> headerViews = new ArrayList<>();
    private final List<ConversationItem> items = new ArrayList<>();
    private final Set<Long> selected = new HashSet<>();
    private final Set<Long> addingFriends = new HashSet<>();
    private final Map<Long, Integer> intimacy = new HashMap<>();
    private final Map<Long, Boolean> online = new HashMap<>();
    private final OnlineStatusHandler onlineStatusHandler = statusInfos -> {
        for (SubOnlineStatusInfo info : statusInfos) {
            online.put(info.getUid(), info.getType() == 1);
        }
        post(adapter::notifyDataSetChanged);
    };

    private ItemClickListener2 itemClickCallback;
    private ItemLongClickListener itemLongClickCallback;
    private ViewModeCallback selectCallback;
    private ViewModeCallback viewModeCallback;
    private boolean greetList;
    private boolean editMode;
    private boolean loading;
    private boolean endReached;

    public ConversationList(Context context) {
        this(context, null);
    }

    public ConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHeaderViews(List<View> views) {
        headerViews.clear();
        headerViews.addAll(views);
        adapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Loads the first page and follows the conversation changes and deletions from then on.
     */
    public void startLoad(boolean greetList) {
        this.greetList = greetList;
        EventBus2.getDefault().register(this, MessageDispatcher.TOKEN_CONVERSATION_CHANGED, ConversationItem.class, item -> {
            if (item != null && accepts(item)) {
                replace(item);
            }
        });
        EventBus2.getDefault().register(this, MessageDispatcher.TOKEN_CONVERSATION_DELETE, ConversationItem.class, item -> {
            if (item != null) {
                delete(item.uid);
            }
        });
        items.clear();
        endReached = false;
        loadPage();
    }

    private boolean accepts(ConversationItem item) {
        boolean greet = item.convType == ConvType.GREET || item.convType == ConvType.SAME_GENDER;
        return !greetList || greet;
    }

    private void loadPage() {
        if (loading || endReached) {
            return;
        }
        loading = true;
        long timestamp = items.isEmpty() ? 0 : items.get(items.size() - 1).timestamp;
        TaskExecutor.execute(new BackgroundTask<List<ConversationItem>>() {
            @Override
            public List<ConversationItem> doInBackground() {
                return ConversationManager.getInstance().loadConversationList(timestamp);
            }

            @Override
            public void onSuccess(List<ConversationItem> page) {
                loading = false;
                if (page == null || page.isEmpty()) {
                    endReached = true;
                    return;
                }
                for (ConversationItem item : page) {
                    if (accepts(item) && indexOf(item.uid) < 0) {
                        items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                loading = false;
            }
        });
    }

    private int indexOf(long uid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).uid == uid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A changed conversation moves to the top, as its last message is the newest.
     */
    private void replace(ConversationItem item) {
        int index = indexOf(item.uid);
        if (index >= 0) {
            items.remove(index);
        }
        items.add(0, item);
        adapter.notifyDataSetChanged();
    }

    public void setItemClickCallback(ItemClickListener2 callback) {
        this.itemClickCallback = callback;
    }

    public void setItemLongClickCallback(ItemLongClickListener callback) {
        this.itemLongClickCallback = callback;
    }

    public void setConversationSelectCallback(ViewModeCallback callback) {
        this.selectCallback = callback;
    }

    public void setViewModeCallback(ViewModeCallback callback) {
        this.viewModeCallback = callback;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        if (this.editMode == editMode) {
            return;
        }
        this.editMode = editMode;
        selected.clear();
        adapter.notifyDataSetChanged();
        if (viewModeCallback != null) {
            viewModeCallback.onViewModeChanged(editMode);
        }
        notifySelection();
    }

    public boolean hasSelectItem() {
        return !selected.isEmpty();
    }

    public void selectAllOrNot() {
        if (selected.size() == items.size()) {
            selected.clear();
        } else {
            for (ConversationItem item : items) {
                selected.add(item.uid);
            }
        }
        adapter.notifyDataSetChanged();
        notifySelection();
    }

    private void notifySelection() {
        if (selectCallback != null) {
            selectCallback.onSelectAllOrNot(!items.isEmpty() && selected.size() == items.size());
        }
    }

    /**
     * Marks the selected conversations read, or all of them when none is selected, and leaves
     * edit mode.
     */
    public void clearAllSelectUnread() {
        List<Long> uids = new ArrayList<>();
        for (ConversationItem item : items) {
            if (item.unreadCount > 0 && (selected.isEmpty() || selected.contains(item.uid))) {
                uids.add(item.uid);
                item.unreadCount = 0;
            }
        }
        TaskExecutor.execute(() -> {
            for (long uid : uids) {
                Conversation conversation = ConversationManager.getInstance().queryConversationByConId(uid);
                if (conversation != null) {
                    conversation.setUnreadCount(0);
                    ConversationManager.getInstance().update(conversation);
                }
            }
            ChatStateManager.getInstance().getMessageDispatcher().postRefreshUnreadCount();
        });
        setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    public void deleteAllSelect() {
        List<Long> uids = new ArrayList<>(selected);
        for (long uid : uids) {
            int index = indexOf(uid);
            if (index >= 0) {
                items.remove(index);
            }
        }
        TaskExecutor.execute(() -> {
            for (long uid : uids) {
                ConversationManager.getInstance().delete(uid);
            }
            ChatStateManager.getInstance().getMessageDispatcher().postRefreshUnreadCount();
        });
        setEditMode(false);
        adapter.notifyDataSetChanged();
    }

    public void delete(Long uid) {
        int index = indexOf(uid);
        if (index >= 0) {
            items.remove(index);
            selected.remove(uid);
            adapter.notifyDataSetChanged();
        }
    }

    public void updateByUser(IMUser user) {
        int index = indexOf(user.getUid());
        if (index >= 0) {
            ConversationItem item = items.get(index);
            item.nickname = user.getNickname();
            item.avatar = user.getAvatar();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The row shows the add-friend request as sent until the friend status changes.
     */
    public void notifyAddFriendAction(long uid) {
        addingFriends.add(uid);
        adapter.notifyDataSetChanged();
    }

    public void notifyFriendStatusChanged(long uid, int friendStatus) {
        addingFriends.remove(uid);
        int index = indexOf(uid);
        if (index >= 0) {
            items.get(index).friendStatus = friendStatus;
            adapter.notifyDataSetChanged();
        }
    }

    public void updateVideoCallConv(ConversationItem item) {
        if (item != null && accepts(item)) {
            replace(item);
        }
    }

    public void setIntimacyList(List<CloseFriendItemRespResult> list) {
        intimacy.clear();
        for (CloseFriendItemRespResult friend : list) {
            intimacy.put(friend.getUid(), friend.getIntimacyValue());
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshImageBurned(long convId) {
        int index = indexOf(convId);
        if (index >= 0) {
            items.get(index).imageBurned = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the first page: greeting conversations may have moved between the lists.
     */
    public void notifyGreet() {
        if (loading) {
            return;
        }
        items.clear();
        endReached = false;
        loadPage();
    }

    public void subscribeOnlineStatus() {
        ChatStateManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
        List<Long> uids = new ArrayList<>();
        for (ConversationItem item : items) {
            uids.add(item.uid);
        }
        UserOnlineStatusManager.get().subscribe(uids, this, true);
    }

    public void unSubscribeOnlineStatus() {
        ChatStateManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Shows the first-visit guide on the first conversation; false when it is not due or there
     * is no conversation row on screen.
     */
    public boolean checkConversationGuide() {
        if (!GuideManager.getInstance().isGuideEnable(3, 2) || items.isEmpty() || !(getContext() instanceof Activity)) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(headerViews.size());
        if (holder == null) {
            return false;
        }
        new NoviceGuide.Builder(getContext())
                .focusView(holder.itemView)
                .setRadius(12F)
                // Over the messages page only: it hides with the page and leaves the tab bar free.
                .setRelyActivity((Activity) getContext(), R.id.message_root)
                .setDismissCallBack(() -> GuideManager.getInstance().guideDiscoverPage(3, 3))
                .build()
                .show();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus2.getDefault().unregister(this);
        unSubscribeOnlineStatus();
    }

    private String lastMessageText(ConversationItem item) {
        if (item.imageBurned) {
            return getContext().getString(R.string.conversation_last_burned);
        }
        if (item.lastMsgType == null) {
            return item.content;
        }
        switch (item.lastMsgType) {
            case IMAGE:
            case IMAGE_BURN:
                return getContext().getString(R.string.conversation_last_picture);
            case VOICE:
                return getContext().getString(R.string.conversation_last_voice);
            case GIFT:
            case GIFT_REQUEST:
                return getContext().getString(R.string.conversation_last_gift);
            case MEDIA_CALL_CANCEL:
            case MEDIA_CALL_DECLINE:
            case MEDIA_CALL_END:
                return getContext().getString(R.string.conversation_last_call);
            default:
                return item.content;
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_ROW = -1;

        @Override
        public int getItemViewType(int position) {
            // Each header view is its own view type: its index.
            return position < headerViews.size() ? position : TYPE_ROW;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_ROW) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            } else {
                view = headerViews.get(viewType);
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < headerViews.size()) {
                return;
            }
            int index = position - headerViews.size();
            ConversationItem item = items.get(index);
            View row = holder.itemView;
            ImageView avatar = row.findViewById(R.id.conversation_avatar);
            ImageLoader.with(avatar).load(item.avatar)
                    .transform(new CircleCropTransform())
                    .placeholder(R.drawable.chat_popup_avater)
                    .into(avatar);
            TextView name = row.findViewById(R.id.conversation_name);
            // The official account has no nickname: its row bears the title of the screen it opens.
            name.setText(item.convType == ConvType.OFFICIAL ? getContext().getString(R.string.official_message_title) : item.nickname);
            name.setTextColor(intimacy.containsKey(item.uid) ? Color.parseColor("#FFFF5C8A") : Color.parseColor("#FF222222"));
            ((TextView) row.findViewById(R.id.conversation_content)).setText(lastMessageText(item));
            ((TextView) row.findViewById(R.id.conversation_time)).setText(item.timestamp > 0 ? TimeFormatUtils.getTime4IM(getContext(), item.timestamp) : "");
            TextView unread = row.findViewById(R.id.conversation_unread);
            unread.setVisibility(item.unreadCount > 0 ? VISIBLE : GONE);
            unread.setText(item.unreadCount > 99 ? "99+" : String.valueOf(item.unreadCount));
            row.findViewById(R.id.conversation_online).setVisibility(Boolean.TRUE.equals(online.get(item.uid)) ? VISIBLE : GONE);
            CheckBox check = row.findViewById(R.id.conversation_check);
            check.setVisibility(editMode ? VISIBLE : GONE);
            check.setChecked(selected.contains(item.uid));
            TextView addFriend = row.findViewById(R.id.conversation_add_friend);
            addFriend.setVisibility(item.showFriendStatus && !editMode ? VISIBLE : GONE);
            addFriend.setEnabled(!addingFriends.contains(item.uid) && item.friendStatus != 1);
            addFriend.setText(item.friendStatus == 1 ? R.string.conversation_friend
                    : addingFriends.contains(item.uid) ? R.string.conversation_adding_friend : R.string.conversation_add_friend);
            View videoCall = row.findViewById(R.id.conversation_video_call);
            videoCall.setVisibility(item.convType == ConvType.SINGLE && !editMode ? VISIBLE : GONE);

            row.setOnClickListener(v -> {
                if (editMode) {
                    if (!selected.remove(item.uid)) {
                        selected.add(item.uid);
                    }
                    notifyItemChanged(position);
                    notifySelection();
                } else if (itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_ITEM", item, index);
                }
            });
            row.setOnLongClickListener(v -> {
                if (itemLongClickCallback != null) {
                    itemLongClickCallback.onItemLongClick(v, "ACTION_LONG_CLICK_ITEM", item, index);
                }
                return true;
            });
            avatar.setOnClickListener(v -> {
                if (!editMode && itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_AVATAR", item, index);
                }
            });
            videoCall.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    itemClickCallback.onItemClickCallback(v, "ACTION_CLICK_VIDEO_CALL", item, index);
                }
            });
            addFriend.setOnClickListener(v -> {
                if (itemClickCallback != null) {
                    itemClickCallback.onItemInsideClickCallback(v, "ACTION_CLICK_ADD_FRIEND", item, index);
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + items.size();
        }
    }
}
