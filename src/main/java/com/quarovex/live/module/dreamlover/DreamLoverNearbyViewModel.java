/*
 * Drives a nearby-users feed: fetch() and loadMore() both go through loadData, which asks the
 * repository for ten feed users, drops any uid already in seenUids and posts the new batch on
 * users, while loadState and footerState report progress to the view. onCreate sets pendingFetch
 * and onResume consumes it, so the first fetch runs on the first resume after creation. Event-bus
 * handlers registered in onCreate turn unlock results into unlockedUid and limitReached, and both
 * reset pendingUid. freeCall and sayHi post their server outcomes to LiveData, and the remaining
 * getters read settings from the repository.
 */
package com.quarovex.live.module.dreamlover;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.UnLockedDreamLoverEvent;
import com.quarovex.live.data.eventbus.UnlockDreamLoverLimitEvent;
import com.quarovex.live.data.source.http.request.FeedExposureRequest;
import com.quarovex.live.data.source.http.request.SayHiRequest;
import com.quarovex.live.data.source.http.response.FreeCallResponse;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppLog;
import unnamed.ActionTracker;
import unnamed.HttpCall;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.HttpCallback;
import unnamed.ToastUtil;
import unnamed.DrawableUtil;
import unnamed.TaskExecutor;

/**
 * 梦幻少女附近页面
 */
public class DreamLoverNearbyViewModel extends CommonViewModel<DataRepository> {
    /**
     * Uses DreamLoverChildViewModel's simple name, so log lines from this class appear under that
     * name.
     */
    public static final String tag = DreamLoverChildViewModel.class.getSimpleName();

    /**
     * Set to 0 when a refresh starts, 1 when a load-more starts, 4 then 2 after a refresh reply, 2
     * after a load-more reply and 3 on error; loadData reads it to refuse a second start of the
     * same kind.
     */
    public SingleLiveEvent<Integer> loadState = new SingleLiveEvent<>();
    //加载更多footer的状态
    public SingleLiveEvent<Integer> footerState = new SingleLiveEvent<>();
    /**
     * Carries only the newly added batch, not the whole list; a refresh that returned records
     * posts null first so the view can clear before the new batch.
     */
    public SingleLiveEvent<ArrayList<NewFeedUserResponse.Records>> users = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> unlockedUid = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> limitReached = new SingleLiveEvent<>();
    /**
     * -1 means no uid is awaited; the unlock handler resets it on any unlock result, and the limit
     * handler resets it only when the event uid matches.
     */
    public long pendingUid = -1;

    public LiveData<VipStatusResponse> vipStatus;

    //toUid，用于查重
    public Set<Long> seenUids = new HashSet<>();

    /**
     * fetch sets it true; a reply with no new users clears it, and the next reply with new users
     * sets it again and resets footerState to 1.
     */
    public boolean refreshing;
    /**
     * True from enqueue until a callback runs, so any loadData call made meanwhile returns early
     * whatever loadState holds.
     */
    public boolean loading;
    /**
     * Starts true and onCreate sets it again, so exactly one fetch follows the next onResume.
     */
    public boolean pendingFetch = true;

    public SingleLiveEvent<IMUser> sayHiUser = new SingleLiveEvent<>();
    public SingleLiveEvent<Long> sayHiFailedUid = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> freeCallAllowed = new MutableLiveData<>();
    /**
     * Starts as an empty string and changes only when freeCall decides the call is allowed.
     */
    public MutableLiveData<String> showVideoUrl = new MutableLiveData<>("");

    public DreamLoverNearbyViewModel(@NonNull Application application) {
        super(application);

    }

    public DreamLoverNearbyViewModel(@NonNull Application application, DataRepository dataRepository) {
        super(application, dataRepository);
        // Only this constructor reads the repository's VIP LiveData; with the other constructor
        // vipStatus stays null until getVipLiveData creates a placeholder.
        vipStatus = mModel.getVipLiveResult();
    }

    /**
     * 去重
     *
     * @param users
     */
    private ArrayList<NewFeedUserResponse.Records> filterRepeat(List<NewFeedUserResponse.Records> users) {
        // Filters against seenUids and records each kept uid, so repeats inside one batch are
        // dropped too: with seenUids {5} and uids [5, 7, 7], the result is [7] and seenUids
        // becomes {5, 7}.
        ArrayList<NewFeedUserResponse.Records> newUsers = new ArrayList<>();
        for (NewFeedUserResponse.Records user : users) {
            if (!seenUids.contains(user.getUid())) {
                seenUids.add(user.getUid());
                newUsers.add(user);
            }
        }
        AppLog.i(tag, "loadData,filterRepeat:" + newUsers.size());
        return newUsers;
    }

    /**
     * 加载数据
     *
     * @param fetch 是否为下拉刷新
     */
    private void loadData(boolean fetch) {
        // A refresh is refused while state is 0 and a load-more while it is 1; a load-more during
        // a refresh gets past this check and is stopped by the loading flag below.
        Integer state = this.loadState.getValue();
        if (state != null) {
            //过滤，防止重复加载
            if (fetch && state == 0) {
                return;
            }
            if (!fetch && state == 1) {
                return;
            }
        }
        if (loading) {
            return;
        }

        //开始加载数据
        if (fetch) {
            // seenUids is cleared when the refresh starts, so the refreshed batch is not filtered
            // against users already shown.
            loadState.setValue(0);
            footerState.setValue(1);
            //刷新需要清空种子数据
            seenUids.clear();
        } else {
            loadState.setValue(1);
        }
        loading = true;
        mModel.getNewFeedUsers("V1", 10).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<NewFeedUserResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<NewFeedUserResponse>> call) {
                AppLog.i(tag, "loadData,fetch:"+fetch+",onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<NewFeedUserResponse>> call, BaseResponse<NewFeedUserResponse> response) {
                AppLog.i(tag, "loadData,fetch:"+fetch+",onSuccess:"+response.getData());
                loading = false;
                if (response.isSuccess()) {

                    if (response.getData() != null && response.getData().getRecords() != null && response.getData().getRecords().size() > 0) {
                        //下拉刷新，请求到了数据，需要清空数据
                        if (fetch) {
                            // Cleared only when the refresh returned at least one record, so an
                            // empty or failed refresh leaves the old list in place.
                            users.setValue(null);
                        }
                        ArrayList<NewFeedUserResponse.Records> newUsers = filterRepeat(response.getData().getRecords());


                        // Every record had already been seen, which is handled the same as an
                        // empty reply.
                        if (newUsers.size() == 0) {
                            //需要清空状态，防止继续加载
                            footerState.setValue(0);
                            refreshing = false;
                        } else {
                            if (!refreshing) {
                                footerState.setValue(1);
                                refreshing = true;
                            }

                            users.setValue(newUsers);
                        }
                    } else {
                        //需要清空状态，防止继续加载
                        footerState.setValue(0);
                        refreshing = false;
                    }
                }
                // A refresh posts 4 before 2; a reply whose isSuccess is false skips the list
                // handling but still reaches these states.
                if (fetch) {
                    loadState.setValue(4);
                }
                loadState.setValue(2);
            }

            @Override
            public void onError(HttpCall<BaseResponse<NewFeedUserResponse>> call, HttpError error) {
                AppLog.i(tag, "loadData,fetch:"+fetch+",onError:"+error);
                // footerState and refreshing are left unchanged, and since the guard only checks 0
                // and 1, state 3 lets either kind of load start again.
                loadState.setValue(3);
                loading = false;
            }
        });
    }

    /**
     * 初始加载卡片数据
     */
    public void fetch() {
        refreshing= true;
        loadData(true);
    }

    /**
     * 加载更多卡片数据
     */
    public void loadMore() {
        loadData(false);
    }

    public void freeCall(long uid) {
        mModel.freeCalls("V1", uid).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<FreeCallResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<FreeCallResponse>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<FreeCallResponse>> call, HttpError error) {
                freeCallAllowed.setValue(false);
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<FreeCallResponse>> call, BaseResponse<FreeCallResponse> response) {
                if (response.isSuccess() && response.getData() != null) {
                    FreeCallResponse freeCallResponse = response.getData();
                    // Allowed only when showVideo is non-empty and hasRealVideoCall is 0, and
                    // either remain is above 0 or firstCall is 0; for example remain 0 with
                    // firstCall 1 gives false.
                    if ((freeCallResponse.getRemain() > 0 && freeCallResponse.getHasRealVideoCall() == 0 && !TextUtils.isEmpty(freeCallResponse.getShowVideo()))
                            || (freeCallResponse.getRemain() <= 0 && freeCallResponse.getHasRealVideoCall() == 0 && freeCallResponse.getFirstCall() == 0 && !TextUtils.isEmpty(freeCallResponse.getShowVideo()))) {
                        showVideoUrl.setValue(freeCallResponse.getShowVideo());
                        freeCallAllowed.setValue(true);
                    } else {
                        freeCallAllowed.setValue(false);
                    }
                } else {
                    freeCallAllowed.setValue(false);
                }
            }
        });
    }

    public void sayHi(SayHiRequest sayHiRequest, IMUser user) {
        mModel.sayHi("V1", sayHiRequest).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {

            }

            @Override
            public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                super.onError(call, error);
                // The parent's error handling runs first, then the uid from the request is posted
                // as failed.
                sayHiFailedUid.setValue(sayHiRequest.getOtherUid());
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response != null) {
                    if (response.isSuccess()) {
                        // On success a say-hi message is sent for the user, a toast is shown on
                        // the UI thread and a tracking event is recorded.
                        LiveMessageSender.getInstance().sendSayHi(user.getUid(), user, 1001);
                        TaskExecutor.runOnUIThread(() -> ToastUtil.showShort(DrawableUtil.resourceString(R.string.say_hi_succeed)));
                        ActionTracker.getInstance().sendEvent("say_hi", user.getUid());
                    } else if (response.getCode() == 50004) {
                        sayHiUser.setValue(user);
                        sayHiFailedUid.setValue(sayHiRequest.getOtherUid());
                    } else {
                        sayHiFailedUid.setValue(sayHiRequest.getOtherUid());
                    }
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        pendingFetch = true;
        // The uid is posted only when the unlock succeeded, but pendingUid is reset whichever uid
        // the event carries.
        EventBus2.getDefault().register(this, UnLockedDreamLoverEvent.class, UnLockedDreamLoverEvent.class, event -> {
            if (event.success) {
                unlockedUid.setValue(event.uid);
            }
            pendingUid = -1;
        });

        EventBus2.getDefault().register(this, UnlockDreamLoverLimitEvent.class, UnlockDreamLoverLimitEvent.class, event -> {
            // The limit event is ignored unless it names the uid currently awaited.
            if (pendingUid == event.uid) {
                limitReached.setValue(true);
                pendingUid = -1;
            }
        });
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        // Never returns null; the placeholder created here is not fed by anything in this class.
        if (vipStatus == null) {
            vipStatus = new MutableLiveData<>();
        }
        return vipStatus;
    }

    /**
     * 发送曝光率
     */
    public void sendFeedExposure(@NonNull FeedExposureRequest request) {
        // Exposure reporting is handed to the IMViewModel held by the application's ViewModel
        // provider.
        IMViewModel imViewModel = VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.sendFeedExposure(request);
    }

    public int getAdStyle() {
        return mModel.getUserConfig().getFeedAdStyle();
    }

    public int getNearbyCallStyle() {
        return mModel.getUserConfig().getNearbyCallStyle();
    }

    public int getNearbySayHiStyle() {
        return mModel.getUserConfig().getNearbySayHiStyle();
    }

    public String getPageStyle() {
        return mModel.getUserConfig().getAbTestDiscoverPage();
    }

    /**
     * Always 0 for this page.
     */
    public int getCurrentPage() {
        return 0;
    }

    public boolean isStrategyEnable() {
        return mModel.getUserConfig().isStrategyEnable();
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    /**
     * Asks the repository on each call, unlike getVipLiveData, which returns the field stored at
     * construction.
     */
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes do not reload, because the flag is cleared until onCreate runs again.
        if (pendingFetch) {
            fetch();
            pendingFetch = false;
        }
    }
}
