/*
 * Shows one conversation's chat messages in a RecyclerView and keeps the list in sync with local
 * storage and live events. setConversationInfo must run first, because it creates messageAdapter
 * and most other methods use it without a null check. loadChatList then reads the newest page from
 * ChatMessageStore on a worker thread and posts it to the main thread; scrolling to the top while
 * idle loads older pages. As a registered MessageHandler and TypingListener, the view gets new
 * batches and typing signals from ChatStateManager until it is detached, and it scans messages for
 * unanswered forced questions.
 */
package com.quarovex.live.module.im.widget.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.im.widget.input.InputView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCallback;
import unnamed.BannerDataManager;
import unnamed.CheckUtils;
import unnamed.ChatMessageStore;
import unnamed.ChatStateManager;
import unnamed.ContextHolder;
import unnamed.EventBus2;
import unnamed.GiftCallback;
import unnamed.GiftGuideCallback;
import unnamed.IMUserManager;
import unnamed.ItemClickCallback;
import unnamed.ItemLongClickCallback;
import unnamed.MessageDispatcher;
import unnamed.MessageHandler;
import unnamed.MessageListCallback;
import unnamed.NativeAdMessageBuilder;
import unnamed.TaskExecutor;
import unnamed.TypingListener;
import unnamed.WorkTaskManager;

/**
 * Registered with ChatStateManager in init and unregistered in onDetachedFromWindow, so it gets
 * message and typing callbacks only while attached.
 */
public class MessageList extends RelativeLayout implements MessageHandler, TypingListener {
    public RecyclerView recyclerView;
    public MessageAdapter messageAdapter;

    /**
     * Used both to filter incoming batches by sender or conversation id and as the key for loading
     * pages from ChatMessageStore.
     */
    public long conversationId;
    /**
     * Together with endReached, allows only one page request at a time and none after the last
     * page; endReached is set when a page returns fewer than 20 messages, and nothing here clears
     * it.
     */
    public boolean loading;
    public boolean endReached;

    public InputView inputView;

    /**
     * Zero means the typing indicator is hidden; otherwise it holds a deadline one second after
     * the latest typing signal.
     */
    public long lastTypingTime;
    public Handler typingHandler;

    /**
     * -1 before the first check, 1 when the checked messages held no content message, 0 once any
     * did; checkEmptyData never moves it away from 0.
     */
    public int emptyDataStatus = -1;

    public OnScrollCallback onScrollCallback;
    /**
     * Copied onto every sent message in an incoming batch.
     */
    public int from;

    public ForceQuestionCallback forceQuestionCallback;

    public MessageCallback messageCallback;

    public TypingCallback typingCallback;

    public interface OnScrollCallback {
        void onScroll();
    }

    public MessageList(Context context) {
        super(context);
        init(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_message_list, this);
        recyclerView = findViewById(R.id.rv_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Stacking from the end keeps a short conversation against the bottom edge instead of the
        // top.
        linearLayoutManager.setStackFromEnd(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(null);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked before anything else so that a scroll while a page is loading, or after
                // the last page, starts no new request.
                if (!loading && !endReached) {
                    int firstVisibleItemPosition = 0;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof GridLayoutManager) {
                        firstVisibleItemPosition = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                    }

                    // Reached the top while idle: load the older page
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition == 0) {
                        if (messageAdapter.getMsgItemCount() > 0) {
                            loading = true;
                            // The timestamp of the adapter item at index 1 is the cursor for the
                            // older page; if that item is null, no request is made.
                            IMMessage message = messageAdapter.getItem(1);
                            if (message != null) {
                                loadNextPage(message.timestamp);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Called for every scroll step, programmatic scrolls such as scrollToLast
                // included.
                if (onScrollCallback != null) {
                    onScrollCallback.onScroll();
                }
            }
        });

        ChatStateManager.getInstance().addMessageHandler(this);
        ChatStateManager.getInstance().addTypingHandler(this);

        // Polls once a second while the indicator is shown. Example: a signal at 5000 ms sets
        // lastTypingTime to 6000; a poll at 5500 reschedules itself, and the first poll after 6000
        // hides the indicator, resets the deadline to 0 and drops any pending polls.
        typingHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (System.currentTimeMillis() - lastTypingTime > 0) {
                    lastTypingTime = 0;
                    messageAdapter.showTyping(false);
                    typingHandler.removeCallbacksAndMessages(null);
                } else {
                    typingHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };
    }

    /**
     * Tips, typing placeholders and friend request or agreement notices do not count as content; a
     * null message or null type also counts as no content.
     */
    private boolean isContentMessage(IMMessage message) {
        return message != null
                && message.msgType != null
                && message.msgType != ChatType.TIPS
                && message.msgType != ChatType.TYPING_TEXT
                && message.msgType != ChatType.ADD_FRIEND
                && message.msgType != ChatType.AGREE_FRIEND
                && message.msgType != ChatType.SEND_FRIEND_REQUEST
                && message.msgType != ChatType.AGREE_FRIEND_REQUEST;
    }

    /**
     * A timestamp of 0 means the first load, which replaces the adapter contents; any other value
     * loads messages older than that timestamp and prepends them through loadMore. The header is
     * shown during the query and hidden again once the result is posted.
     */
    private void loadNextPage(long timestamp) {
        messageAdapter.showHeader(true);
        WorkTaskManager.getInstance().execWorkTask(() -> {
            List<IMMessage> msgList = ChatMessageStore.getInstance().loadChatList(conversationId, timestamp);
            for (IMMessage message : msgList) {
                // Any stored message still marked SENDING is shown as SEND_FAIL.
                if (message.status == ChatStatus.SENDING) {
                    message.status = ChatStatus.SEND_FAIL;
                }
            }

            boolean hasContentMsg = hasContentMessage(msgList);
            // The native ad is added only on the first page, only when that page has content and
            // ads are enabled; it goes after the stored messages, so it is the last item of the
            // page.
            if (timestamp == 0 && hasContentMsg && LocalDataSourceImpl.getInstance().isMessageAdEnable()) {
                msgList.add(NativeAdMessageBuilder.newBuilder(conversationId)
                        .buildNativeAd()
                        .build());
            }
            // Adapter and input changes are posted to the main thread, since the query ran on a
            // worker thread.
            ContextHolder.getInstance().mainHandler().post(() -> {
                messageAdapter.showHeader(false);
                if (timestamp == 0) {
                    messageAdapter.refresh(msgList);
                    // If a forced question is shown, the list does not jump to the end and the
                    // input type stays as it was.
                    if (!handleForceQuestion(msgList)) {
                        scrollToLast();
                        // The input is set to BLOCK only for a logged-in non-VIP user whose config
                        // has no-VIP input style 1; every other case gets COMMON.
                        if (LocalDataSourceImpl.getInstance().getUserInfo() != null && !LocalDataSourceImpl.getInstance().getUserInfo().isVipUser() && LocalDataSourceImpl.getInstance().getUserConfig().getNoVipInputStyle() == 1) {
                            inputView.setInputType(InputView.IMInputType.BLOCK);
                        } else {
                            inputView.setInputType(InputView.IMInputType.COMMON);
                        }
                    }
                    checkEmptyData(hasContentMsg);
                } else {
                    messageAdapter.loadMore(msgList);
                }

                loading = false;
                // Fewer than 20 results marks the last page. Example: 12 messages set endReached
                // to true. On the first page an added ad counts toward this size.
                if (msgList.size() < 20) {
                    endReached = true;
                }
            });
        });
    }

    public void loadChatList() {
        loadNextPage(0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ChatStateManager.getInstance().removeMessageHandler(this);
        ChatStateManager.getInstance().removeTypingHandler(this);
        // Clears the current chat id with -1 and drops pending typing polls so the handler no
        // longer touches the adapter after detach.
        ChatStateManager.getInstance().setCurrentChattingId(-1L);
        typingHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onMessagesReceived(List<IMMessage> messageList) {
        if (CheckUtils.notEmptyCollection(messageList)) {
            long fromId = messageList.get(0).fromId;
            // Only the first message's sender and conversation id decide whether the whole batch
            // belongs to this list.
            if (fromId == conversationId ||
                    messageList.get(0).convId == conversationId) {

                checkEmptyData(hasContentMessage(messageList));
                for (IMMessage message : messageList) {
                    if (message.direction == ChatDirection.SEND) {
                        // Runs before addLast, so the last message that
                        // checkSendReplyOperatorMsgEvent reads is the one from before this batch.
                        message.from = from;
                        checkSendReplyOperatorMsgEvent(message);
                    }
                }

                messageAdapter.addLast(messageList);

                for (IMMessage message : messageList) {
                    if (message.msgType == ChatType.MEDIA_CALL_END) {
                        // One event is sent per media-call-end message, so a batch with two sends
                        // it twice.
                        EventBus2.getDefault().sendNoMsg("token_media_call_end_close_question");
                    }
                }

                if (!handleForceQuestion(messageList)) {
                    scrollToLast();
                }

                if (typingCallback != null) {
                    // The last message in the batch decides typing: true while its strategy has
                    // not ended.
                    IMMessage message = messageList.get(messageList.size() - 1);
                    typingCallback.onTypingChanged(!message.strategyEnd);
                }
            }
        }
    }

    @Override
    public void onMessageStatusChanged(String msgId, ChatStatus status, boolean isFirstRecharge) {
        // The status update runs 250 ms later on this view's handler, not right away.
        postDelayed(() -> messageAdapter.updateStatus(msgId, status, isFirstRecharge), 250);
    }

    @Override
    public void onTyping() {
        // Only the first signal shows the indicator, scrolls and starts polling; later signals
        // just push the deadline forward.
        if (lastTypingTime == 0) {
            messageAdapter.showTyping(true);
            scrollToLast();
            typingHandler.sendEmptyMessageDelayed(0, 1000);
        }
        lastTypingTime = System.currentTimeMillis() + 1000;
    }

    /**
     * Unlike the setters below, this one tolerates a missing adapter.
     */
    public void showTyping(boolean isTyping) {
        if (messageAdapter != null) {
            messageAdapter.showTyping(isTyping);
        }
    }

    /**
     * These setters and the other adapter pass-throughs need setConversationInfo to have created
     * messageAdapter.
     */
    public void setItemClickCallback(ItemClickCallback callback) {
        messageAdapter.setItemClickCallback(callback);
    }

    public void setItemLongClickCallback(ItemLongClickCallback callback) {
        messageAdapter.setItemLongClickCallback(callback);
    }

    public void setGiftCallback(GiftCallback giftCallback) {
        messageAdapter.setGiftCallback(giftCallback);
    }

    public void setGiftGuideCallback(GiftGuideCallback giftGuideCallback) {
        messageAdapter.setGiftGuideCallback(giftGuideCallback);
    }

    public void setMessageListCallback(MessageListCallback callback) {
        messageAdapter.setMessageListCallback(callback);
    }

    public void setAnswerCallback(AnswerCallback answerCallback) {
        messageAdapter.setAnswerCallback(answerCallback);
    }

    public void setForceQuestionCallback(ForceQuestionCallback forceQuestionCallback) {
        this.forceQuestionCallback = forceQuestionCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void setTypingCallback(TypingCallback typingCallback) {
        this.typingCallback = typingCallback;
    }

    public void setContentTopPadding(int topPadding) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(),
                topPadding,
                recyclerView.getPaddingRight(),
                recyclerView.getPaddingBottom());
    }

    public void setContentBottomPadding(int bottomPadding) {
        if (recyclerView != null) {
            recyclerView.setPadding(recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    bottomPadding);
        }
    }

    /**
     * Each call creates a new adapter, so callbacks and flags set on an earlier adapter are not
     * carried over. A user cached in IMUserManager takes precedence over targetUser.
     */
    public void setConversationInfo(long convId, IMUser targetUser, InputView inputView) {
        ChatStateManager.getInstance().setCurrentChattingId(convId);
        this.conversationId = convId;
        this.inputView = inputView;

        IMUser imUser = IMUserManager.getInstance().queryUser(convId);
        if (imUser == null) {
            imUser = targetUser;
        }

        messageAdapter = new MessageAdapter(getContext(), imUser);
        recyclerView.setAdapter(messageAdapter);
        ArrayList<BannerResponse.Data> dataList = BannerDataManager.getInstance().getBannerData(2);
        boolean showFooter = dataList.size() > 0;
        // The footer is shown only when BannerDataManager returns at least one entry for key 2.
        messageAdapter.showFooter(showFooter);
    }

    public void setIntimacy(boolean isIntimacy) {
        messageAdapter.setIsIntimacy(isIntimacy);
    }

    public int getEmptyDataStatus() {
        return emptyDataStatus;
    }

    /**
     * Example: a first page with only tips sets the status to 1 and notifies; a later text message
     * sets it to 0 and notifies; after that every call returns at once without notifying.
     */
    private void checkEmptyData(boolean showBanner) {
        if (emptyDataStatus == 0) {
            return;
        }
        int newStatus = !showBanner ? 1 : 0;
        if (emptyDataStatus != newStatus) {
            emptyDataStatus = newStatus;
        }
        messageAdapter.setEmptyDataChanged(emptyDataStatus);
        if (messageCallback != null) {
            messageCallback.onMessageDataChange();
        }
    }

    private boolean hasContentMessage(List<IMMessage> messageList) {
        if (!CheckUtils.notEmptyCollection(messageList)) {
            return false;
        }

        for (IMMessage item : messageList) {
            if (isContentMessage(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only a burn-picture extension is applied: it is marked burned, replaces the shown message's
     * extension and that row is refreshed. Other extension types and unknown ids change nothing.
     */
    public void updateBurnImageMessage(IMMessage burnMessage) {
        IMMessage message = messageAdapter.getMessageById(burnMessage.msgId);
        if (message != null) {
            MsgExtensionData extensionData = burnMessage.extensionData;
            if (extensionData instanceof MsgBurnPicEntity) {
                MsgBurnPicEntity burnPic = (MsgBurnPicEntity) extensionData;
                burnPic.hasBurned = true;
                message.extensionData = extensionData;
                messageAdapter.refreshItem(burnMessage.msgId);
            }
        }
    }

    /**
     * The extension is copied without a type check; an id that is not in the adapter is ignored.
     */
    public void updateVideoCallMessage(IMMessage extensionMsg) {
        IMMessage message = messageAdapter.getMessageById(extensionMsg.msgId);
        if (message != null) {
            message.extensionData = extensionMsg.extensionData;
            messageAdapter.refreshItem(extensionMsg.msgId);
        }
    }

    public boolean handleForceQuestion() {
        return handleForceQuestion(messageAdapter.getMessageList());
    }

    /**
     * Scans for unanswered questions that need an answer and have style 2. The first one that is
     * not limited is handed to the callback and the method returns true at once. Limited ones
     * found before it get needAnswer cleared, and only when the scan finishes are they saved on a
     * background task.
     */
    private boolean handleForceQuestion(List<IMMessage> msgList) {
        List<IMMessage> updateList = null;
        for (int i = 0; i < msgList.size(); i++) {
            IMMessage message = msgList.get(i);
            if (message.msgType == ChatType.QUESTION
                    && message.extensionData instanceof MsgQuestionEntity) {
                MsgQuestionEntity question = (MsgQuestionEntity) message.extensionData;
                if (question.needAnswer && question.style == 2 && !question.isAnswered) {
                    if (!checkLimitQuestionMsg(message, question)) {
                        // 强制问答弹出；
                        if (forceQuestionCallback != null && forceQuestionCallback.showForceQuestion(message)) {
                            // The scroll to the question's row is delayed 100 ms and is skipped
                            // when the callback returns false, yet true is still returned.
                            typingHandler.postDelayed(() -> scrollToPosition(messageAdapter.getPositionById(message.msgId)), 100);
                        }
                        return true;
                    } else {
                        question.needAnswer = false;
                        if (updateList == null) {
                            updateList = new ArrayList<>();
                        }
                        updateList.add(message);
                    }
                }
            }
        }

        if (updateList != null) {
            List<IMMessage> list = updateList;
            TaskExecutor.execute(() -> {
                for (IMMessage message : list) {
                    ChatMessageStore.getInstance().updateExtension(message);
                }
            });
        }
        return false;
    }

    /**
     * Reads the adapter's list, not the list being scanned, so a question that the adapter does
     * not hold counts as not limited. The question is limited by a media-call end at or after it,
     * or by a received message with source 0 of type text, image or voice, each only if the
     * question allows that limit.
     */
    private boolean checkLimitQuestionMsg(IMMessage message, MsgQuestionEntity question) {
        List<IMMessage> msgList = messageAdapter.getMessageList();
        int startIndex = msgList.indexOf(message);
        if (startIndex < 0) {
            return false;
        }

        for (int i = startIndex; i < msgList.size(); i++) {
            IMMessage m = msgList.get(i);
            if (m.msgType == ChatType.MEDIA_CALL_END && question.isLimitByMediaCall()) {
                return true;
            } else if (m.direction != ChatDirection.SEND && m.source == 0 && (m.msgType == ChatType.TEXT || m.msgType == ChatType.IMAGE || m.msgType == ChatType.VOICE) && question.isLimitByMessage()) {
                return true;
            }
        }

        return false;
    }

    public void scrollToLast() {
        if (messageAdapter != null) {
            // The last adapter position can be a footer or typing row, not only a message.
            recyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    public void scrollToPosition(int position) {
        recyclerView.scrollToPosition(position);
    }

    public IMMessage getMessageById(String msgId) {
        return messageAdapter.getMessageById(msgId);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public int getItemSize() {
        return messageAdapter != null ? messageAdapter.getItemCount() : 0;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Only sent reply messages raise the reply round count, measured against the adapter's current
     * last message, and send the "im_msg_send_rec" event, and the event goes out only if a
     * dispatcher exists.
     */
    public void checkSendReplyOperatorMsgEvent(IMMessage message) {
        if (message == null) {
            return;
        }

        if (message.direction != ChatDirection.SEND) {
            return;
        }

        IMMessage lastMessage = messageAdapter.getLastMessage();
        if (message.isReplayMessage()) {
            messageAdapter.checkIncreaseReplayRoundCount(message, lastMessage);
            MessageDispatcher dispatcher = ChatStateManager.getInstance().getMessageDispatcher();
            if (dispatcher != null) {
                dispatcher.dispatchEvent("im_msg_send_rec", message);
            }
        }
    }

    public void setOnScroll(OnScrollCallback callback) {
        onScrollCallback = callback;
    }

    public interface ForceQuestionCallback {
        boolean showForceQuestion(IMMessage message);
    }

    public interface MessageCallback {
        void onMessageDataChange();

        IMMessage insertFriendStatusMessage(long convId);
    }

    public void refreshItem(String messageId) {
        messageAdapter.refreshItem(messageId);
    }

    public void refreshItem(String messageId, @Nullable Object object) {
        messageAdapter.refreshItem(messageId, object);
    }

    /**
     * Out-of-range positions are ignored instead of being passed to the adapter.
     */
    public void refreshItem(int position) {
        if (position >= 0 && position < messageAdapter.getItemCount()) {
            messageAdapter.notifyItemChanged(position);
        }
    }

    public void refresh(IMUser user) {
        messageAdapter.updateUser(user);
    }

    public interface TypingCallback {
        void onTypingChanged(boolean typing);
    }
}
