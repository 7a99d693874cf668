/*
 * Backs a chat RecyclerView whose messageList holds a placeholder IMMessage at index 0 followed by
 * chat messages, with adapter positions mapping one-to-one onto list indices. Position 0 is the
 * header row, positions 1 to size-1 are messages, and the two rows after the list are the typing
 * indicator and the footer. refresh, addLast and loadMore change the list and send matching notify
 * calls. Bound rows record their positions in messageIdPositions, which addLast, getMessageById
 * and updateStatus read to find rows by id. getItemViewType codes pick holders in
 * onCreateViewHolder, and partial updates arrive as integer payloads 0 or 1 through the payload
 * onBindViewHolder.
 */
package com.quarovex.live.module.im.widget.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.quarovex.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AnswerCallback;
import unnamed.LogUtil;
import unnamed.GiftCallback;
import unnamed.GiftGuideCallback;
import unnamed.ItemClickCallback;
import unnamed.ContextHolder;
import unnamed.MessageListCallback;
import unnamed.ItemLongClickCallback;
import unnamed.GiftFileManager;
import unnamed.CheckUtils;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Header, footer and typing flags are read when their fixed row binds; showHeader, showFooter
     * and showTyping change them and rebind just that row.
     */
    public boolean headerShown;
    public boolean footerShown;
    public boolean typingShown;
    public List<IMMessage> messageList;
    /**
     * Maps a message id to its adapter position. It is written when a message row binds and when
     * addLast replaces a message in place, and shifted when loadMore inserts older messages.
     * Entries are never removed, so each holds the last position the message was bound at.
     */
    public Map<String, Integer> messageIdPositions;

    public IMUser targetUser;
    public Context context;
    public GiftCallback giftCallback;
    public GiftGuideCallback giftGuideCallback;
    public MessageListCallback messageListCallback;
    public ItemLongClickCallback itemLongClickCallback;
    public ItemClickCallback itemClickCallback;
    public AnswerCallback answerCallback;

    /**
     * Starts at -1 and changes through setEmptyDataChanged; MessageFriendStatusWithAvatar
     * collapses its card at 1 and animates fresh cards only at 0.
     */
    public int emptyDataStatus = -1;
    /**
     * Passed to the text holders (codes 1, 2, 13, 14) on every bind; setIsIntimacy rebinds all
     * rows.
     */
    public boolean intimacy;

    public MessageAdapter(Context context, IMUser target) {
        this.context = context;
        this.targetUser = target;
        // Starts without the index 0 placeholder; refresh or the first addLast adds it.
        messageList = new ArrayList<>();
        messageIdPositions = new HashMap<>();
    }

    /**
     * Appends newer messages. A single message first gets side effects: a gift with an effect is
     * shown through messageListCallback when its file already exists, else the download starts,
     * and a sent text or image triggers checkSendEvent. If its preMsgId has a recorded position,
     * it replaces the message there and only that row changes.
     */
    public void addLast(List<IMMessage> messages) {
        if (messages.size() == 1) {
            try {
                IMMessage message = messages.get(0);
                if (message.msgType == ChatType.GIFT) {
                    MsgGiftEntity giftMessage = (MsgGiftEntity) message.extensionData;
                    if (!TextUtils.isEmpty(giftMessage.effect)) {
                        if (GiftFileManager.get().getGiftFile(giftMessage.effect).exists()) {
                            if (messageListCallback != null) {
                                messageListCallback.showEffectGift(message);
                            }
                        } else {
                            GiftFileManager.get().downloadGift(giftMessage.effect);
                        }
                    }
                }
                if (message.direction == ChatDirection.SEND && (message.msgType == ChatType.IMAGE || message.msgType == ChatType.TEXT)) {
                    if (messageListCallback != null) {
                        messageListCallback.checkSendEvent(message.convId);
                    }
                }
                // On replacement the new message takes the old one's index and its own id is
                // mapped to that position; the old id's entry stays in the map.
                if (message.preMsgId != null) {
                    Integer position = messageIdPositions.get(message.preMsgId);
                    if (position != null) {
                        messageList.remove(getItem(position));
                        messageList.add(position, message);
                        messageIdPositions.put(message.msgId, position);
                        notifyItemChanged(position);
                        return;
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        int inserted = messages.size();
        // An empty list has no placeholder yet, so one is added at index 0 and counted among the
        // inserted rows.
        if (messageList.size() == 0) {
            messageList.add(new IMMessage());
            inserted++;
        }
        messageList.addAll(messages);
        // Start is the index of the first new message. Example: a list of 5 (placeholder plus 4)
        // with 2 new ones grows to 7, so rows 5 and 6 are inserted; from empty with 3 new ones the
        // size becomes 4 and 4 rows are reported from position 1.
        notifyItemRangeInserted(getMsgItemCount() - messages.size(), inserted);
    }

    /**
     * Fires when the previous last message is a replay message and the newest was received;
     * lastMsg is dereferenced so it must be non-null, while a null latestMsg just skips.
     */
    public void checkIncreaseReplayRoundCount(IMMessage lastMsg, IMMessage latestMsg) {
        if (latestMsg != null && lastMsg.isReplayMessage() && latestMsg.direction == ChatDirection.RECV) {
            if (messageListCallback != null) {
                messageListCallback.onMessageReplyRoundCountIncrease();
            }
        }
    }

    public AnswerCallback getAnswerCallback() {
        return answerCallback;
    }

    public int getEmptyDataStatus() {
        return emptyDataStatus;
    }

    public GiftCallback getGiftCallback() {
        return giftCallback;
    }

    public GiftGuideCallback getGiftGuideCallback() {
        return giftGuideCallback;
    }

    /**
     * Returns null at or past the list end, where the typing and footer rows sit; a negative
     * position is not guarded.
     */
    public IMMessage getItem(int position) {
        if (messageList != null && position < messageList.size()) {
            return messageList.get(position);
        }
        return null;
    }

    public ItemClickCallback getItemClickCallback() {
        return itemClickCallback;
    }

    @Override
    public int getItemCount() {
        // two extra rows: the typing indicator and the footer
        return messageList != null ? (messageList.size() + 2) : 2;
    }

    public ItemLongClickCallback getItemLongClickCallback() {
        return itemLongClickCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed rows are checked before any message. With an empty list the item count is 2, so
        // position 0 is the header and 1 the footer.
        if (position == 0) {
            return 1000;
        } else if (position == getItemCount() - 1) {
            return 1001;
        } else if (position == getItemCount() - 2) {
            return 102;
        } else {
            // Codes pair with onCreateViewHolder cases, most types giving an odd code when sent
            // and the next even one when received. A null message or an unlisted type returns 0,
            // which builds MessageVHUnknown.
            IMMessage message = getItem(position);
            if (message == null) {
                return 0;
            }
            switch (message.msgType) {
                case TEXT:
                    return message.direction == ChatDirection.SEND ? 1 : 2;
                case IMAGE:
                    return message.direction == ChatDirection.SEND ? 3 : 4;
                case VOICE:
                    return message.direction == ChatDirection.SEND ? 5 : 6;
                case VIDEO:
                    return message.direction == ChatDirection.SEND ? 7 : 8;
                case MEDIA_CALL_CANCEL:
                case MEDIA_CALL_DECLINE:
                case MEDIA_CALL_END:
                    return message.direction == ChatDirection.SEND ? 11 : 12;
                case RECALL:
                    return 101;
                case TYPING_TEXT:
                    return 18;
                // Shares code 102 with the typing row, so it binds a MessageVHTyping with the
                // adapter's typing state.
                case TYPING:
                    return 102;
                case ADD_FRIEND:
                    return 27;
                case AGREE_FRIEND:
                    return 28;
                case SEND_FRIEND_REQUEST:
                    return 29;
                case AGREE_FRIEND_REQUEST:
                    return 30;
                case SAY_HI:
                    return message.direction == ChatDirection.SEND ? 13 : 14;
                case GIFT:
                    return message.direction == ChatDirection.SEND ? 19 : 20;
                case GIFT_REQUEST:
                    return 26;
                case IMAGE_BURN:
                    return 32;
                case LOCATION:
                    return 31;
                case BANNER_AD:
                    return 103;
                case MESSAGE_SEND_LIMIT:
                    return 104;
                case CONTACT_WHATSAPP:
                    return 34;
                case CONTACT_SNAPCHAT:
                    return 35;
                case QUESTION:
                    // Question cards choose by entity style: 1 gives style one (15), any other
                    // value style two (16).
                    MsgQuestionEntity entity = (MsgQuestionEntity) message.extensionData;
                    if (entity.style == 1) {
                        return 15;
                    } else {
                        return 16;
                    }
            }
        }
        return 0;
    }

    /**
     * After refresh with no messages this returns the placeholder itself.
     */
    public IMMessage getLastMessage() {
        if (messageList != null && messageList.size() > 0) {
            return messageList.get(messageList.size() - 1);
        }
        return null;
    }

    /**
     * Uses the position recorded at bind time, so messages whose rows have not bound yet give
     * null.
     */
    public IMMessage getMessageById(String msgId) {
        Integer position = messageIdPositions.get(msgId);
        if (position != null) {
            return getItem(position);
        }
        return null;
    }

    public List<IMMessage> getMessageList() {
        return messageList;
    }

    public int getMsgItemCount() {
        return messageList != null ? messageList.size() : 0;
    }

    /**
     * Linear scan whose index equals the adapter position; TextUtils.equals compares null ids
     * without throwing.
     */
    public int getPositionById(String messageId) {
        if (messageList == null) {
            return -1;
        } else {
            for (int i = 0; i < messageList.size(); i++) {
                IMMessage msg = messageList.get(i);
                if (TextUtils.equals(messageId, msg.msgId)) {
                    return i;
                }
            }
            return -1;
        }
    }

    public IMUser getTargetUser() {
        return targetUser;
    }

    /**
     * Inserts older messages right after the placeholder and shifts every recorded position by
     * their count, so a message at 5 moves to 8 when 3 are loaded. Null or empty input does
     * nothing.
     */
    public void loadMore(List<IMMessage> messages) {
        if (messages != null && messages.size() > 0) {
            messageList.addAll(1, messages);
            for (Map.Entry<String, Integer> entry : messageIdPositions.entrySet()) {
                entry.setValue(entry.getValue() + messages.size());
            }
            notifyItemRangeInserted(1, messages.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder takes only the first branch it matches, in this order, so the fixed rows
        // bind with their own flags.
        if (holder instanceof MessageVHHeader) {
            ((MessageVHHeader) holder).bindView(null, position, targetUser);
            ((MessageVHHeader) holder).showHeader(headerShown);
        } else if (holder instanceof MessageVHFooter) {
            ((MessageVHFooter) holder).bindView(null, position, targetUser);
            ((MessageVHFooter) holder).showFooter(footerShown);
        } else if (holder instanceof MessageVHTyping) {
            // The typing row has no list entry, so it binds a fresh message carrying only the
            // target's avatar when a target is set.
            IMMessage typingMessage = new IMMessage();
            if (targetUser != null) {
                typingMessage.avater = targetUser.getAvatar();
            }
            ((MessageVHTyping) holder).bindView(typingMessage, position, targetUser);
            ((MessageVHTyping) holder).showTyping(typingShown);
        } else if (holder instanceof MessageVHBase) {
            IMMessage message = getItem(position);
            // Each bind refreshes the id-to-position entry that addLast, getMessageById and
            // updateStatus rely on.
            messageIdPositions.put(message.msgId, position);
            ((MessageVHBase) holder).bindView(message, position, targetUser);
            ((MessageVHBase) holder).updateStatus(message);
            if (holder instanceof MessageVHTextSent) {
                ((MessageVHTextSent) holder).setIntimacy(intimacy);
            } else if (holder instanceof MessageVHTextRecv) {
                ((MessageVHTextRecv) holder).setIntimacy(intimacy);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; the holder chosen for the code decides its
        // content, and each holder gets this adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_recycler_item, parent, false);
        switch (viewType) {
            case 1:
                return new MessageVHTextSent(view, this);
            case 2:
                return new MessageVHTextRecv(view, this);
            case 3:
                return new MessageVHImageSent(view, this);
            case 4:
                return new MessageVHImageRecv(view, this);
            case 5:
                return new MessageVHVoiceSent(view, this);
            case 6:
                return new MessageVHVoiceRecv(view, this);
            case 7:
            // Video codes 7 and 8 fall through to MessageVHUnknown like the default case.
            case 8:
                return new MessageVHUnknown(view, this);
            case 11:
                return new MessageVHMediaCallSent(view, this);
            case 12:
                return new MessageVHMediaCallRecv(view, this);
            case 13:
                return new MessageVHTextSent(view, this);
            case 14:
                return new MessageVHTextRecv(view, this);
            case 15:
                return new MessageStyleOneVHQuestion(view, this);
            case 16:
                return new MessageStyleTwoVHQuestion(view, this);
            case 18:
                return new MessageVHTextTyping(view, this);
            case 19:
                return new MessageVHGiftSent(view, this);
            case 20:
                return new MessageVHGiftRecv(view, this);
            case 26:
                return new MessageVHGiftRequestRecv(view, this);
            case 27:
                return new MessageFriendStatusEmpty(view, this);
            case 28:
                return new MessageVHFriendStatus(view, this);
            case 29:
            case 30:
                return new MessageFriendStatusWithAvatar(view, this);
            case 31:
                return new MessageVHLocationRecv(view, this);
            case 32:
                return new MessageVHBurnImageRecv(view, this);
            case 34:
                return new MessageVHContactWhatsappRecv(view, this);
            case 35:
                return new MessageVHContactSnapchatRecv(view, this);
            case 101:
                return new MessageVHRecalled(view, this);
            case 102:
                return new MessageVHTyping(view, this);
            case 103:
                return new MessageVHBannerAd(view, this);
            case 104:
                return new MessageVHSendLimit(view, this);
            case 1000:
                return new MessageVHHeader(view, this);
            case 1001:
                return new MessageVHFooter(view, this);
            default:
                return new MessageVHUnknown(view, this);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof MessageVHBase) {
            ((MessageVHBase) holder).release();
        }
        super.onViewRecycled(holder);
    }

    /**
     * Leaves only the placeholder when the input is null or empty. messageIdPositions is not
     * cleared here; its entries are rewritten as rows bind again.
     */
    public void refresh(List<IMMessage> messages) {
        messageList.clear();
        messageList.add(new IMMessage());
        if (messages != null && messages.size() > 0) {
            messageList.addAll(messages);
        }
        notifyDataSetChanged();
    }

    /**
     * The scanned index is used directly as the adapter position; an unknown id gives -1 and
     * nothing is notified.
     */
    public void refreshItem(String messageId) {
        int position = getPositionById(messageId);
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    public void setAnswerCallback(AnswerCallback answerCallback) {
        this.answerCallback = answerCallback;
    }

    public void setEmptyDataChanged(int status) {
        if (emptyDataStatus != status) {
            emptyDataStatus = status;
            notifyDataSetChanged();
        }
    }

    public void setGiftCallback(GiftCallback giftCallback) {
        this.giftCallback = giftCallback;
    }

    public void setGiftGuideCallback(GiftGuideCallback giftGuideCallback) {
        this.giftGuideCallback = giftGuideCallback;
    }

    public void setIsIntimacy(boolean isIntimacy) {
        this.intimacy = isIntimacy;
        notifyDataSetChanged();
    }

    public void setItemClickCallback(ItemClickCallback itemPressCallback) {
        this.itemClickCallback = itemPressCallback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback itemLongClickCallback) {
        this.itemLongClickCallback = itemLongClickCallback;
    }

    public void setMessageListCallback(MessageListCallback messageListCallback) {
        this.messageListCallback = messageListCallback;
    }

    public void showFooter(boolean show) {
        this.footerShown = show;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showHeader(boolean show) {
        this.headerShown = show;
        notifyItemChanged(0);
    }

    public void showTyping(boolean show) {
        this.typingShown = show;
        notifyItemChanged(getItemCount() - 2);
    }

    /**
     * Sets the status and, when sync is true, redraws with payload 1 so only the holder's status
     * part updates. If the id has no recorded position yet, the same call is posted on the main
     * handler every 20 ms until a bind records it.
     */
    public void updateStatus(String msgId, ChatStatus status, boolean sync) {
        Integer position = messageIdPositions.get(msgId);
        if (position != null) {
            IMMessage message = getItem(position);
            if (message != null) {
                message.status = status;
            }
            if (sync) {
                notifyItemChanged(position, 1);
            }
        } else {
            ContextHolder.getInstance().mainHandler().postDelayed(() -> updateStatus(msgId, status, sync), 20);
        }
    }

    public void updateUser(IMUser target) {
        // A target rejected by CheckUtils.notNull keeps the current user and triggers no redraw.
        if (CheckUtils.notNull(target)) {
            targetUser = target;
            notifyDataSetChanged();
        }
    }

    /**
     * Same lookup as refreshItem but passes the payload: 0 refreshes a style-two question's
     * translate switch, 1 a holder's status.
     */
    public void refreshItem(String messageId, @Nullable Object payload) {
        int position = getPositionById(messageId);
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position, payload);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full rebind, which RecyclerView routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Payloads can be merged, so each is handled in turn; they compare as boxed Integers,
            // and values other than 0 or 1 are ignored.
            for (Object object : payloads) {
                if (object != null && object.equals(0)) {
                    if (holder instanceof MessageStyleTwoVHQuestion) {
                        ((MessageStyleTwoVHQuestion) holder).updateTranslateSwitch(getItem(position), targetUser);
                    }
                } else if (object != null && object.equals(1)) {
                    if (holder instanceof MessageVHBase) {
                        ((MessageVHBase) holder).updateStatus(getItem(position));
                    }
                }
            }
        }
    }
}
