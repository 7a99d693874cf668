/*
 * Backs the group-match live video screen: it starts the video session through the shared Zego
 * helper and republishes login, stream-added, first-frame and stream-removed events as LiveData
 * for the view. For each added stream it fetches a video config and starts a call session and,
 * when enabled, a record session; onDestroy tears these down. Gift messages arrive through two
 * listeners registered with ChatStateManager in onCreate. Outgoing gifts wait in
 * pendingGiftMessages until a command with their id arrives, and received or confirmed gifts are
 * published through giftSentMessage. It also schedules a one-time friend guide message and
 * prepares gift guide text.
 */
package com.quarovex.live.module.live.groupmatch;

import android.app.Application;
import android.os.Handler;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.LiveVideoConfigResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.zego.helper.ZGBaseHelper;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HttpCall;
import unnamed.LiveVideoMessageListener;
import unnamed.EventBus2;
import unnamed.HttpCallback;
import unnamed.ChatStateManager;
import unnamed.VideoCallSession;
import unnamed.VideoRecordSession;
import unnamed.LiveReportEvent;
import unnamed.CommandListener;
import unnamed.CheckUtils;

public class GroupMatchLivingViewModel extends CommonViewModel<DataRepository> {
    /**
     * Bound to the looper of the thread that constructs the view model; it runs the friend guide
     * timer and is cleared in onDestroy.
     */
    public Handler handler = new Handler();

    public MutableLiveData<String> guideMessage = new MutableLiveData<>();
    public MutableLiveData<String> addedStreamId = new MutableLiveData<>();

    public MutableLiveData<String> renderedStreamId = new MutableLiveData<>();
    public MutableLiveData<String> removedStreamId = new MutableLiveData<>();

    public SingleLiveEvent<IMMessage> giftSentMessage = new SingleLiveEvent<>();
    /**
     * Outgoing gift messages keyed by msgId. liveVideoMsgListener adds them, and the first command
     * naming that id removes them.
     */
    public Map<String, IMMessage> pendingGiftMessages = new HashMap<>();
    public LiveData<Integer> liveUserAsset;

    public SingleLiveEvent<LanguageResponse> giftGuide = new SingleLiveEvent<>();

    /**
     * Set on the first checkFriendGuide call, so the guide timer is scheduled at most once.
     */
    public boolean friendGuideChecked;
    /**
     * When this is true as the timer fires, no guide message is posted.
     */
    public boolean friendGuideBlocked;
    public SingleLiveEvent<Boolean> loginSuccess = new SingleLiveEvent<>();

    /**
     * Every session started by getLiveVideoConfig, kept so onDestroy can destroy them all.
     */
    public final ArrayList<VideoRecordSession> recordSessions = new ArrayList<>();
    public final ArrayList<VideoCallSession> videoSessions = new ArrayList<>();
    public final CommandListener commandListener = new CommandListener() {
        @Override
        public void onSimpleCommand(CmdType cmdType, Object data) {
            // The command's data may be the message itself or just its id. Anything else, or an id
            // that is not pending, is ignored. The entry is removed for any command type, but only
            // GIFT_SENT_SUCCESS publishes the message.
            String msgId = null;
            if (data instanceof IMMessage) {
                msgId = ((IMMessage) data).msgId;
            } else if (data instanceof String) {
                msgId = (String) data;
            }
            if (msgId == null) {
                return;
            }
            IMMessage giftMessage = pendingGiftMessages.get(msgId);
            if (giftMessage == null) {
                return;
            }
            pendingGiftMessages.remove(msgId);

            switch (cmdType) {
                case GIFT_SENT_SUCCESS:
                    // Gift sent successfully
                    giftSentMessage.setValue(giftMessage);
                    break;
                case INSUFFICIENT_BALANCE:

                default:
                    break;
            }
        }
    };
    /**
     * Received gifts are published straight away; sent gifts are held until their command arrives.
     */
    public LiveVideoMessageListener liveVideoMsgListener = imMessage -> {
        if (CheckUtils.notNull(imMessage)) {
            if (imMessage.msgType == ChatType.GIFT) {
                if (imMessage.direction == ChatDirection.RECV) {
                    giftSentMessage.setValue(imMessage);
                } else {
                    pendingGiftMessages.put(imMessage.msgId, imMessage);
                }
            }
        }
    };
    public boolean testUser;
    public LiveReportEvent liveReportEvent;

    public GroupMatchLivingViewModel(@NonNull Application application) {
        super(application);
    }

    public GroupMatchLivingViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Fetches the video config for one stream and starts sessions from it. uid must be a decimal
     * number, since Long.parseLong throws NumberFormatException before any request is made. An
     * error or an empty data field starts nothing.
     */
    private void getLiveVideoConfig(String uid, String mediaName) {
        long mediaId = Long.parseLong(uid);
        mModel.getLiveVideoConfig("V1", mediaName, uid).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<LiveVideoConfigResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<LiveVideoConfigResponse>> call) {

                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<LiveVideoConfigResponse>> call, BaseResponse<LiveVideoConfigResponse> result) {
                        LiveVideoConfigResponse data = result.getData();
                        if (data != null) {
                            // A record session starts only when the config enables recording,
                            // while a call session starts for any non-null config.
                            if (data.getVideoRecord() != null && data.getVideoRecord().isEnable()) {
                                VideoRecordSession videoRecordSession =
                                        new VideoRecordSession(data.getVideoRecord(), mediaName, mediaId,
                                                ServerProtocol.LiveVideoType.MEDIA_CALL_GROUP_MATCH);
                                videoRecordSession.start();
                                recordSessions.add(videoRecordSession);
                            }
                            VideoCallSession videoSession =
                                    new VideoCallSession(data, mediaName, mediaId,
                                            ServerProtocol.LiveVideoType.MEDIA_CALL_GROUP_MATCH);
                            videoSession.start();
                            videoSessions.add(videoSession);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<LiveVideoConfigResponse>> call, HttpError error) {

                    }
                });
    }

    public void addShowedGiftGuide() {
        mModel.addShowedGiftGuide(mModel.getUserConfig().getGiftBubbleLogo());
    }

    /**
     * The duration is in seconds, so 15 gives 15000 ms. Negative values clamp to 0, and a zero
     * delay schedules nothing.
     */
    public void checkFriendGuide() {
        if (friendGuideChecked) {
            return;
        }
        friendGuideChecked = true;
        UserConfigResponse.FriendGuide liveFriendGuide = mModel.getLiveFriendGuide();
        long guideTime = liveFriendGuide.getDuration() * 1000;
        guideTime = Math.max(guideTime, 0);
        if (guideTime > 0) {
            handler.postDelayed(() -> {
                if (friendGuideBlocked) {
                    return;
                }
                guideMessage.setValue(liveFriendGuide.getGuideMessage(getApplication()));
            }, guideTime);
        }
    }

    /**
     * Looks up guide text for the given model. When it is found, its display time is set to the
     * user config's value times 1000 and published once.
     */
    public void checkGiftGuide(String model) {
        LanguageResponse languageResponse = mModel.getGiftGuideLanguage(model);
        if (languageResponse != null) {
            languageResponse.setTime(getUserConfig().getGiftGuideTime() * 1000);
            giftGuide.setValue(languageResponse);
        }
    }

    public LiveReportEvent getLiveReportEvent() {
        return liveReportEvent;
    }

    /**
     * True only for the exact string "1".
     */
    public boolean isEnableMediaCallPassive() {
        return "1".equals(mModel.getUserConfig().getCallNotification());
    }

    public boolean isRechargeSwitchDuringCall() {
        UserConfigResponse userConfig = mModel.getUserConfig();
        // True when the switch is on and the balance is at or below the configured coin count.
        // With a threshold of 100, an asset of 50 gives true and 150 gives false.
        return userConfig.getRechargeSwitchDuringCall() && mModel.getUserAsset() <= userConfig.getDetermineNumberCoinsDuring();
    }

    public boolean isSendGiftAllowed() {
        return mModel.isSendGiftAllowed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        liveReportEvent = new LiveReportEvent(getGold());
        // Registers both listeners so gift messages flow in; onDestroy removes these same
        // instances.
        ChatStateManager.getInstance().addCommandHandler(commandListener);
        ChatStateManager.getInstance().addLiveVideoMsgHandler(liveVideoMsgListener);
        liveUserAsset = mModel.getLiveUserAsset();
        testUser = isTestUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listeners, drops a pending friend guide timer and destroys every session
        // started for added streams.
        ChatStateManager.getInstance().removeCommandHandler(commandListener);
        ChatStateManager.getInstance().removeLiveVideoMsgHandler(liveVideoMsgListener);
        handler.removeCallbacksAndMessages(null);
        for (VideoRecordSession videoSession : recordSessions) {
            videoSession.destroy();
        }
        for (VideoCallSession videoSession : videoSessions) {
            videoSession.destroy();
        }
    }

    /**
     * Installs the callback on the shared helper, then starts the session. Each added stream's id
     * is used as the uid, and sessionId as the media name, for getLiveVideoConfig, so a stream id
     * that is not a number throws there.
     */
    public void startVideoCommunication(final String sessionId, TextureView view, String mediaName) {

        ZGBaseHelper.sharedInstance().setZGVideoCommunicationHelperCallback(
                new ZGBaseHelper.ZGVideoCommunicationHelperCallback() {
                    @Override
                    public void onLoginCompletion() {
                        // A successful login also starts the friend guide timer, which
                        // checkFriendGuide limits to once.
                        loginSuccess.setValue(Boolean.TRUE);
                        checkFriendGuide();
                    }

                    @Override
                    public void addRenderViewByStreamAdd(ZegoStreamInfo zegoStreamInfo) {
                        String streamID = zegoStreamInfo.streamID;
                        addedStreamId.setValue(streamID);
                        getLiveVideoConfig(streamID, sessionId);
                    }

                    @Override
                    public void onRenderRemoteVideoFirstFrame(String streamId) {
                        renderedStreamId.setValue(streamId);
                    }

                    @Override
                    public void removeRenderViewByStreamDelete(ZegoStreamInfo zegoStreamInfo) {
                        String streamID = zegoStreamInfo.streamID;
                        removedStreamId.setValue(streamID);
                    }

                    @Override
                    public void onLoginRoomFailed(int i) {

                    }

                    @Override
                    public void onDisconnect(int i) {

                    }

                    @Override
                    public void onReconnect(int i) {

                    }

                    @Override
                    public void onTempBroken(int i) {

                    }

                    @Override
                    public void onPlayStateUpdate(int i, String s) {

                    }

                    @Override
                    public void onPublishStreamSuccess() {

                    }

                    @Override
                    public void onPublishStreamFailed(int i) {

                    }

                    @Override
                    public void onPublishQualityUpdate(ZegoPublishStreamQuality zegoPublishStreamQuality) {
                        // Quality stats are forwarded to the event bus only for test users, a flag
                        // cached in onCreate.
                        if (testUser) {
                            EventBus2.getDefault().send(zegoPublishStreamQuality, ZegoPublishStreamQuality.class);
                        }
                    }

                    @Override
                    public void onPlayQualityUpdate(ZegoPlayStreamQuality zegoPlayStreamQuality) {
                        if (testUser) {
                            EventBus2.getDefault().send(zegoPlayStreamQuality, ZegoPlayStreamQuality.class);
                        }
                    }

                    @Override
                    public void onKickOut(int i, String s, String s1) {
                        // Being kicked out of the room finishes the activity.
                        postFinishActivityEvent();
                    }
                });

        ZGBaseHelper.sharedInstance().startVideoCommunication(sessionId, view, mediaName);
    }
}
