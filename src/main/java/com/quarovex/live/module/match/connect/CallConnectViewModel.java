/*
 * Holds the state behind the connecting screen: the matched user, a substitute user built from the
 * feed, the free-call outcome, and a preloaded transfer candidate. Each network call goes through
 * mModel with bindUntilDestroy and reports results by setting LiveData values or the public
 * callTransfer field. freeCall maps the server's remain, hasRealVideoCall, firstCall and showVideo
 * fields onto freeCallState, freeCallError and showVideoUrl, with freeCallInProgress blocking
 * overlapping requests. preloadCallTransfer picks the first recommended user who is neither the
 * matched user nor excluded, trying the friend list first and then the hot list. The timing
 * getters read server-supplied user config strings and fall back to fixed defaults.
 */
package com.quarovex.live.module.match.connect;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.response.FairyBoardResponseData;
import com.quarovex.live.data.source.http.response.FreeCallResponse;
import com.quarovex.live.data.source.http.response.FriendRecommendListResponse;
import com.quarovex.live.data.source.http.response.FriendRecommendResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import unnamed.AppLog;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.StringUtil;

public class CallConnectViewModel extends CommonViewModel<DataRepository> {
    public static final String LOG_TAG = "CallConnectViewModel";

    /**
     * The matched user; both transfer loaders read its uid, so it must be set before their
     * responses arrive.
     */
    public MutableLiveData<IMLiveUserWrapper> matchUserLive = new MutableLiveData<>();
    /**
     * Receives the substitute wrapper built by setDivertMatchUserLive; matchUserLive is not
     * changed by it.
     */
    public MutableLiveData<IMLiveUserWrapper> divertUserLive = new MutableLiveData<>();

    /**
     * Null until a loader finds a candidate; written from network callbacks and read through
     * getCallTransferWrapper.
     */
    public CallTransferWrapper callTransfer;
    /**
     * Set when a free-call request starts and cleared in both onSuccess and onError.
     */
    public boolean freeCallInProgress;
    public MutableLiveData<Pair<Boolean, Boolean>> freeCallState = new MutableLiveData<>(); //<是否播放免费视频，是否是首次通话>
    /**
     * Holds a code from 1 to 4 chosen by freeCall's branches; a failed response or a network error
     * changes only freeCallState.
     */
    public MutableLiveData<Integer> freeCallError = new MutableLiveData<>();
    /**
     * Set before freeCallState on the play paths, so an observer of freeCallState can already read
     * the URL.
     */
    public MutableLiveData<String> showVideoUrl = new MutableLiveData<>("");

    /**
     * A transfer candidate's price, friend type and user. source is set only on the
     * friend-recommendation path and is used for exposure reporting.
     */
    public static class CallTransferWrapper {
        public int price;
        public int friendType;
        public IMUser imUser;
        public Object source;

        public CallTransferWrapper(int price, int friendType, IMUser imUser) {
            this.price = price;
            this.friendType = friendType;
            this.imUser = imUser;
        }

        public CallTransferWrapper(int price, int friendType, IMUser imUser, Object source) {
            this.price = price;
            this.friendType = friendType;
            this.imUser = imUser;
            this.source = source;
        }

        public int getFriendType() {
            return friendType;
        }

        public IMUser getIMUser() {
            return imUser;
        }

        public int getPrice() {
            return price;
        }

        /**
         * Sends an exposure request through the app-wide IMViewModel only when source is a
         * FriendRecommendResponse, so hot-list candidates (null source) send nothing.
         */
        public void checkExposure(long api) {
            if (source instanceof FriendRecommendResponse) {
                FeedExposureRequest exposureRequest = new FeedExposureRequest("17");
                FeedExposureRequest.Info temp = FeedExposureRequest.Info.buildFriendRecommendInfo(api, (FriendRecommendResponse) source, "17");
                exposureRequest.getAnchors().add(temp);
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).sendFeedExposure(exposureRequest);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chat attach is true only between onResume and onPause.
        mModel.setChatAttach(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mModel.setChatAttach(false);
    }

    /**
     * Needs a matched user, otherwise returns silently. It builds a wrapper from
     * IMLiveUserWrapper.copy of the match value, puts divertUser into it and posts it to
     * divertUserLive.
     */
    public void setDivertMatchUserLive(IMUser divertUser) {
        IMLiveUserWrapper oldValue = matchUserLive.getValue();
        if (oldValue == null) {
            return;
        }
        IMLiveUserWrapper newValue = IMLiveUserWrapper.copy(oldValue);
        newValue.setImUser(divertUser);
        divertUserLive.setValue(newValue);
    }

    public void setMatchUserLive(IMLiveUserWrapper newValue) {
        matchUserLive.setValue(newValue);
    }

    public CallConnectViewModel(@NonNull Application application) {
        super(application);
    }

    public CallConnectViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Requests 12 feed users and uses only the first record; a failed response, an empty list or
     * an error posts nothing.
     */
    public void divertVideoCall() {
        mModel.getNewFeedUsers("V1", 12)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<NewFeedUserResponse>>() {

                    @Override
                    public void onStart(HttpCall<BaseResponse<NewFeedUserResponse>> call) {

                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<NewFeedUserResponse>> call, BaseResponse<NewFeedUserResponse> result) {
                        if (result.isSuccess() && result.getData() != null) {
                            List<NewFeedUserResponse.Records> newfeeds = result.getData().getRecords();
                            if (newfeeds != null && newfeeds.size() > 0) {
                                NewFeedUserResponse.Records newfeed = newfeeds.get(0);

                                setDivertMatchUserLive(IMUserFactory.createIMUser(newfeed));
                            }
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<NewFeedUserResponse>> call, HttpError e) {

                    }
                });
    }

    public void freeCall(long api) {
        // A second call while a request is pending is dropped without any callback.
        if (freeCallInProgress) {
            return;
        }
        freeCallInProgress = true;
        mModel.freeCalls("V1", api)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FreeCallResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<FreeCallResponse>> call) {

                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<FreeCallResponse>> call, BaseResponse<FreeCallResponse> result) {
                        freeCallInProgress = false;
                        if (result.isSuccess() && result.getData() != null) {
                            FreeCallResponse response = result.getData();
                            // With calls remaining, a video plays only if there was no real video
                            // call and a show-video URL exists; e.g. remain 2, hasRealVideoCall 0,
                            // firstCall 1 with a URL posts (true, true). An empty URL gives error
                            // 1, and an earlier real call gives error 3.
                            if (response.getRemain() > 0) {
                                if (response.getHasRealVideoCall() == 0) {
                                    if (!TextUtils.isEmpty(response.getShowVideo())) {
                                        // Example for the no-remaining branch: remain 0,
                                        // hasRealVideoCall 0, firstCall 0 with a URL posts (true,
                                        // false).
                                        showVideoUrl.setValue(response.getShowVideo());
                                        freeCallState.setValue(new Pair<>(true, response.getFirstCall() == 1));
                                    } else {
                                        // 没有采集到收视视频，结束通话
                                        freeCallState.setValue(new Pair<>(false, false));
                                        freeCallError.setValue(1);
                                    }
                                } else {
                                    // 已经有真实对话
                                    freeCallState.setValue(new Pair<>(false, false));
                                    // 已经有真实对话
                                    freeCallError.setValue(3);
                                }
                            } else if (response.getHasRealVideoCall() == 0 && response.getFirstCall() == 0) {
                                if (!TextUtils.isEmpty(response.getShowVideo())) {
                                    showVideoUrl.setValue(response.getShowVideo());
                                    freeCallState.setValue(new Pair<>(true, response.getFirstCall() == 1));
                                } else {
                                    // 没有采集到收视视频，结束通话
                                    freeCallState.setValue(new Pair<>(false, false));
                                    freeCallError.setValue(4);
                                }
                            } else {
                                // Any other case with no calls remaining (a real call, or
                                // firstCall not 0) ends with error 2.
                                freeCallState.setValue(new Pair<>(false, false));
                                // 次数已经用完
                                freeCallError.setValue(2);
                            }
                        } else {
                            // An unsuccessful or empty response posts (false, false) with no error
                            // code.
                            freeCallState.setValue(new Pair<>(false, false));
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<FreeCallResponse>> call, HttpError e) {
                        freeCallState.setValue(new Pair<>(false, false));
                        freeCallInProgress = false;
                    }

                });
    }

    /**
     * 预加载callTransfer
     */
    public void preloadCallTransfer(ArrayList<Long> excludeUids, int callType) {
        // callType 1 starts with the friend recommendations; any other value goes straight to the
        // hot list.
        if (callType == 1) {
            loadTransferFromFriend(excludeUids);
        } else {
            loadTransferFromPush(excludeUids);
        }
    }

    /**
     * Takes the first entry of page 1 (20 items) that is neither the matched user nor in
     * excludeUids; with no match it clears callTransfer and tries the hot list. onError only logs,
     * leaving callTransfer as it was.
     */
    private void loadTransferFromFriend(ArrayList<Long> excludeUids) {
        mModel.getFriendRecommend("V1", 1, 20)
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FriendRecommendListResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<FriendRecommendListResponse>> call) {
                        AppLog.i(LOG_TAG, "loadData, fetch onStart");
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<FriendRecommendListResponse>> call, BaseResponse<FriendRecommendListResponse> result) {
                        AppLog.i(LOG_TAG, "loadData,fetch, onSuccess:" + result.getData());
                        if (result.isSuccess()) {
                            FriendRecommendListResponse response = result.getData();
                            // The matched user's uid, so that user is never offered as their own
                            // transfer.
                            long myUid = matchUserLive.getValue().getImUser().getUid();
                            // 排除自己获取推荐的女生的情况
                            if (response.getList() != null && response.getList().size() > 0) {
                                for (FriendRecommendResponse item : response.getList()) {
                                    if (myUid == item.getUid()) {
                                        continue;
                                    }
                                    if (excludeUids != null && excludeUids.contains(item.getUid())) {
                                        continue;
                                    }
                                    // 选择第一个为callTransfer
                                    callTransfer = new CallTransferWrapper(item.getPrice(), item.getType(), IMUserFactory.createIMUser(item), item);
                                    return;
                                }
                            }
                        }
                        // 获取不到时，尝试从推送获取
                        callTransfer = null;
                        loadTransferFromPush(excludeUids);
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<FriendRecommendListResponse>> call, HttpError e) {
                        AppLog.i(LOG_TAG, "loadData, fetch onError:" + e);
                    }

                });
    }

    /**
     * Same selection rules as the friend path, but the wrapper has no source, and when nothing
     * qualifies callTransfer is left unchanged.
     */
    private void loadTransferFromPush(ArrayList<Long> excludeUids) {
        mModel.getFairyBoardHot("V1", 1, "AVATAR", "1")
                .bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<FairyBoardResponseData>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<FairyBoardResponseData>> call) {
                        AppLog.i(LOG_TAG, "loadData, fetch onStart");
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<FairyBoardResponseData>> call, BaseResponse<FairyBoardResponseData> result) {
                        AppLog.i(LOG_TAG, "loadData,fetch, onSuccess:" + result.getData());
                        if (result.isSuccess()) {


                            FairyBoardResponseData response = result.getData();
                            long myUid = matchUserLive.getValue().getImUser().getUid();
                            // 排除自己获取推荐的女生的情况
                            if (response.getRecords() != null && response.getRecords().size() > 0) {
                                for (FairyBoardResponseData.FairyBoardResponse item : response.getRecords()) {
                                    if (myUid == item.getUid()) {
                                        continue;
                                    }

                                    if (excludeUids != null && excludeUids.contains(item.getUid())) {
                                        continue;
                                    }
                                    // 选择第一个为callTransfer
                                    callTransfer = new CallTransferWrapper(item.getPrice(), item.getFriendType(), IMUserFactory.createIMUser(item));
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<FairyBoardResponseData>> call, HttpError e) {
                        AppLog.i(LOG_TAG, "loadData, fetch onError:" + e);
                    }

                });
    }

    /**
     * May return null or an earlier candidate until a loader finishes.
     */
    public CallTransferWrapper getCallTransferWrapper() {
        return callTransfer;
    }


    /**
     * 获取显示挂断按钮的时间（ms）
     */
    public long getShowBtnTime() {
        // Config holds seconds; "15" gives 15000 ms and an empty value keeps 20000.
        String showHungButtonTimeStr = getUserConfig().getAutoCallToShowHungTime();
        long showHungButtonTime = 20000;
        if (!TextUtils.isEmpty(showHungButtonTimeStr)) {
            // The product is computed in int before widening, so values above 2147483 seconds wrap
            // around.
            showHungButtonTime = Integer.parseInt(showHungButtonTimeStr) * 1000;
        }
        return showHungButtonTime;
    }

    /**
     * 获取响铃时间（ms）
     */
    public long getRingTime() {
        // Config holds comma-separated seconds, of which only the first is used; "25,40" gives
        // 25000 ms, and an empty or non-numeric first entry keeps 30000.
        String duration = getUserConfig().getSimulateCallRingTime();
        long ringTimeout = 30000;
        if (!TextUtils.isEmpty(duration)) {
            String[] times = duration.split(",");
            if (times != null && times.length > 0) {
                if (StringUtil.isNumeric(times[0])) {
                    ringTimeout = Integer.parseInt(times[0]) * 1000;
                }
            }

        }
        return ringTimeout;
    }

    /**
     * Passes the asset value, user info and chat attach flag straight through to the repository.
     */
    public int getUserAsset() {
        return mModel.getUserAsset();
    }

    @Override
    public UserInfoEntity getUserInfo() {
        return mModel.getUserInfo();
    }

    public void setChatAttach(boolean attach) {
        mModel.setChatAttach(attach);
    }

    /**
     * Reads the strategy switch from the user config.
     */
    public boolean isStrategyEnable() {
        return getUserConfig().isStrategyEnable();
    }
}
