package com.quarovex.live.module.match.party;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.request.MatchPCRequest;
import com.quarovex.live.data.source.http.request.PostFriendRequest;
import com.quarovex.live.data.source.http.response.MatchPCResponse;
import com.quarovex.live.data.source.http.response.PostFriendResponse;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.List;

import unnamed.AppLog;
import unnamed.ChatStateManager;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LiveReportEvent;
import unnamed.MessageBuilder;

/**
 * A live call with the user it was made with: the friend relation with that user, the add-friend
 * guide, and turning a super call into a friend call. matchUser is that user; liveUserWrapper and
 * currentChatInfo name the same user for the screen and for its super call presenter.
 */
public class SuperCallViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = SuperCallViewModel.class.getSimpleName();

    private static final int FRIEND_STATUS_FRIEND = 1;
    /** Super calls are billed at this price type; friend calls at 1. */
    private static final int PRICE_TYPE_SUPER = 2;

    public Handler handler = new Handler();

    public IMLiveUserWrapper matchUser;
    public IMLiveUserWrapper liveUserWrapper;
    public IMLiveUserWrapper currentChatInfo;

    public LiveReportEvent liveReportEvent;

    /** The relation with the user, as IMLiveUserWrapper keeps it; 1 once they are friends. */
    public MutableLiveData<Integer> friendStatus = new MutableLiveData<>();
    /** The add-friend guide, once the call has lasted the configured time. */
    public MutableLiveData<IMMessage> guideMessage = new MutableLiveData<>();

    public SingleLiveEvent<MatchPCResponse> superTransformFriendResponse = new SingleLiveEvent<>();
    public MutableLiveData<LoadStatus> superTransformFriendLoadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    /** True when the server refused the transform, which means the balance is short. */
    public SingleLiveEvent<Boolean> superTransformFriendFailure = new SingleLiveEvent<>();

    private boolean friendGuideShown;

    public SuperCallViewModel(@NonNull Application application) {
        super(application);
    }

    public SuperCallViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        liveReportEvent = new LiveReportEvent(getGold());
    }

    public void setMatchUser(IMLiveUserWrapper wrapper) {
        matchUser = wrapper;
        liveUserWrapper = wrapper;
        currentChatInfo = wrapper;
        friendStatus.setValue(wrapper.getFriendStatus());
    }

    /** The intimacy thresholds of the privileges, lowest first. */
    public List<Integer> getPrivilege() {
        return mModel.getPrivilege();
    }

    /**
     * Called as the call time grows. Once it reaches the configured guide duration (seconds), the
     * add-friend guide is shown in the call's message list, once per call, and only while the
     * users are not friends. A duration of 0 or less turns the guide off.
     */
    public void checkFriendGuide(long liveTime) {
        if (friendGuideShown || currentChatInfo == null || isFriend()) {
            return;
        }
        UserConfigResponse.FriendGuide guide = mModel.getLiveFriendGuide();
        if (guide == null || guide.getDuration() <= 0 || liveTime < guide.getDuration() * 1000L) {
            return;
        }
        friendGuideShown = true;
        IMMessage message = MessageBuilder.newBuilder(currentChatInfo.getImUser().getUid())
                .builderLiveVideoTips(guide.getGuideMessage(getApplication()))
                .build();
        message.msgType = ChatType.GUIDANCE;
        ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
        guideMessage.setValue(message);
    }

    /**
     * The user became a friend during the call. A super call then turns into a friend call: at
     * once when the config does it automatically, otherwise through the guide the user taps.
     */
    public void checkDispatchSuperToFriend(VideoCallTrackerInfo trackerInfo) {
        if (trackerInfo == null || trackerInfo.priceType != PRICE_TYPE_SUPER || currentChatInfo == null) {
            return;
        }
        UserConfigResponse config = getUserConfig();
        if (!config.isSuperToFriendEnable()) {
            return;
        }
        if (config.isSuperToFriendAuto()) {
            requestSuperTransformFriend("1", trackerInfo);
        } else {
            ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                    MessageBuilder.newBuilder(currentChatInfo.getImUser().getUid())
                            .builderLiveSuperToFriendGuide(getApplication().getString(R.string.living_super_trans_friend_manual),
                                    false, currentChatInfo.getImUser().getAvatar())
                            .build());
        }
    }

    /**
     * Sends (type 0) or accepts (type 1) a friend request to the user. An accepted request makes
     * them friends.
     */
    public void postFriendRequest(int type, String fromType, String videoCallFrom) {
        if (currentChatInfo == null) {
            return;
        }
        long uid = currentChatInfo.getImUser().getUid();
        mModel.postFriend("V1", new PostFriendRequest(uid, type, fromType, videoCallFrom, currentChatInfo.getRoomId()))
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<PostFriendResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<PostFriendResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<PostFriendResponse>> call, BaseResponse<PostFriendResponse> response) {
                        if (response.isSuccess() && type == 1) {
                            friendStatus.setValue(FRIEND_STATUS_FRIEND);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<PostFriendResponse>> call, HttpError error) {
                        AppLog.i(TAG, "postFriendRequest, onError:" + error);
                    }
                });
    }

    /**
     * Asks the server to turn this super call into a friend call; transformType is "1" when the
     * app does it automatically, "2" when the user asked.
     */
    public void requestSuperTransformFriend(String transformType, VideoCallTrackerInfo trackerInfo) {
        if (currentChatInfo == null || superTransformFriendLoadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        superTransformFriendLoadStatus.setValue(LoadStatus.RUNNING);
        MatchPCRequest request = new MatchPCRequest(currentChatInfo.getRoomId(),
                currentChatInfo.getImUser().getUid(), transformType);
        mModel.requestSuperTransformFriend("V1", request)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<MatchPCResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<MatchPCResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<MatchPCResponse>> call, BaseResponse<MatchPCResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            superTransformFriendLoadStatus.setValue(LoadStatus.SUCCESS);
                            superTransformFriendResponse.setValue(response.getData());
                        } else {
                            superTransformFriendLoadStatus.setValue(LoadStatus.IDLE);
                            superTransformFriendFailure.setValue(true);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<MatchPCResponse>> call, HttpError error) {
                        AppLog.i(TAG, "requestSuperTransformFriend, onError:" + error);
                        superTransformFriendLoadStatus.setValue(LoadStatus.FAILURE);
                    }
                });
    }

    /** Shows in the call's message list that the friend call waits for the other user. */
    public void sendLiveSuperToFriendWaitingMsg(boolean auto) {
        if (currentChatInfo == null) {
            return;
        }
        IMMessage message = MessageBuilder.newBuilder(currentChatInfo.getImUser().getUid())
                .builderLiveVideoTips(getApplication().getString(auto
                        ? R.string.living_super_trans_friend_waiting_auto : R.string.living_super_trans_friend_waiting))
                .build();
        message.msgType = ChatType.LIVE_SUPER_TO_FRIEND_WAITING;
        ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(message);
    }

    private boolean isFriend() {
        Integer status = friendStatus.getValue();
        return status != null && status == FRIEND_STATUS_FRIEND;
    }
}
