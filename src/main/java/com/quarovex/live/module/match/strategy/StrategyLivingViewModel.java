/*
 * Holds state for a live video call with a matched user. It keeps LiveData for the matched user, a
 * transferred ("divert") user and the current live user, and tracks gift messages. onCreate
 * registers a command listener and a live-video message listener with the ChatStateManager
 * singleton, and onDestroy removes them. Received gifts from the live user go straight to
 * giftSentEvent. Sent gifts wait in pendingGiftMessages until a GIFT_SENT_SUCCESS command with the
 * same message id publishes them. preloadCallTransfer picks a transfer candidate from friend
 * recommendations or a hot list and falls back from the first to the second. Ring and hang-up
 * button delays come from the user config, with defaults.
 */
package com.quarovex.live.module.match.strategy;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.IMMessage;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.data.source.http.response.FriendRecommendListResponse;
import com.quarovex.live.data.source.http.response.FriendRecommendResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.match.party.LivePartViewModelUseCase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLog;
import unnamed.CheckUtils;
import unnamed.ChatStateManager;
import unnamed.CommandListener;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LiveVideoMessageListener;
import unnamed.StringHelper;

public class StrategyLivingViewModel extends CommonViewModel<DataRepository> {
    public final static String TAG = StrategyLivingViewModel.class.getSimpleName();

    public StrategyLivingViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
    public StrategyLivingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The user matched for this call. Both transfer loaders read its uid without a null check, so
     * it must be set before their responses arrive.
     */
    public MutableLiveData<IMLiveUserWrapper> matchUserLive = new MutableLiveData<>();
    /**
     * Carries wrappers with a replaced IMUser, so observers can show a transferred user.
     */
    public MutableLiveData<IMLiveUserWrapper> divertUserLive = new MutableLiveData<>();
    public LivePartViewModelUseCase livePartUseCase = new LivePartViewModelUseCase();


    public void setMatchUserLive(IMLiveUserWrapper userInfo) {
        matchUserLive.setValue(userInfo);
    }

    /**
     * Returns early when no match is set. Otherwise it builds the new value from
     * IMLiveUserWrapper.copy of the current match with the given IMUser.
     */
    public void setDivertMatchUserLive(IMUser imUser) {
        IMLiveUserWrapper wrapper = matchUserLive.getValue();
        if (wrapper == null) {
            return;
        }
        IMLiveUserWrapper newWrapper = IMLiveUserWrapper.copy(wrapper);
        newWrapper.setImUser(imUser);
        // 通知View显示转移后的用户信息，不更新matchUserLive
        divertUserLive.setValue(newWrapper);
    }
    /**
     * Publishes gift messages for display: received ones at once, sent ones only after the success
     * command.
     */
    public SingleLiveEvent<IMMessage> giftSentEvent = new SingleLiveEvent<>();
    /**
     * Keyed by msgId. Outgoing gifts are added here, and an entry is removed as soon as any
     * command naming its id arrives, whether success or not.
     */
    public Map<String, IMMessage> pendingGiftMessages = new HashMap<>();

    /**
     * Null until a preload finds a candidate. When the friend path finds none, the earlier value
     * is cleared and the hot list is tried.
     */
    public CallTransferWrapper callTransferWrapper;

    public CallTransferWrapper getCallTransferWrapper() {
        return callTransferWrapper;
    }

    /**
     * A callingType of 1 starts with friend recommendations, which fall back to the hot list. Any
     * other value goes straight to the hot list. A null usedUserList excludes only the current
     * match. The result lands asynchronously in callTransferWrapper.
     */
    public void preloadCallTransfer(ArrayList<Long> usedUserList, int callingType) {
        if (callingType == 1) {
            loadTransferFromFriend(usedUserList);
        } else {
            loadTransferFromPush(usedUserList);
        }
    }

    private void loadTransferFromFriend(ArrayList<Long> usedUserList) {
        DataRepository service = mModel;
        // Requests page 1 with 20 recommendations. bindUntilDestroy ties the call to this
        // ViewModel's lifetime.
        service.getFriendRecommend("V1", 1, 20).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FriendRecommendListResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FriendRecommendListResponse>> call) {
                AppLog.i(TAG, "loadData, fetch onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FriendRecommendListResponse>> call, BaseResponse<FriendRecommendListResponse> result) {
                AppLog.i(TAG, "loadData,fetch, onSuccess:" + result.getData());
                if (result.isSuccess()) {
                    FriendRecommendListResponse data = result.getData();
                    long crtUser = matchUserLive.getValue().getImUser().getUid();
                    if (data.getList() != null && data.getList().size() > 0) {
                        // The first item that is neither the matched user nor in usedUserList
                        // wins. For example, with [A (current match), B (used), C], C is chosen.
                        // The raw item is kept as sourceResponse for exposure reporting.
                        for (FriendRecommendResponse item : data.getList()) {
                            if (crtUser == item.getUid()) {
                                continue;
                            }
                            if (usedUserList != null && usedUserList.contains(item.getUid())) {
                                continue;
                            }
                            callTransferWrapper = new CallTransferWrapper(item.getPrice(), item.getType(),IMUserFactory.createIMUser(item), item);
                            return;
                        }
                    }
                }
                // Reached when the response failed, the list was null or empty, or every item was
                // excluded. On onError none of this runs, so an earlier candidate stays in place.
                callTransferWrapper = null;
                loadTransferFromPush(usedUserList);
            }

            @Override
            public void onError(HttpCall<BaseResponse<FriendRecommendListResponse>> call, HttpError error) {
                AppLog.i(TAG, "loadData, fetch onError:" + error);
            }
        });
    }
    private void loadTransferFromPush(ArrayList<Long> usedUserList) {
        DataRepository service = mModel;
        // Hot-list lookup. When nothing fits here, callTransferWrapper is not cleared.
        service.getFairyBoardHot("V1", 1, "AVATAR", "1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FairyBoardResponseData>> call) {
                AppLog.i(TAG, "loadData, fetch onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> result) {
                AppLog.i(TAG, "loadData,fetch, onSuccess:" + result.getData());
                if (result.isSuccess()) {
                    FairyBoardResponseData data = result.getData();
                    long crtUser = matchUserLive.getValue().getImUser().getUid();
                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                        for (FairyBoardResponseData.FairyBoardResponse item : data.getRecords()) {
                            if (crtUser == item.getUid()) {
                                continue;
                            }
                            if (usedUserList != null && usedUserList.contains(item.getUid())) {
                                continue;
                            }
                            // The three-argument constructor leaves sourceResponse null, so
                            // checkExposure does nothing for hot-list candidates.
                            callTransferWrapper = new CallTransferWrapper(item.getPrice(), item.getFriendType(),IMUserFactory.createIMUser(item));
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<FairyBoardResponseData>> call, HttpError error) {
                AppLog.i(TAG, "loadData, fetch onError:" + error);
            }
        });
    }
    /**
     * All callbacks are empty, so the outcome of the delete request is not observed.
     */
    public void deleteFreeCall(long toUid, String requestId) {
        DataRepository service = mModel;
        service.deleteFreeCalls("V1", toUid, requestId).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<EmptyResponse>> call) {

            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> result) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<EmptyResponse>> call, HttpError error) {

            }
        });
    }

    /**
     * A transfer candidate with price, friend type and IMUser. When it comes from friend
     * recommendations, it also keeps the raw response.
     */
    public static class CallTransferWrapper {
        public CallTransferWrapper(int price, int friendType, IMUser imUser, Object response) {
            this.price = price;
            this.friendType = friendType;
            this.imUser = imUser;
            this.sourceResponse = response;
        }

        public CallTransferWrapper(int price, int friendType, IMUser imUser) {
            this.price = price;
            this.friendType = friendType;
            this.imUser = imUser;
        }

        public int price;
        public int friendType;
        public IMUser imUser;
        public Object sourceResponse;

        public int getPrice() {
            return price;
        }

        public int getFriendType() {
            return friendType;
        }

        public IMUser getIMUser() {
            return imUser;
        }

        /**
         * Only candidates built from a FriendRecommendResponse send an exposure. It goes through
         * the app-wide IMViewModel with code "17" and the given statisticId.
         */
        public void checkExposure(long statisticId) {
            if (sourceResponse instanceof FriendRecommendResponse) {
                FeedExposureRequest request = new FeedExposureRequest("17");
                request.getAnchors().add(FeedExposureRequest.Info.buildFriendRecommendInfo(statisticId, (FriendRecommendResponse) sourceResponse, "17"));
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).sendFeedExposure(request);
            }
        }
    }

    /**
     * Takes the message id from an IMMessage or a String. Any other object is ignored.
     */
    public final CommandListener commandHandler = new CommandListener() {
        @Override
        public void onSimpleCommand(CmdType cmd, Object object) {
            String msgId;
            if (object instanceof IMMessage) {
                msgId = ((IMMessage) object).msgId;
            } else if (object instanceof String) {
                msgId = (String) object;
            } else {
                msgId = null;
            }
            if (msgId == null) return;
            IMMessage message = pendingGiftMessages.get(msgId);
            // An id that is not pending belongs to another message or was already handled.
            if (message == null) return;
            // The entry is removed before the command is checked. An INSUFFICIENT_BALANCE or any
            // other command therefore drops the pending gift without publishing it.
            pendingGiftMessages.remove(msgId);
            if (cmd == CmdType.GIFT_SENT_SUCCESS) {
                // 送出成功，发布保存的礼物消息
                giftSentEvent.setValue(message);
            } else if (cmd == CmdType.INSUFFICIENT_BALANCE) {
            }
        }
    };

    /**
     * The user of the current live session. liveVideoMsgHandler reads its uid without a null
     * check, so it must be set before messages arrive.
     */
    public MutableLiveData<IMLiveUserWrapper> liveUserWrapper = new MutableLiveData<>();
    public void setLiveUserWrapper(IMLiveUserWrapper imLiveUserWrapper) {
        liveUserWrapper.setValue(imLiveUserWrapper);
    }

    public LiveVideoMessageListener liveVideoMsgHandler = message -> {
        // Only messages whose conversation id equals the live user's uid are handled.
        if (CheckUtils.notNull(message) && message.convId == liveUserWrapper.getValue().getImUser().getUid()) {
            if (message.msgType == ChatType.GIFT) {
                // Received gifts are shown at once. Sent ones are held until the server confirms
                // them through commandHandler.
                if (message.direction == ChatDirection.RECV) {
                    giftSentEvent.setValue(message);
                } else {
                    pendingGiftMessages.put(message.msgId, message);
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered with a singleton, which is why onDestroy must remove both listeners;
        // otherwise the singleton keeps calling into this ViewModel.
        ChatStateManager.getInstance().addCommandHandler(commandHandler);
        ChatStateManager.getInstance().addLiveVideoMsgHandler(liveVideoMsgHandler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatStateManager.getInstance().removeCommandHandler(commandHandler);
        ChatStateManager.getInstance().removeLiveVideoMsgHandler(liveVideoMsgHandler);
    }

    /**
     * The default is 30 s. The config text is comma-separated, and only the first field is used,
     * in seconds. For example, "25,40" gives 25000 ms. A non-numeric first field keeps the
     * default.
     */
    public long getRingTime() {
        long ringTime = 30 * 1000;
        String simulationRingTimeText = getUserConfig().getSimulateCallRingTime();
        if (!TextUtils.isEmpty(simulationRingTimeText)) {
            String[] simulationRingTime = simulationRingTimeText.split(",");
            if ((simulationRingTime != null && simulationRingTime.length > 0) && StringHelper.isNumeric(simulationRingTime[0])) {
                ringTime = Integer.parseInt(simulationRingTime[0]) * 1000;
            }
        }
        return ringTime;
    }


    /**
     * Time in ms before the hang-up button is shown
     */
    public long getShowBtnTime() {
        // The config value is in seconds: "15" gives 15000, and empty or null keeps 20000. There
        // is no numeric check here, so Integer.parseInt throws NumberFormatException for
        // non-numeric text.
        String autoCallToShowHungTimeText = getUserConfig().getAutoCallToShowHungTime();
        long time = 20000;
        if (!TextUtils.isEmpty(autoCallToShowHungTimeText)) {
            time = Integer.parseInt(autoCallToShowHungTimeText) * 1000;
        }
        return time;
    }

    public void setChatAttach(boolean attach) {
        mModel.setChatAttach(attach);
    }
    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }
    public int getUserAsset() {
        return mModel.getUserAsset();
    }
}
