/*
 * Backs a one-to-one chat screen. It holds the partner (conversationId, chatUser) and hands
 * results to the UI through many live-data events. setConversionInfo must run once the partner is
 * known. It starts the user info, time zone, friend status, stranger counter, unread reset, typing
 * and free-call loads, whose HTTP callbacks and TaskExecutor tasks write back into shared fields
 * such as friendType, strategyId, friendRelation and strangerMessage. Incoming IM messages,
 * commands and online status arrive through handlers registered in onCreate and setConversionInfo
 * and removed in onDestroy. Every text, image and voice send first passes a server free-count
 * check, and a per-stranger counter decides when the send limit applies.
 */
package com.quarovex.live.module.chat;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgGuideEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.android.im.model.newmsg.MsgPictureEntity;
import com.android.im.model.newmsg.MsgQuestionEntity;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.common.reflect.TypeToken;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.db.database.AppRoomDatabase;
import com.quarovex.live.data.db.entity.StrangerMessage;
import com.quarovex.live.data.eventbus.DeleteFriendEvent;
import com.quarovex.live.data.eventbus.ReminderFriendEvent;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.im.listener.FriendAgreeListener;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.FreeCallResponse;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.MsgFreeCountResponse;
import com.quarovex.live.data.source.http.response.TypingResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.manager.UserOnlineStatusManager;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.friend.CloseFriend;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.quarovex.live.module.im.image.ImagePagerActivity;
import com.quarovex.live.module.im.widget.input.InputView;
import com.quarovex.live.module.im.widget.input.gif.GifBean;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.json.JSONObject;

import unnamed.FileUtils;
import unnamed.AppLog;
import unnamed.BindingCommand;
import unnamed.AnalyticsManager;
import unnamed.JsonUtil;
import unnamed.Conversation;
import unnamed.ActionTracker;
import unnamed.LogUtil;
import unnamed.DeepLinkHandler;
import unnamed.HttpCall;
import unnamed.ConversationManager;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.VoicePlayer;
import unnamed.HttpCallback;
import unnamed.MessageBuilder;
import unnamed.MessageManager;
import unnamed.MessageHandler;
import unnamed.IMUserManager;
import unnamed.OnlineStatusHandler;
import unnamed.MessageClickCallback;
import unnamed.MessageStatusChange;
import unnamed.LocaleUtil;
import unnamed.ChatStateManager;
import unnamed.FriendTypeCache;
import unnamed.SensitiveWordFilter;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import unnamed.ConversationItem;
import unnamed.ServerClock;
import unnamed.CommandListener;
import unnamed.CheckUtils;

public class IMChatViewModel extends CommonViewModel<DataRepository> implements FriendAgreeListener {

    private static final String tag = IMChatViewModel.class.getSimpleName();
    /**
     * Id of the open conversation. This class also compares it with message sender ids and passes
     * it where a uid is expected, so here it stands for the partner's uid.
     */
    public long conversationId;
    /**
     * Partner user, assigned in setConversionInfo. Several handlers below dereference it with no
     * null check, so they assume that call has already happened.
     */
    public IMUser chatUser;

    /**
     * Assigned only by the two-argument constructor; it stays null when the one-argument
     * constructor is used.
     */
    public LiveData<Integer> liveUserAsset;
    /**
     * Null with the one-argument constructor until getVipLiveData substitutes an empty
     * MutableLiveData.
     */
    public LiveData<VipStatusResponse> vipLiveData;


    /**
     * Carries the msgId of a failed image or voice message, so the screen can redo the upload
     * itself instead of going through ChatStateManager.
     */
    public SingleLiveEvent<String> resendMessageEvent = new SingleLiveEvent<>();

    /**
     * Fired when a voice bubble is tapped while no recording is in progress; it carries the
     * message plus its voice icon view.
     */
    public SingleLiveEvent<MessageViewInfo> voiceClickEvent = new SingleLiveEvent<>();
    /**
     * deleteFriendEvent 的value：
     * 0：开始删除
     * 1：删除失败
     * 2：删除成功
     */
    public SingleLiveEvent<Integer> deleteFriendEvent = new SingleLiveEvent<>();

    /**
     * Read-status changes the list should apply; the boolean passed along is true from
     * notifyMessageRead and false from the voice click path.
     */
    public SingleLiveEvent<MessageStatusChange> messageStatusEvent = new SingleLiveEvent<>();

    /**
     * Receives ServerClock real time once per second while timeUpdater is posted on the handler.
     */
    public SingleLiveEvent<Long> currentTimeEvent = new SingleLiveEvent<>();

    /**
     * Set by loadTimeZone, and by checkUpdateIMUser only while it still has no value, so whichever
     * result lands first is kept unless loadTimeZone runs later.
     */
    public SingleLiveEvent<TimeZone> timeZoneEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> itemAbsClickEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> clickEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> translateLimitEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Boolean> insufficientBalanceEvent = new SingleLiveEvent<>();

    /**
     * Online status type of the partner, taken from the first matching entry in each
     * onlineStatusHandler batch.
     */
    public SingleLiveEvent<Integer> onlineStatusEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<IMMessage> giftEffectPlayEvent = new SingleLiveEvent<>();


    public SingleLiveEvent<Boolean> reminderGuideEvent = new SingleLiveEvent<>();

    /**
     * Friend state used by insertFriendStatusMessage; messageHandler changes the held object's
     * friendType in place, then sets it again so observers are notified.
     */
    public SingleLiveEvent<FriendStatusInfo> friendStatusEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Pair<IMUser, Integer>> mediaCallEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMGiftBean> giftRequestEvent = new SingleLiveEvent<>();

    /**
     * Stays -2 until filled: checkFriendStatus copies the local conversation value, the server
     * value is used only while it is still -2, and onFriendAgree sets 1. A value of 1 lifts every
     * stranger send limit in this class.
     */
    private int friendType = -2;
    /**
     * Attached to outgoing text, image and voice messages; it comes from the latest received
     * partner message or from the stored conversation.
     */
    private String strategyId;
    /**
     * Message types that count as a real reply from the partner; a reply of one of these types
     * ends the stranger send limit through onUserReply.
     */
    public static final ChatType[] defaultReplyChatTypes = {
            ChatType.TEXT,
            ChatType.IMAGE,
            ChatType.VIDEO,
            ChatType.VOICE,
            ChatType.GIFT,
            ChatType.GIFT_REQUEST
    };
    /**
     * Built lazily from defaultReplyChatTypes by getSupportReplyChatType unless something assigns
     * it first.
     */
    public HashSet<ChatType> supportReplyChatTypes;
    /**
     * Counter row for messages sent to a non-friend who has not replied yet. It starts as a fresh
     * object with id 0 and is swapped for the stored row when loadStrangerMessage finds one.
     */
    public StrangerMessage strangerMessage = new StrangerMessage();
    public SingleLiveEvent<Boolean> sendLimitEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<LanguageResponse> giftGuideEvent = new SingleLiveEvent<>();

    /**
     * Lets checkFriendRequest's background thread wait for the friend-relation HTTP reply;
     * releaseFriendStatusCountDown counts it down and clears it.
     */
    private CountDownLatch friendStatusLatch;

    /**
     * The no-argument Handler binds to the looper of the thread that builds this ViewModel, so
     * timeUpdater runs on that thread.
     */
    private final Handler handler = new Handler();

    public SingleLiveEvent<IMMessage> questionTranslateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> burnImageEvent = new SingleLiveEvent<>();
    /**
     * Makes onTranslateLimitAuto act once per ViewModel: the first call turns auto-translate off
     * and later calls return early.
     */
    public boolean autoTranslateTriggered;
    public SingleLiveEvent<IMMessage> locationEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<IMMessage> contactEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> mediaCallLimitEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> mediaCallTypeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Integer> typingStateEvent = new SingleLiveEvent<>();

    /**
     * Starts empty and gets the partner's show video only when freeCall's server reply meets its
     * conditions.
     */
    public MutableLiveData<String> freeCallVideoUrl = new MutableLiveData<>("");

    public SingleLiveEvent<UserInfoEntity> userInfoEvent = new SingleLiveEvent<>();

    /**
     * Server friend relation; replaced on each successful getFriend reply and updated in place by
     * ReminderFriendEvent.
     */
    private FriendRelationResponse friendRelation;
    /**
     * Filled by fetchUserInfo on success and otherwise left null.
     */
    private UserInfoEntity userInfo;
    public SingleLiveEvent<MsgFreeCountResponse> messageFreeCountEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> freeCountExhaustedEvent = new SingleLiveEvent<>();

    /**
     * Run by checkMessageFreeCount only after a successful reply with data; that is the point
     * where a pending send actually happens.
     */
    public interface MessageFreeCountCallback {
        void onMessageFreeCountEnough();
    }

    /**
     * Pairs a voice message with its icon view so the screen can animate that exact view during
     * playback.
     */
    public static class MessageViewInfo {
        public IMMessage message;
        public ImageView imageView;

        public MessageViewInfo(IMMessage message, ImageView imageView) {
            this.message = message;
            this.imageView = imageView;
        }
    }

    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    /**
     * Bound command that asks the UI to close the activity.
     */
    public BindingCommand<Void> finishActivityAction = new BindingCommand<>(() ->

            getUC().getFinishActivityEvent().call());

    /**
     * Snapshot of friend state for the conversation; lastUpdateTime is 0 when no local
     * conversation exists yet.
     */
    public static class FriendStatusInfo {

        public long conversationId;
        public int friendType;
        public long lastUpdateTime;

        public FriendStatusInfo(long conversationId, int friendType, long lastUpdateTime) {
            this.conversationId = conversationId;
            this.friendType = friendType;
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    /**
     * A friend request from the chat user, as the agree banner shows it.
     */
    public static class FriendRequestInfo {
        public long uid;
    }

    /**
     * Listens for incoming messages and send-status changes; it is registered with
     * ChatStateManager in onCreate and removed in onDestroy.
     */
    public final MessageHandler messageHandler = new MessageHandler() {
        @Override
        public void onMessagesReceived(List<IMMessage> messages) {
            // Any exception while scanning a batch is logged and the rest of that batch is
            // skipped.
            try {
                if (messages != null && messages.size() > 0) {
                    for (IMMessage message : messages) {
                        // Only messages in this conversation that were sent by the partner count,
                        // since conversationId is compared with both convId and fromId.
                        if (message.convId == conversationId && message.fromId == conversationId) {
                            // A partner reply of a reply-capable type marks the stranger record as
                            // replied, which lifts the send limit for good.
                            if (getSupportReplyChatType().contains(message.msgType)) {
                                onUserReply();
                            }
                            FriendStatusInfo value = friendStatusEvent.getValue();
                            if (value != null) {
                                // An add-friend message switches the banner state to 2 and an
                                // agree message to 1; both write into the shared friend status
                                // object.
                                if (message.msgType == ChatType.ADD_FRIEND) {
                                    value.friendType = 2;
                                    friendStatusEvent.setValue(value);
                                } else if (message.msgType == ChatType.AGREE_FRIEND) {
                                    value.friendType = 1;
                                    friendStatusEvent.setValue(value);
                                }
                            }
                            // Only received messages update strategyId, so later outgoing messages
                            // carry the strategy of the latest partner message.
                            if (message.direction == ChatDirection.RECV) {
                                strategyId = message.strategyId;
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }

        @Override
        public void onMessageStatusChanged(String msgId, ChatStatus newStatus, boolean ui) {
            try {
                // A message that reaches RECV_UNREADED counts as delivered and is reported as a
                // send event for the partner's uid.
                if (newStatus == ChatStatus.RECV_UNREADED) {
                    LogUtil.d(tag, "send message success.");
                    ActionTracker.getInstance().sendEvent("send_message", chatUser.getUid());
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    };

    public final CommandListener commandHandler = new CommandListener() {
        @Override
        public void onSimpleCommand(CmdType cmdType, Object obj) {
            // Insufficient balance is the only command type acted on here; all others are ignored.
            if (cmdType == CmdType.INSUFFICIENT_BALANCE) {
                insufficientBalanceEvent.setValue(true);
            }
        }
    };

    /**
     * Routes list item actions, keyed by action string, to events or direct work; unknown actions
     * fall through the switch and do nothing.
     */
    public final MessageClickCallback messageClickListener = (view, action, msg, obj) -> {
        switch (action) {
            case "ACTION_CLICK_IMAGE":
                clickEvent.setValue(true);
                // Opens a pager over every image in the conversation, starting at the tapped one.
                if (msg.extensionData instanceof MsgPictureEntity) {
                    String msgId = ((MsgPictureEntity) msg.extensionData).fileId;
                    // A null fileId becomes an empty string so equals can run safely inside the
                    // loop.
                    if (msgId == null) {
                        msgId = "";
                    }
                    List msgs = MessageManager.getInstance().queryAllImageMsgs(msg.convId);
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                            view.getMeasuredHeight());
                    int pos = 0;
                    // The loop keeps the last index whose fileId matches. For example, with
                    // fileIds a, b, c and tapped b, pos is 1; with no match it stays 0.
                    for (int i = 0; i < msgs.size(); i++) {
                        if (msgId.equals(((MsgPictureEntity) msgs.get(i)).fileId)) {
                            pos = i;
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The query result is copied into an ArrayList because putSerializable needs a
                    // Serializable list.
                    ArrayList newList = new ArrayList<>(msgs);
                    bundle.putSerializable("image_urls", newList);
                    bundle.putInt("position", pos);
                    bundle.putSerializable("image_size", imageSize);
                    postStartActivityEvent(ImagePagerActivity.class, bundle);
                    break;
                }
                break;
            // Opening an item counts as reading it.
            case "ACTION_CLICK_ITEM":
                notifyMessageRead(msg);
                clickEvent.setValue(true);
                break;
            case "ACTION_CLICK_ITEM_ABS":
                itemAbsClickEvent.setValue(true);
                break;
            case "ACTION_CLICK_HEAD":
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(chatUser, 6, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT));
                break;
            case "ACTION_CLICK_VOICE":
                // Voice taps are ignored while the input view is recording.
                if (!InputView.voiceRecording) {
                    ImageView imageView = view.findViewById(R.id.voice);
                    voiceClickEvent.setValue(new MessageViewInfo(msg, imageView));
                    // A received voice message that has not been read is marked read three ways:
                    // the unread dot is hidden, the list is told, and the stored status is
                    // updated.
                    if (msg.direction == ChatDirection.RECV && (msg.status != ChatStatus.RECV_READED)) {
                        view.findViewById(R.id.voice_unread).setVisibility(View.GONE);
                        messageStatusEvent.setValue(new MessageStatusChange(msg.msgId, ChatStatus.RECV_READED,
                                false));
                        MessageManager.getInstance().updateStatus(msg.msgId, -1L, ChatStatus.RECV_READED);
                    }
                }
                break;
            case "ACTION_CLICK_STATUS":
                // Retrying applies only to sent messages that failed.
                if (msg.direction == ChatDirection.SEND && msg.status == ChatStatus.SEND_FAIL) {
                    // When the stranger send limit is already reached, the UI is told instead of
                    // resending.
                    if (hasSendMessageLimit()) {
                        sendLimitEvent.setValue(true);
                        break;
                    }
                    // Images and voice are set back to SENDING and handed to the screen for
                    // re-upload; other types are resent directly through ChatStateManager.
                    if (msg.msgType == ChatType.IMAGE || msg.msgType == ChatType.VOICE) {
                        msg.status = ChatStatus.SENDING;
                        resendMessageEvent.setValue(msg.msgId);
                    } else {
                        ChatStateManager.getInstance().reSendMessage(msg, chatUser);
                    }
                }
                break;
            case "ACTION_CLICK_UPDATE":
                // Opens the repository's download url through the deep-link handler, passed as the
                // url query value of an in-app browser link.
                DeepLinkHandler.get().handleMessage(VideoChatApp.get(), "chatapp://chatapp.example/browser/external?url=" + mModel.getDownloadUrl());
                break;
            case "ACTION_CLICK_QUESTION_TRANSLATE_START":
                questionTranslateEvent.setValue(msg);
                break;
            case "ACTION_CLICK_TRANSLATE_LIMIT":
                onTranslateLimit();
                break;
            case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                onTranslateLimitAuto();
                break;
            case "ACTION_CLICK_GUIDE":
                if (msg.extensionData instanceof MsgGuideEntity) {
                    DeepLinkHandler.get().handleMessage(getApplication(), ((MsgGuideEntity) msg.extensionData).link);
                }
                break;
            case "ACTION_CLICK_BURN_IMAGE":
                burnImageEvent.setValue(msg);
                break;
            case "ACTION_CLICK_LOCATION":
                locationEvent.setValue(msg);
                break;
            case "ACTION_CLICK_MEDIA_CALL":
                if (msg.extensionData instanceof MsgMediaCallEntity) {
                    MsgMediaCallEntity entity = (MsgMediaCallEntity) msg.extensionData;
                    // Call type is 1 only for a received message flagged as a callback, and 0 in
                    // every other case.
                    int callType = msg.direction == ChatDirection.RECV && entity.isCallback ? 1 : 0;
                    mediaCallTypeEvent.setValue(callType);
                    // Users who are neither VIP nor covered by the strategy switch get the limit
                    // event instead of a call.
                    if (!getUserInfo().isVipUser() && !isStrategyEnable()) {
                        mediaCallLimitEvent.setValue(callType);
                        // This return leaves the whole lambda, so a blocked call also skips
                        // notifyMessageRead below.
                        return;
                    }
                    startMediaCall(callType);
                }
                notifyMessageRead(msg);
                break;
            case "ACTION_CLICK_GIFT_EFFECT_PLAY":
                giftEffectPlayEvent.setValue(msg);
                break;
            case "ACTION_CLICK_GIFT_REQUEST_SEND":
                // Any failure while building the gift bean is reported as an error instead of
                // being thrown out of the click handler.
                try {
                    if (msg.extensionData instanceof MsgGiftRequestEntity) {
                        MsgGiftRequestEntity entity = (MsgGiftRequestEntity) msg.extensionData;
                        giftRequestEvent.setValue(IMGiftBean.fromMsgGiftRequest(entity));
                    }
                } catch (Exception e) {
                    MobclickAgent.reportError(VideoChatApp.get(), new Throwable(e));
                }
                break;
            case "ACTION_CLICK_CONTACT":
                contactEvent.setValue(msg);
                break;
        }
    };

    public final OnlineStatusHandler onlineStatusHandler = (statusInfos) -> {
        // The batch is cast to ArrayList, and only the first entry whose uid matches the partner
        // is used.
        for (SubOnlineStatusInfo info : (ArrayList<SubOnlineStatusInfo>) statusInfos) {
            if (info.getUid() == chatUser.getUid()) {
                onlineStatusEvent.setValue(info.getType());
                break;
            }
        }
    };

    /**
     * Reposts itself every 1000 ms; onDestroy removes it from the handler to stop the loop.
     */
    public final Runnable timeUpdater = new Runnable() {
        @Override
        public void run() {
            long time = ServerClock.get().getRealTime();
            currentTimeEvent.setValue(time);
            handler.postDelayed(this, 1000);
        }
    };
    public SingleLiveEvent<List<CloseFriendItemRespResult>> intimacyListEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<Pair<CloseFriendDetailRespDto, CloseFriend>> closeFriendDetailEvent = new SingleLiveEvent<>();

    public IMChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Wires the asset and VIP live data from the repository; the other constructor leaves both
     * fields null.
     */
    public IMChatViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        liveUserAsset = repository.getLiveUserAsset();
        vipLiveData = ((DataRepository) mModel).getVipLiveResult();
    }

    /**
     * Registers the message and command handlers plus the EventBus2 listeners that tie this chat
     * to app-wide friend, translate and intimacy events.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ChatStateManager.getInstance().addMessageHandler(messageHandler);
        ChatStateManager.getInstance().addCommandHandler(commandHandler);
        // Only delete results for the current partner reach deleteFriendEvent, mapped to 2 on
        // success and 1 on failure.
        EventBus2.getDefault().register(this, DeleteFriendEvent.class, DeleteFriendEvent.class, event -> {
            if (chatUser != null && chatUser.getUid() == event.getDeleteFriendUid()) {
                if (event.isSuccess()) {
                    AppLog.i(tag, "deleteFriend,onSuccess");
                    deleteFriendEvent.setValue(2);
                } else {
                    AppLog.i(tag, "deleteFriend,onError");
                    deleteFriendEvent.setValue(1);
                }
            }
        });
        // Keeps the cached relation's online-reminder flag in step with changes made elsewhere,
        // but only for the same friend uid.
        EventBus2.getDefault().register(this, ReminderFriendEvent.class, ReminderFriendEvent.class, event -> {
            if (this.friendRelation != null && this.friendRelation.getFriendUid() == event.getFriendUid()) {
                this.friendRelation.setOnlineNotification(event.getReminder());
            }
        });
        // Translate-limit signals can arrive from the event bus as well as from message clicks;
        // both paths share the same handlers.
        EventBus2.getDefault().register(this, "ACTION_CLICK_TRANSLATE_LIMIT_AUTO", this::onTranslateLimitAuto);
        EventBus2.getDefault().register(this, "ACTION_CLICK_TRANSLATE_LIMIT", this::onTranslateLimit);
        List<Long> list = new ArrayList<>();
        list.add(conversationId);
        // An intimacy check event reruns getIntimacy for this conversation.
        EventBus2.getDefault().register(this, "token_check_intimacy", this::getIntimacy);
    }

    /**
     * Undoes what onCreate and setConversionInfo registered, stops any voice that is playing and
     * halts the clock loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatStateManager.getInstance().removeMessageHandler(messageHandler);
        ChatStateManager.getInstance().removeCommandHandler(commandHandler);
        ChatStateManager.getInstance().removeOnlineStatusHandler(onlineStatusHandler);
        if (VoicePlayer.current != null && VoicePlayer.isPlaying) {
            VoicePlayer.current.stopPlayVoice();
        }
        handler.removeCallbacks(timeUpdater);
        // Mirrors setConversionInfo, which subscribes to online status only when the user type is
        // not 1.
        if (chatUser != null && chatUser.getUserType() != 1) {
            UserOnlineStatusManager.get().unSubscribeByScene(this);
        }
    }

    /**
     * Re-checks the IM connection and marks the chat as attached in the repository while the
     * screen is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        ChatStateManager.getInstance().checkConnect();
        mModel.setChatAttach(true);
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        // Friend-agree callbacks reach this ViewModel only between onResume and onPause; onPause
        // detaches the listener.
        imViewModel.setFriendAgreeListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.setFriendAgreeListener(null);
    }

    /**
     * Entry point once the partner is known. The two fields are set first because every load below
     * reads conversationId or chatUser.
     */
    public void setConversionInfo(long conversationId, IMUser chatUser) {
        this.conversationId = conversationId;
        this.chatUser = chatUser;
        fetchUserInfo(conversationId);
        loadTimeZone(conversationId);
        checkFriendStatus();
        checkFriendRequest(conversationId);
        // Users of type 1 get no online-status subscription or handler.
        if (chatUser.getUserType() != 1) {
            UserOnlineStatusManager.get().subscribe(chatUser.getUid(), this);
            ChatStateManager.getInstance().addOnlineStatusHandler(onlineStatusHandler);
        }
        loadStrangerMessage(conversationId, ChatStateManager.getInstance().getUserId());
        checkUnreadCount();
        getTypingState(conversationId);
        freeCall(chatUser.getUid());
        // The free message count is fetched up front only for VIP users.
        if (isVipUser()) {
            getMessageFreeCount(conversationId);
        }
    }

    /**
     * Loads the partner profile, stores it, emits it, and passes a converted IMUser on so the
     * local user and conversation records can be refreshed.
     */
    private void fetchUserInfo(long uid) {
        ((DataRepository) mModel).getUserInfo("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                if (response.isSuccess() && response.getData() != null) {
                    AppLog.i(tag, "fetchUserInfo,onSuccess:" + response.toString());
                    userInfo = response.getData();
                    userInfoEvent.setValue(response.getData());
                    IMUser user = IMUserFactory.createIMUser(response.getData());
                    checkUpdateIMUser(user);
                } else {
                    // A reply that fails or has no data is routed to onError, which only logs it.
                    onError(call, new HttpError("no data"));
                }
            }

            @Override
            public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
                AppLog.i(tag, "fetchUserInfo,onStart");
            }

            @Override
            public void onError(HttpCall<BaseResponse<UserInfoEntity>> call, HttpError error) {
                AppLog.i(tag, "fetchUserInfo,onError:" + error);
            }
        });
    }

    /**
     * Fetches the partner's typing state once and emits the server result integer; failures are
     * only logged.
     */
    private void getTypingState(long uid) {
        ((DataRepository) mModel).getTypingState("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<TypingResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<TypingResponse>> call, BaseResponse<TypingResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    AppLog.i(tag, "getTypingState,onSuccess:" + response.toString());
                    typingStateEvent.setValue(response.getData().getResult());
                }
            }

            @Override
            public void onStart(HttpCall<BaseResponse<TypingResponse>> call) {
                AppLog.i(tag, "getTypingState,onStart");
            }

            @Override
            public void onError(HttpCall<BaseResponse<TypingResponse>> call, HttpError error) {
                AppLog.i(tag, "getTypingState,onError:" + error);
            }
        });
    }

    /**
     * Reconciles local records with fresh profile data on a background thread, then broadcasts the
     * updated user and fills the time zone on the main callback.
     */
    private void checkUpdateIMUser(IMUser iuser) {
        TaskExecutor.execute(new BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                IMUser user = IMUserManager.getInstance().queryUser(iuser.getUid());
                Conversation conversation = ConversationManager.getInstance().queryConversationByConId(iuser.getUid());
                if (conversation != null) {
                    // A gender change updates the conversation, stamps it with server time and
                    // dispatches the change so conversation lists refresh.
                    if (conversation.getGender() != iuser.getGender()) {
                        conversation.setGender(iuser.getGender());
                        conversation.setLastUpdateTime(ServerClock.get().getRealTime());
                        ConversationManager.getInstance().update(conversation);
                        ChatStateManager.getInstance().getMessageDispatcher().dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
                    }
                    // Picks up the stored strategy id even when the gender has not changed.
                    strategyId = conversation.getStrategyId();
                }

                // Only users already stored locally are updated and returned; for an unknown user,
                // null is returned and nothing is broadcast.
                if (user != null) {
                    IMUserManager.getInstance().insertOrUpdate(iuser);
                    ConversationManager.getInstance().insertOrUpdate(iuser);
                    return iuser;
                }
                return null;
            }

            @Override
            public void onSuccess(IMUser iUser) {
                if (iUser != null) {
                    EventBus2.getDefault().send(iUser, IMUser.class);
                    // The stored offset is prefixed with GMT, for example +8 becomes the id GMT+8.
                    // This only happens while no time zone has been emitted yet.
                    if (timeZoneEvent.getValue() == null && !TextUtils.isEmpty(iUser.getTimeZone())) {
                        timeZoneEvent.setValue(TimeZone.getTimeZone("GMT" + iUser.getTimeZone()));
                    }
                }
            }
        });


    }

    /**
     * Marks a received, unread message as read in the UI, with the flag set to true, and in
     * storage; sent or already-read messages are left alone.
     */
    private void notifyMessageRead(IMMessage message) {
        if (message.direction == ChatDirection.RECV && (message.status != ChatStatus.RECV_READED)) {
            messageStatusEvent.setValue(new MessageStatusChange(message.msgId, ChatStatus.RECV_READED,
                    true));
            MessageManager.getInstance().updateStatus(message.msgId, -1L, ChatStatus.RECV_READED);
        }
    }


    /**
     * Friends are never limited and a reached stranger limit always blocks. Otherwise the type is
     * blocked unless the config's allowed-type value contains it; for example, with "text,image",
     * "voice" is blocked, and a null value blocks every type.
     */
    public boolean isSendLimitByMessageType(String type) {
        if (friendType == 1) {
            return false;
        }
        if (hasSendMessageLimit()) {
            return true;
        }
        UserConfigResponse config = mModel.getUserConfig();
        return (config.getMessageSendLimitType() == null || !config.getMessageSendLimitType().contains(type));
    }


    /**
     * Lazily builds the reply type set on first use and returns the same set afterwards.
     */
    private HashSet<ChatType> getSupportReplyChatType() {
        if (supportReplyChatTypes == null) {
            supportReplyChatTypes = new HashSet<>();
            supportReplyChatTypes.addAll(Arrays.asList(defaultReplyChatTypes));
        }
        return supportReplyChatTypes;
    }

    /**
     * Sets the replied flag and writes it once; later calls see isReply and do nothing.
     */
    public void onUserReply() {
        if (!strangerMessage.isReply()) {
            strangerMessage.setReply(true);
            AppRoomDatabase.databaseWriteExecutor.execute(() -> {
                AppRoomDatabase.getDatabase().strangerMessageDao().update(strangerMessage);
            });
            LogUtil.d(tag, "update user reply status, onUserReply:true");
        }
    }

    /**
     * Counts messages sent to a non-friend who has not replied yet. Replied or friend
     * conversations are not counted.
     */
    public void addSendUnFriendMessageCount() {
        if (strangerMessage.isReply()) {
            return;
        }

        if (friendType == 1) {
            return;
        }
        // The count is raised on the calling thread before the write runs, so hasSendMessageLimit
        // sees the new value at once.
        strangerMessage.setCount(strangerMessage.getCount() + 1);
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            // Id 0 means the row was never stored: the first write inserts it with the
            // conversation and own uid and keeps the generated id, and later writes update that
            // row.
            if (strangerMessage.getId() == 0) {
                strangerMessage.setConversation_Uid(conversationId);
                strangerMessage.setUid(ChatStateManager.getInstance().getUserId());
                long id = AppRoomDatabase.getDatabase().strangerMessageDao().insert(strangerMessage);
                strangerMessage.setId(id);
            } else {
                AppRoomDatabase.getDatabase().strangerMessageDao().update(strangerMessage);
            }
            LogUtil.d(tag, "StrangerMessage:" + strangerMessage);
        });
    }

    /**
     * Runs on the database executor and replaces strangerMessage only when a stored row exists, so
     * a new conversation keeps the fresh object.
     */
    private void loadStrangerMessage(long conversationId, long uid) {
        AppRoomDatabase.databaseWriteExecutor.execute(() -> {
            StrangerMessage message = AppRoomDatabase.getDatabase().strangerMessageDao().queryStrangerMessage(conversationId, uid);
            if (message != null) {
                this.strangerMessage = message;
            }
        });
    }

    /**
     * Shows the partner's preview video when the server allows a free-call preview.
     */
    public void freeCall(long uid) {
        ((DataRepository) mModel).freeCalls("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FreeCallResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FreeCallResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<FreeCallResponse>> call, HttpError error) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FreeCallResponse>> call, BaseResponse<FreeCallResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    FreeCallResponse freeCall = response.getData();
                    // Both branches need no real video call yet and a non-empty video. For
                    // example, remain 2 shows it, while remain 0 shows it only if firstCall is 0.
                    if ((freeCall.getRemain() > 0 && freeCall.getHasRealVideoCall() == 0 && !TextUtils.isEmpty(freeCall.getShowVideo())
                    ) || (freeCall.getRemain() <= 0 && freeCall.getHasRealVideoCall() == 0 && freeCall.getFirstCall() == 0
                            && !TextUtils.isEmpty(freeCall.getShowVideo()))) {
                        freeCallVideoUrl.setValue(freeCall.getShowVideo());
                    }
                }

            }
        });
    }

    /**
     * Fills friendType from two sources: the local conversation in the background, and the server
     * relation through HTTP.
     */
    public void checkFriendStatus() {
        TaskExecutor.execute(() -> {
            try {
                // With no local conversation the background part stops, leaving friendType to the
                // server reply.
                Conversation conversation = ConversationManager.getInstance().queryConversationByConId(this.chatUser.getUid());
                if (conversation == null) {
                    return;
                }
                this.friendType = conversation.getFriend();
                List<IMMessage> messages = MessageManager.getInstance().loadChatList(conversationId, 0L);
                if (messages != null && messages.size() > 0) {
                    for (IMMessage message : messages) {
                        // Any earlier partner message of a reply type found in stored history
                        // marks the stranger record as replied, so reopening a chat keeps the
                        // lifted limit.
                        if (message.fromId == conversationId && getSupportReplyChatType().contains(message.msgType)) {
                            onUserReply();
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
        ((DataRepository) mModel).getFriend("V1", chatUser.getUid()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRelationResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FriendRelationResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<FriendRelationResponse>> call, HttpError error) {
                // The waiting checkFriendRequest thread is released even when the request fails,
                // so it does not sit out the full timeout.
                releaseFriendStatusCountDown();
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FriendRelationResponse>> call, BaseResponse<FriendRelationResponse> response) {
                // Success requires both the success flag and code 0.
                if (response.isSuccess() && response.getCode() == 0) {
                    friendRelation = response.getData();
                    // The server type is used only while friendType is still -2, so a local value
                    // that is already set wins.
                    if (friendType == -2) {
                        friendType = friendRelation.getType();
                    }
                    // Caches the server type per partner uid for use elsewhere in the app.
                    FriendTypeCache.get().setFriendType(chatUser.getUid(), friendRelation.getType());
                    checkShowReminderGuide(friendRelation);
                }
                // Runs after every reply, successful or not, so the waiting thread always gets
                // released.
                releaseFriendStatusCountDown();
            }
        });
    }

    private void checkMessageFreeCount(long conversationId, MessageFreeCountCallback callback) {
        checkMessageFreeCount(conversationId, null, callback);
    }

    /**
     * Asks the server whether a message may be sent. Only a successful reply with data runs the
     * callback that does the actual send.
     */
    private void checkMessageFreeCount(long conversationId, String text, MessageFreeCountCallback callback) {
        ((DataRepository) mModel).checkMessageFreeCount("V1", conversationId).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<MsgFreeCountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<MsgFreeCountResponse>> call) {

            }

            // A network failure does nothing here, so the callback never runs and the pending
            // message is not sent.
            @Override
            public void onError(HttpCall<BaseResponse<MsgFreeCountResponse>> call, HttpError error) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<MsgFreeCountResponse>> call, BaseResponse<MsgFreeCountResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    MsgFreeCountResponse data = response.getData();
                    messageFreeCountEvent.setValue(data);
                    // The callback runs whenever data came back; the counts in the data are only
                    // passed to observers through the event.
                    if (callback != null) {
                        callback.onMessageFreeCountEnough();
                    }
                } else {
                    // A failed or empty reply is treated as the free count being used up.
                    freeCountExhaustedEvent.setValue(true);
                }
            }
        });
    }

    /**
     * Loads the free message count for display only, with no send attached; failures are ignored.
     */
    private void getMessageFreeCount(long convId) {
        ((DataRepository) mModel).getMessageFreeCount("V1", convId).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<MsgFreeCountResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<MsgFreeCountResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<MsgFreeCountResponse>> call, HttpError error) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<MsgFreeCountResponse>> call, BaseResponse<MsgFreeCountResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    messageFreeCountEvent.setValue(response.getData());
                }
            }
        });
    }

    /**
     * Decides whether to show the gift guide bubble and in which language. Each check below
     * returns early without emitting anything.
     */
    public void checkGiftGuide(String triggerScene) {
        UserConfigResponse config = mModel.getUserConfig();
        if (!config.isGiftGuideSwitchOn()) {
            return;
        }
        // A bubble whose logo was already shown is not shown again.
        if (mModel.isGiftGuideShowed(config.getGiftBubbleLogo())) {
            return;
        }
        List<String> sceneList = JsonUtil.jsonToList(config.getGiftGuideTriggerScene(), new TypeToken<List<String>>() {
        }.getType());
        // An empty or missing scene list allows every scene; otherwise the trigger scene must be
        // listed.
        if (CheckUtils.notEmptyCollection(sceneList) && !sceneList.contains(triggerScene)) {
            return;
        }
        List<LanguageResponse> languageList = JsonUtil.jsonToList(mModel.getUserConfig().getGiftGuidelanguage(),
                new TypeToken<List<LanguageResponse>>() {
                }.getType());
        LanguageResponse http = null;
        if (CheckUtils.notEmptyCollection(languageList)) {
            // The app locale's country code is compared, ignoring case, with each entry's language
            // value. The first match wins, otherwise the first "en" entry found is used.
            String currentLanguage = LocaleUtil.getAppLocale().getCountry();
            LanguageResponse def = null;
            for (LanguageResponse language : languageList) {
                if (currentLanguage.equalsIgnoreCase(language.getLanguage())) {
                    http = language;
                    break;
                }
                if (def == null && "en".equalsIgnoreCase(language.getLanguage())) {
                    def = language;
                }
            }
            if (http == null) {
                http = def;
            }
        }
        if (http != null) {
            // The configured guide time is multiplied by 1000, for example 5 becomes 5000.
            http.setTime(config.getGiftGuideTime() * 1000);
            giftGuideEvent.setValue(http);
        }
    }

    public boolean showGiftGuidePreview() {
        return mModel.showGiftGuidePreview();
    }

    public void completeGiftGuidePreview() {
        mModel.completeGiftGuidePreview();
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }

    public void addShowedGiftGuide() {
        mModel.addShowedGiftGuide(mModel.getUserConfig().getGiftBubbleLogo());
    }

    /**
     * Replied or friend conversations are never limited. Otherwise the limit is the config count
     * or 10 by default, and the limit is reached when the stored count is at least that value; for
     * example, config "5" with count 5 gives true.
     */
    public boolean hasSendMessageLimit() {
        if (strangerMessage.isReply()) {
            return false;
        }
        if (friendType == 1) {
            return false;
        }
        UserConfigResponse userConfigResponse = mModel.getUserConfig();
        // Stays at 10 when the config value is null or cannot be parsed as an integer.
        int limit = 10;
        try {
            if (userConfigResponse.getMessageSendLimitCount() != null) {
                limit = Integer.parseInt(userConfigResponse.getMessageSendLimitCount());
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return strangerMessage.getCount() >= limit;
    }

    /**
     * A manual translate-limit hit shows the UI prompt every time and reports the event.
     */
    private void onTranslateLimit() {
        translateLimitEvent.setValue(true);
        eventTranslationTimesLimit();
    }

    /**
     * The automatic path turns auto-translate off in the repository once and reports the event
     * without showing the prompt.
     */
    private void onTranslateLimitAuto() {
        if (autoTranslateTriggered) {
            return;
        }
        autoTranslateTriggered = true;
        mModel.setAutoTranslate(false);
        eventTranslationTimesLimit();
    }

    /**
     * Only when the current friend state is 1 does it build an agree-friend notice marked as sent
     * at the given time. The notice is stored in the background and returned for immediate
     * display; otherwise the method returns null.
     */
    public IMMessage insertFriendStatusMessage(long time) {
        FriendStatusInfo info = friendStatusEvent.getValue();
        if (info != null && info.friendType == 1) {
            IMMessage message = MessageBuilder.newBuilder(conversationId)
                    .buildAgreeFriendRequest(VideoChatApp.get().getString(R.string.msg_notify_add_friend_2)).build();
            message.status = ChatStatus.SEND_SUCC;
            message.timestamp = time;
            TaskExecutor.execute(() -> {
                MessageManager.getInstance().insertOrUpdate(message);
            });
            return message;
        }
        return null;
    }

    /**
     * Sends nothing without a current IM user. Otherwise the send happens only inside the
     * free-count callback.
     */
    public void sendTextMsg(String msg) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        checkMessageFreeCount(conversationId, msg, () -> {
            // When filtering is on, sensitive words are replaced with '*' on a background thread,
            // and the send plus count happen in the result callback.
            if (getUserConfig().isFilterSensitiveWord()) {
                TaskExecutor.execute(new BackgroundTask<String>() {
                    @Override
                    public String doInBackground() {
                        return SensitiveWordFilter.getInstance().replaceSensitiveWord(msg, '*');
                    }

                    @Override
                    public void onSuccess(String newMsg) {
                        LiveMessageSender.getInstance().sendMessage(MessageBuilder.newBuilder(conversationId).
                                buildText(newMsg).builderStrategyId(strategyId).build(), chatUser);
                        addSendUnFriendMessageCount();
                    }
                });
            } else {
                LiveMessageSender.getInstance().sendMessage(MessageBuilder.newBuilder(conversationId).
                        buildText(msg).builderStrategyId(strategyId).build(), chatUser);
                addSendUnFriendMessageCount();
            }
        });
    }

    /**
     * Files larger than 10 * 1024 * 1024 = 10,485,760 are rejected with a toast before any check
     * or send.
     */
    public void sendImageMsg(String path) {
        if (FileUtils.getFileCount(path) > 10 * 1024 * 1024) {
            Toast.makeText(getApplication(), "Max 10M", Toast.LENGTH_SHORT).show();
            return;
        }
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        checkMessageFreeCount(conversationId, () -> {
            // The file upload runs on TaskExecutor, while the stranger count is raised at once on
            // the callback thread.
            TaskExecutor.execute(() -> LiveMessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).
                    buildImage(path).builderStrategyId(strategyId).build(), chatUser, false));
            addSendUnFriendMessageCount();
        });
    }

    /**
     * GIFs are sent by url and size, with no local size check.
     */
    public void sendImageMsg(GifBean gif) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        checkMessageFreeCount(conversationId, () -> {
            LiveMessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).
                    buildImage(gif.getUrl(), gif.getWidth(), gif.getHeight(), gif.getSize()).builderStrategyId(strategyId).build(), chatUser, false);
            addSendUnFriendMessageCount();
        });
    }

    /**
     * Used once the limit is reached: the text is shown as a failed message and a limit tip
     * follows. No server check is made and the stranger count is not changed.
     */
    public void sendTextMsgWithLimit(String msg) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        IMMessage message = MessageBuilder.newBuilder(conversationId).
                buildText(msg).build();
        // The message is dispatched as sending and then at once as failed, so the list shows it
        // with a failed status.
        ChatStateManager.getInstance().getMessageDispatcher().dispatchSendingMessage(message, chatUser);
        ChatStateManager.getInstance().getMessageDispatcher().dispatchMessageStatus(message.msgId, -1, ChatStatus.SEND_FAIL);
        // The tip message is built for the partner's uid and dispatched as a tip for this chat.
        IMMessage tipsMessage = MessageBuilder.newBuilder(chatUser.getUid()).
                buildMessageSendLimit(VideoChatApp.get().getString(R.string.message_send_limit_hint)).build();
        ChatStateManager.getInstance().getMessageDispatcher().dispatchTipsMessage(tipsMessage, chatUser);
    }

    /**
     * Same as the text version, except the GIF message is marked failed before it is first
     * dispatched.
     */
    public void sendImageMsgWithLimit(GifBean gif) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        IMMessage message = MessageBuilder.newBuilder(conversationId).
                buildImage(gif.getUrl(), gif.getWidth(), gif.getHeight(), gif.getSize()).build();
        message.status = ChatStatus.SEND_FAIL;
        ChatStateManager.getInstance().getMessageDispatcher().dispatchSendingMessage(message, chatUser);
        ChatStateManager.getInstance().getMessageDispatcher().dispatchMessageStatus(message.msgId, -1, ChatStatus.SEND_FAIL);

        IMMessage tipsMessage = MessageBuilder.newBuilder(chatUser.getUid()).
                buildMessageSendLimit(VideoChatApp.get().getString(R.string.message_send_limit_hint)).build();
        ChatStateManager.getInstance().getMessageDispatcher().dispatchTipsMessage(tipsMessage, chatUser);
    }

    /**
     * Marks the question answered in memory, reports the answer ids, then stores the change and
     * inserts the answer in the background.
     */
    public void sendQuestionAnswer(IMMessage msg, String questionId, MsgAnswerInfo answer) {
        if (msg.extensionData instanceof MsgQuestionEntity) {
            MsgQuestionEntity question = (MsgQuestionEntity) msg.extensionData;
            question.isAnswered = true;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("questionId", questionId);
        map.put("answer", answer.text);
        map.put("answerId", answer.answerId);
        map.put("scriptId", answer.scriptMessageId);
        ActionTracker.getInstance().sendEvent("answer", msg.convId, map);
        TaskExecutor.execute(() -> {
            // The answered flag is stored before the null-user check, so it persists even when no
            // answer message can be inserted.
            MessageManager.getInstance().updateExtension(msg);
            if (LiveMessageSender.getInstance().isNullUser()) {
                return;
            }

            // The inserted answer message is attached to the question message and then dispatched
            // as an answer system event.
            msg.answerEventMessage = LiveMessageSender.getInstance().insertQuestionAnswer(conversationId, chatUser, answer.text);
            ChatStateManager.getInstance().getMessageDispatcher().dispatchEvent("im_system_message_answer", msg);
        });
    }

    /**
     * Voice is sent with its duration after the free-count check, and the stranger count is
     * raised.
     */
    public void sendVoiceMsg(String path, int duration) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        checkMessageFreeCount(conversationId, () -> {
            LiveMessageSender.getInstance().sendFileMessage(MessageBuilder.newBuilder(conversationId).
                    buildVoice(path, duration).builderStrategyId(strategyId).build(), chatUser, false);
            addSendUnFriendMessageCount();
        });
    }

    /**
     * Starts the delete through the app-wide IMViewModel and emits the start state; the result
     * comes back through the DeleteFriendEvent listener registered in onCreate.
     */
    public void deleteFriend() {
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.deleteFriend(conversationId);
        AppLog.i(tag, "deleteFriend,onStart");
        deleteFriendEvent.setValue(0);
    }

    /**
     * Reports a translation-limit event with the source value "2"; failures are logged and not
     * thrown.
     */
    public void eventTranslationTimesLimit() {
        try {
            JSONObject object = new JSONObject();
            object.put("from", "2");
            AnalyticsManager.getInstance().sendEvent("translation_times_limit", object);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    /**
     * Reads the partner's stored offset in the background. It falls back to the device default
     * zone when there is no user or the offset is empty.
     */
    public void loadTimeZone(long uid) {
        TaskExecutor.execute(new BackgroundTask<TimeZone>() {
            @Override
            public TimeZone doInBackground() {
                IMUser user = IMUserManager.getInstance().queryUser(uid);
                String zoneOffset = null;
                if (user != null) {
                    zoneOffset = user.getTimeZone();
                }
                if (TextUtils.isEmpty(zoneOffset)) {
                    return TimeZone.getDefault();
                }
                return TimeZone.getTimeZone("GMT" + zoneOffset);
            }

            @Override
            public void onSuccess(TimeZone timeZone1) {
                timeZoneEvent.setValue(timeZone1);
            }
        });
    }

    /**
     * Only agree messages from the current partner mark the chat as friends.
     */
    @Override
    public void onFriendAgree(IMMessage message) {
        if (message.fromId == chatUser.getUid()) {
            friendType = 1;
        }
    }

    /**
     * Clears the conversation's unread count and refreshes the lists and the badge; when the count
     * is already 0 nothing is written.
     */
    private void checkUnreadCount() {
        TaskExecutor.execute(() -> {
            Conversation conversation = ConversationManager.getInstance().queryConversationByConId(conversationId);
            if (conversation != null && conversation.getUnreadCount() > 0) {
                conversation.setUnreadCount(0);
                ConversationManager.getInstance().update(conversation);
                ChatStateManager.getInstance().getMessageDispatcher().dispatchConversionChanged(ConversationItem.parseFromConversationPO(conversation));
                ChatStateManager.getInstance().getMessageDispatcher().postRefreshUnreadCount();
            }
        });

    }

    /**
     * The field is cleared after counting down, so later calls do nothing until checkFriendRequest
     * creates a new latch.
     */
    private void releaseFriendStatusCountDown() {
        if (friendStatusLatch != null) {
            friendStatusLatch.countDown();
            friendStatusLatch = null;
        }
    }

    /**
     * Builds the friend banner state on a background thread. A conversation with no local record
     * may wait for the server relation and may insert a friend request greeting.
     */
    private void checkFriendRequest(long conversationId) {
        TaskExecutor.execute(new BackgroundTask<FriendStatusInfo>() {
            @Override
            public FriendStatusInfo doInBackground() {
                try {
                    Conversation conversation = ConversationManager.getInstance().queryConversationByConId(conversationId);
                    if (conversation == null) {
                        // Blocks for up to 5000 ms until the getFriend callback counts the latch
                        // down; on timeout or interruption it continues with whatever relation is
                        // set.
                        if (friendRelation == null) {
                            friendStatusLatch = new CountDownLatch(1);
                            try {
                                LogUtil.d(tag, "没有消息记录并且好友状态未获取到，等待网络好友状态反馈");
                                friendStatusLatch.await(5000, TimeUnit.MILLISECONDS);
                                LogUtil.d(tag, "等待网络好友状态成功");
                            } catch (InterruptedException e) {
                                LogUtil.d(tag, "等待网络好友状态失败" + e);
                            }
                        }
                        // The greeting is inserted only for server type 0 and an empty message
                        // history, so it is not added a second time once messages exist.
                        if (friendRelation != null && friendRelation.getType() == 0 && !MessageManager.getInstance().hasMessageRecord(conversationId)) {
                            LiveMessageSender.getInstance().insertSendFriendRequest(IMChatViewModel.this.chatUser.getUid(), IMChatViewModel.this.chatUser,
                                    VideoChatApp.get().getString(R.string.add_add_friend_greet, IMChatViewModel.this.chatUser.getNickname()), false);
                        }
                        // Uses -2 as the type when the relation never arrived.
                        return new FriendStatusInfo(conversationId, friendRelation != null ? friendRelation.getType() : -2, 0);
                    }
                    return new FriendStatusInfo(conversationId, conversation.getFriend(), conversation.getLastUpdateTime());
                } catch (Exception e) {
                    // Any failure yields null, and null is then posted to friendStatusEvent.
                    return null;
                }
            }

            @Override
            public void onSuccess(FriendStatusInfo info) {
                IMChatViewModel.this.friendStatusEvent.setValue(info);
            }
        });
    }

    /**
     * The reminder guide fires while the shown count is under the max, for example 2 of 3. It also
     * needs notifications off (0) and a relation type of 0 or more.
     */
    private void checkShowReminderGuide(FriendRelationResponse friendRelation) {
        if (mModel.getOnlineReminderGuideCount() < mModel.getOnlineReminderGuideMaxCount())
            if (friendRelation.getOnlineNotification() == 0 && friendRelation.getType() > -1) {
                reminderGuideEvent.call();
            }
    }

    /**
     * Passes the partner together with the call type, 0 or 1 as worked out in the media call
     * click.
     */
    public void startMediaCall(int from) {
        mediaCallEvent.setValue(new Pair<>(chatUser, from));
    }


    /**
     * Runs only when the config value is exactly "1". It asks for intimacy data for this
     * conversation id.
     */
    public void getIntimacy() {
        if (!TextUtils.equals(getUserConfig().getAnchorShowIntimacyEnter(), "1")) {
            return;
        }
        List<Long> ids = new ArrayList<>();
        ids.add(conversationId);
        StringBuilder str = new StringBuilder();
        for (Long id : ids) {
            str.append(id).append(",");
        }
        // Drops the trailing comma, so a single id such as 42 becomes "42".
        str = new StringBuilder(str.substring(0, str.length() - 1));
        ((DataRepository) mModel).getCloseFriendIntimacyList("V1", getUserInfo().getUid(), str.toString())
                .bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<CloseFriendItemRespDto>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendItemRespDto>> call) {

                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CloseFriendItemRespDto>> call, HttpError error) {
                        // Errors are left to the base callback.
                        super.onError(call, error);
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CloseFriendItemRespDto>> call, BaseResponse<CloseFriendItemRespDto> response) {
                        if (response.getData() != null && response.getData().getResult() != null) {
                            intimacyListEvent.setValue(response.getData().getResult());
                        }
                    }
                });
    }

    public int getChargeActiveType() {
        return mModel.getChargeActiveType();
    }

    public int getChargeChatPrice() {
        return mModel.getChargeChatPrice();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    /**
     * Replaces chatUser only with an updated copy of the same uid.
     */
    public void updateIMUser(IMUser user) {
        if (user.getUid() == chatUser.getUid()) {
            chatUser = user;
        }
    }

    /**
     * Raises the reply-round counter for this conversation in the app-wide IMViewModel.
     */
    public void onMessageReplyRoundCountIncrease() {
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.addMessageReplyRoundCount(conversationId);
    }


    public boolean isStrategyEnable() {
        return mModel.getUserConfig().isStrategyEnable();
    }

    public FriendRelationResponse getFriendRelation() {
        return friendRelation;
    }

    public MessageClickCallback getMessageClickCallback() {
        return messageClickListener;
    }

    /**
     * True when three intimacy entries are already stored or this id is one of them.
     */
    public Boolean getIntimacyNumber(Long id) {
        if (((DataRepository) mModel).getIntimacyNum() != null) {
            if (((DataRepository) mModel).getIntimacyNum().size() >= 3) {
                return true;
            }
            // Entries are keyed by the id as a decimal string, for example 42 is looked up as
            // "42".
            return ((DataRepository) mModel).getIntimacyNum().get(String.valueOf(id)) != null;
        }
        return false;
    }

    /**
     * Returns without storing when three entries already exist or this id is present. Otherwise it
     * stores a one-entry map keyed by the id's string form.
     */
    public void setIntimacyNum(long conversionId) {

        if (((DataRepository) mModel).getIntimacyNum() != null) {
            if (((DataRepository) mModel).getIntimacyNum().size() >= 3) {
                return;
            }
        }
        if (((DataRepository) mModel).getIntimacyNum() != null) {
            if (((DataRepository) mModel).getIntimacyNum().get(String.valueOf(conversionId)) != null) {
                return;
            }
        }
        Map<String, Long> map = new HashMap<>();
        map.put(String.valueOf(conversionId), conversionId);
        ((DataRepository) mModel).setIntimacyNum(map);
    }

    /**
     * True only when the chat ad style config equals 1.
     */
    public boolean getAdStyle() {
        return mModel.getUserConfig().getChatAdStyle() == 1;
    }

    /**
     * Sends a camera photo through sendImageMsg, which applies the size limit; an empty path is
     * ignored.
     */
    public void handleCameraPictureSuccess(File file) {
        if (CheckUtils.notEmptyString(file.getPath())) {
            String path = file.getPath();
            AppLog.i("chat", "select path = " + path);
            sendImageMsg(path);
        }
    }

    public void handleGallerySuccess(Intent data) {
        if (data != null && data.getData() != null) {
            // Turns the gallery content uri into a file path and sends it only when a non-empty
            // path comes back.
            String path = FileUtils.getRealPathFromURI(getApplication(), data.getData());
            AppLog.i("chat", "take path = " + path);
            if (CheckUtils.notEmptyString(path)) {
                sendImageMsg(path);
            }
        }
    }

    /**
     * Fetches detail for one close friend and pairs it with the tapped item. Errors post null,
     * while a reply without data posts nothing.
     */
    public void getCloseFriendDetail(long uid, CloseFriend item) {
        ((DataRepository) mModel).getCloseFriendInfo("V1", getUserInfo().getUid(), uid)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendDetailRespDto>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call) {

                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call, HttpError error) {
                        closeFriendDetailEvent.setValue(null);
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CloseFriendDetailRespDto>> call, BaseResponse<CloseFriendDetailRespDto> response) {
                        if (response.getData() != null) {
                            closeFriendDetailEvent.setValue(new Pair<>(response.getData(), item));
                        }
                    }
                });
    }

    /**
     * Never returns null: when the repository field was not wired, an empty MutableLiveData is
     * created once and reused.
     */
    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    /**
     * These getters pass straight through to the repository; nothing is cached in this ViewModel.
     */
    public int getUserAsset() {
        return mModel.getUserAsset();
    }

    public int getImAdBannerClickLimit() {
        return mModel.getImAdBannerClickLimit();
    }

    public int getImAdBannerClickShowRate() {
        return mModel.getImAdBannerClickShowRate();
    }

    public boolean isMessageAdCacheEnable() {
        return mModel.isMessageAdCacheEnable();
    }

    public boolean isEnterChatPageInterstitialAdEnable() {
        return mModel.isEnterChatPageInterstitialAdEnable();
    }

}
