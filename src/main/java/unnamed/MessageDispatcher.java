/*
 * Turns chat events into work on the main thread. dispatchMessage and dispatchSendingMessage first
 * write each message through MessageManager and update its conversation through
 * ConversationManager. They then post the messages to the message handlers and send each changed
 * conversation on EventBus2. The other dispatch methods hand their event straight to one handler
 * list through post. The lists are final CopyOnWriteArrayLists, so they can change while a posted
 * loop walks them without a ConcurrentModificationException.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.FaceDiscoverInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands chat events to the registered handlers on the main thread, after keeping chat messages in
 * the message and conversation stores. Conversation changes and the total unread count go out on
 * EventBus2 under the TOKEN_ names.
 */
public class MessageDispatcher {

    /** Sends the changed ConversationItem. */
    public static final String TOKEN_CONVERSATION_CHANGED = "token_im_conversation_changed";
    /** Sends the deleted ConversationItem. */
    public static final String TOKEN_CONVERSATION_DELETE = "token_im_conversation_delete";
    /** Sends the Integer count of unread messages. */
    public static final String TOKEN_UNREAD_COUNT = "token_im_unread_count";

    /**
     * Each list holds the handlers of one kind of event; the dispatch methods here reach them only
     * through post.
     */
    final List<MessageHandler> messageHandlers = new CopyOnWriteArrayList<>();
    final List<TypingListener> typingHandlers = new CopyOnWriteArrayList<>();
    final List<CommandListener> commandHandlers = new CopyOnWriteArrayList<>();
    final List<OnlineStatusListener> onlineStatusHandlers = new CopyOnWriteArrayList<>();
    final List<MediaCallHandler> mediaCallHandlers = new CopyOnWriteArrayList<>();
    final List<LiveVideoMessageListener> liveVideoMsgHandlers = new CopyOnWriteArrayList<>();
    final List<FaceDiscoverHandler> faceDiscoverHandlers = new CopyOnWriteArrayList<>();
    final List<LiveReportListener> sysNotifyHandlers = new CopyOnWriteArrayList<>();
    final List<HeartReportHandler> heartReportHandlers = new CopyOnWriteArrayList<>();
    final List<EventHandler> eventHandlers = new CopyOnWriteArrayList<>();
    final List<DiamondMessageHandler> diamondMsgHandlers = new CopyOnWriteArrayList<>();

    /**
     * One delivery to one handler: post runs it once for each handler in a list, so the lambda
     * binds the event's data to the handler method it calls.
     */
    interface Call<T> {
        void on(T handler);
    }

    /**
     * Messages that arrived or were made on this device for this user. Chat messages are kept and
     * counted as unread unless their chat is open; video call messages only go to the call's
     * handlers.
     */
    public void dispatchMessage(List<IMMessage> messages) {
        // chat gathers the stored messages and changed gathers the conversation items they
        // produced, both in input order, so listeners see conversations in arrival order.
        List<IMMessage> chat = new ArrayList<>();
        List<ConversationItem> changed = new ArrayList<>();
        ChatStateManager manager = ChatStateManager.getInstance();
        for (IMMessage message : messages) {
            // A positive streamId marks a video call message: it goes only to the call's handlers,
            // and is neither stored nor counted.
            if (message.streamId > 0) {
                dispatchLiveMessage(message);
                continue;
            }
            MessageManager.getInstance().insertOrUpdate(message);
            // A message counts as unread only if it is received, still RECV_UNREADED, outside the
            // open chat and not from the random live uid; e.g. a RECV_UNREADED message for
            // conversation 7 while conversation 7 is open adds nothing to unread.
            boolean unread = message.direction == ChatDirection.RECV && message.status == ChatStatus.RECV_UNREADED
                    && message.convId != manager.getCurrentChattingId()
                    && message.fromId != ChatConstants.state.getRandomLiveUid();
            // Received messages refresh the sender's stored profile; one whose fromId is this
            // user's own id is skipped.
            if (message.direction == ChatDirection.RECV && message.fromId != manager.getUserId()) {
                IMUserManager.getInstance().insertOrUpdate(message.getIMUser());
            }
            changed.add(ConversationManager.getInstance().updateByMessage(message, unread));
            chat.add(message);
        }
        // If the list was empty or held only video call messages, nothing was stored, so no chat
        // handler runs and the unread count is not sent again.
        if (chat.isEmpty()) {
            return;
        }
        // The stores are written before this post, so a handler that reloads from MessageManager
        // on the main thread finds these messages.
        post(messageHandlers, h -> h.onMessagesReceived(chat));
        for (ConversationItem item : changed) {
            dispatchConversionChanged(item);
        }
        // Sent once per batch, after every conversation change has gone out.
        postRefreshUnreadCount();
    }

    /**
     * A message this user is sending to toUser: kept, shown in its chat, and made the
     * conversation's last message.
     */
    public void dispatchSendingMessage(IMMessage message, IMUser toUser) {
        MessageManager.getInstance().insertOrUpdate(message);
        ConversationItem item = ConversationManager.getInstance().updateByMessage(message, false);
        // Only when toUser is this conversation's peer is the user written into the conversation
        // and the item read back from the store; a null or other user, or a missing stored row,
        // keeps the item from updateByMessage.
        if (toUser != null && toUser.getUid() == message.convId) {
            ConversationManager.getInstance().insertOrUpdate(toUser);
            Conversation stored = ConversationManager.getInstance().queryConversationByConId(message.convId);
            if (stored != null) {
                item = ConversationItem.parseFromConversationPO(stored);
            }
        }
        List<IMMessage> list = Collections.singletonList(message);
        post(messageHandlers, h -> h.onMessagesReceived(list));
        dispatchConversionChanged(item);
    }

    /**
     * A seq below 0 keeps the stored one.
     */
    public void dispatchMessageStatus(String msgId, long seq, ChatStatus status) {
        // The store changes before handlers hear of the status, so a handler that reads the
        // message back sees the new status.
        MessageManager.getInstance().updateStatus(msgId, seq, status);
        dispatchStatus(msgId, status, false);
    }

    /**
     * A tip for the chat with user; it is shown but not kept.
     */
    public void dispatchTipsMessage(IMMessage message, IMUser user) {
        // Nothing is written to MessageManager or ConversationManager, so the tip is absent from
        // any page loadChatList reads later.
        List<IMMessage> list = Collections.singletonList(message);
        post(messageHandlers, h -> h.onMessagesReceived(list));
    }

    public void dispatchLiveMessage(IMMessage message) {
        post(liveVideoMsgHandlers, h -> h.onLiveMessage(message));
    }

    public void dispatchEvent(String key, Object value) {
        post(eventHandlers, h -> h.onEvent(key, value));
    }

    public void dispatchConversionChanged(ConversationItem item) {
        EventBus2.getDefault().send(item, TOKEN_CONVERSATION_CHANGED);
    }

    public void dispatchConversationDelete(ConversationItem item) {
        EventBus2.getDefault().send(item, TOKEN_CONVERSATION_DELETE);
    }

    /**
     * The count is read from ConversationManager at call time, so call this after the conversation
     * updates it should reflect.
     */
    public void postRefreshUnreadCount() {
        EventBus2.getDefault().send(ConversationManager.getInstance().getUnreadCount(), TOKEN_UNREAD_COUNT);
    }

    /**
     * Reaches only the handlers and leaves the store as it is; dispatchMessageStatus writes the
     * store first and then calls this.
     */
    void dispatchStatus(String msgId, ChatStatus status, boolean recharge) {
        post(messageHandlers, h -> h.onMessageStatusChanged(msgId, status, recharge));
    }

    void dispatchTyping() {
        post(typingHandlers, TypingListener::onTyping);
    }

    void dispatchCommand(CmdType type, Object param) {
        post(commandHandlers, h -> h.onSimpleCommand(type, param));
    }

    void dispatchOnlineStatus(ArrayList<SubOnlineStatusInfo> infos) {
        post(onlineStatusHandlers, h -> h.onlineStatusChanged(infos));
    }

    void dispatchFaceDiscover(FaceDiscoverInfo info) {
        post(faceDiscoverHandlers, h -> h.onFaceDiscover(info));
    }

    void dispatchHeartReport() {
        post(heartReportHandlers, HeartReportHandler::onHeartReport);
    }

    <T> void post(List<T> handlers, Call<T> call) {
        // The loop runs later on the main thread, so it walks the handlers registered at that
        // moment, not when post was called; a handler that throws keeps the handlers after it from
        // getting that event.
        TaskExecutor.mainHandler().post(() -> {
            for (T handler : handlers) {
                call.on(handler);
            }
        });
    }
}
