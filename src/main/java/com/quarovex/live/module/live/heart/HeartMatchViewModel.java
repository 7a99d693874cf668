/*
 * Runs heart matching for the page, one request per scheduled run: startAutoMatch turns on
 * autoMatching and posts matchRunnable on the handler. Each run fetches one match result and
 * publishes the list, or sets limitReached and stops auto matching. A failed run schedules itself
 * again through retryMatch. A successful run schedules nothing, so the next request waits for
 * startMatch from onResume, startAutoMatch or a failed unlock. loadStatus blocks overlapping
 * requests and feeds the overlay's status. Bus tokens sent from elsewhere start matching, stop it
 * or mark the limit as reached.
 */
package com.quarovex.live.module.live.heart;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quarovex.live.data.source.http.response.HeartMatchCountResponse;
import com.quarovex.live.data.source.http.response.HeartMatchData;
import com.quarovex.live.data.source.http.response.HeartMatchResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.live.BaseMatchViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppLog;
import unnamed.HeartMatchConfig;
import unnamed.HttpCall;
import unnamed.EventBus2;
import unnamed.HttpCallback;

public class HeartMatchViewModel extends BaseMatchViewModel {

    public static final String TAG = "HeartMatchViewModel";
    /**
     * Fired from the start-match bus token only when the limit is not reached; the fragment
     * answers it by opening the matching overlay.
     */
    public SingleLiveEvent<Boolean> matchStartEvent = new SingleLiveEvent<>();

    public LiveData<UserInfoEntity> userInfo;
    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    /**
     * A single event, so an observer gets each list once; the fragment also reads getValue() when
     * a call connects.
     */
    public SingleLiveEvent<ArrayList<HeartMatchData>> matchList = new SingleLiveEvent<>();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the ViewModel; match runs and unlock retries both go through it.
     */
    public Handler handler = new Handler();
    public MutableLiveData<Boolean> autoMatching = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> limitReached = new MutableLiveData<>(false);
    // Requests the next heart match while auto matching is on and no request is running
    public Runnable matchRunnable = () -> {
        // Unboxed directly; the field starts as false, so it stays non-null unless something sets
        // null.
        if (!autoMatching.getValue()) {
            return;
        }
        // onResume and startAutoMatch can both schedule a run, so a run that finds a request in
        // flight does nothing.
        if (loadStatus.getValue() != null && loadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        loadStatus.setValue(LoadStatus.RUNNING);
        HashMap<String, String> hashMap = new HashMap<>();
        // Increments the stored match index before each request; the fragment reports that index
        // in its click analytics.
        mModel.addHeartMatchIndex();
        // The call is bound to ON_PAUSE, so a pause drops it without a callback; onPause resets
        // RUNNING for that reason.
        mModel.heatMatchList("V1", hashMap).bindToLifecycle(this, Lifecycle.Event.ON_PAUSE).enqueue(new HttpCallback<BaseResponse<HeartMatchResponse>>() {
            @Override
            public void onError(HttpCall<BaseResponse<HeartMatchResponse>> call, HttpError error) {
                AppLog.i(TAG, "heatMatch,onError" + ":" + error);
                loadStatus.setValue(LoadStatus.FAILURE);
                // Reschedules after the larger of 2000 ms and the configured waiting time.
                retryMatch();
            }

            @Override
            public void onStart(HttpCall<BaseResponse<HeartMatchResponse>> call) {
                AppLog.i(TAG, "heatMatch,onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<HeartMatchResponse>> call, BaseResponse<HeartMatchResponse> response) {
                if (response.isSuccess() && response.getCode() == 0) {
                    AppLog.i(TAG, "heatMatch,onSuccess" + ":" + response.toString());
                    if (response.getData() != null) {
                        if (response.getData().getResult() != null && response.getData().getResult().size() > 0) {
                            // Only the first entry feeds HeartMatchConfig, and the limit is
                            // checked after that update, so the match that reaches the limit is
                            // never published.
                            HeartMatchData matchData = response.getData().getResult().get(0);
                            HeartMatchConfig.setConfig(matchData);
                            boolean checkHeartMatchLimit = HeartMatchConfig.checkHeartMatchLimit();
                            if (checkHeartMatchLimit) {
                                cancelAutoMatch();
                                limitReached.setValue(true);
                            } else {
                                matchList.setValue(response.getData().getResult());
                            }
                        }
                    }
                    // Also reached when data or the result list is empty; nothing reschedules in
                    // that case.
                    loadStatus.setValue(LoadStatus.SUCCESS);
                } else if (response.getCode() == 40004) {
                    // Code 40004 goes back to IDLE without a retry, so matching stays idle until
                    // the next startMatch.
                    loadStatus.setValue(LoadStatus.IDLE);
                } else {
                    // Any other response goes down the error path, which means FAILURE plus a
                    // retry.
                    onError(call, new HttpError("success response,but empty data"));
                }
            }
        });
    };

    public HeartMatchViewModel(@NonNull Application application) {
        super(application);
    }

    private void retryMatch() {
        startMatch(2000);
    }

    private void startMatch(long delay) {
        // Removing the pending run first keeps at most one run queued, however often this is
        // called.
        handler.removeCallbacks(matchRunnable);
        //等待时间后再重新匹配
        long waitingTime = getUserConfig().getHeartbeatMatchWaitingTime() * 1000;
        // A waiting time of 3 s gives 3000 ms for both startMatch(0) and a retry. A waiting time
        // of 0 gives an immediate run, or 2000 ms on a retry.
        long max = Math.max(waitingTime, delay);
        handler.postDelayed(matchRunnable, max);
    }

    /**
     * Leaves a queued run in place; when it fires it sees autoMatching false and returns.
     */
    public void cancelAutoMatch() {
        if (!autoMatching.getValue()) {
            return;
        }
        autoMatching.setValue(false);
        loadStatus.setValue(LoadStatus.IDLE);
    }

    public void fetchHeartbeatLimit() {
        // Errors are ignored, so limitReached keeps its last value when the count fails to load.
        mModel.getHeartMatchCount("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<HeartMatchCountResponse>>() {
            @Override
            public void onSuccess(HttpCall<BaseResponse<HeartMatchCountResponse>> call, BaseResponse<HeartMatchCountResponse> response) {
                if (response.isSuccess() && response.getCode() == 0) {
                    HeartMatchCountResponse countResponse = response.getData();
                    HeartMatchConfig.setConfig(countResponse);
                    limitReached.setValue(HeartMatchConfig.checkHeartMatchLimit());
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<HeartMatchCountResponse>> call, HttpError error) {
            }

            @Override
            public void onStart(HttpCall<BaseResponse<HeartMatchCountResponse>> call) {
            }
        });
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // A fallback for callers that come before onCreate, which replaces the field with the
        // repository's LiveData.
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
        }
        return userInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears the auto-unlock state first, so the limit check sees the config after that reset.
        EventBus2.getDefault().register(this, "token_start_heart_match_new", () -> {
            HeartMatchConfig.clearAutoUnlock();
            if (!HeartMatchConfig.checkHeartMatchLimit()) {
                matchStartEvent.setValue(true);
            }
        });
        EventBus2.getDefault().register(this, "token_stop_heart_match", () -> cancelAutoMatch());
        fetchHeartbeatLimit();
        userInfo = ((DataRepository) mModel).getLiveUserInfo();
        EventBus2.getDefault().register(this, "token_heart_match_limit_new", () -> {
            cancelAutoMatch();
            limitReached.setValue(true);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The in-flight request is dropped on pause, so let the next run after resume proceed.
        if (loadStatus.getValue() == LoadStatus.RUNNING) {
            loadStatus.setValue(LoadStatus.IDLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Does nothing visible unless autoMatching is still true, because the run checks that flag
        // first.
        startMatch(0);
    }

    public void startAutoMatch() {
        // Prevents a second start from resetting the state or queueing another run while matching
        // is on.
        if (autoMatching.getValue()) {
            return;
        }
        autoMatching.setValue(true);
        startMatch(0);
    }

    public void unLockUser(HeartMatchData data) {
        unLockUser(data, 0);
    }

    private void unLockUser(HeartMatchData data, int retryCount) {
        mModel.heatMatchUnlock("V1", new HeartbeatUnlockRequest(data.getMatchedUid())).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {

            @Override
            public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                if (retryCount < 3) {
                    // retryCount starts at 0 and retries while it is below 3, so a failing unlock
                    // is tried 4 times, 1500 ms apart, before startMatch(0).
                    handler.postDelayed(() -> unLockUser(data, retryCount + 1), 1500);
                } else {
                    startMatch(0);
                }
                AppLog.i(TAG, "unLockUser,onError");
            }

            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
                AppLog.i(TAG, "unLockUser,onStart");
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                if (response.isSuccess() && response.getCode() == 0) {
                    data.setLock(false);
                    // Setting SUCCESS lets the overlay's status observer refresh after the unlock.
                    loadStatus.setValue(LoadStatus.SUCCESS);
                    AppLog.i(TAG, "unLockUser,onSuccess");
                } else if (response.getCode() == 20000) {
                    // Code 20000 is logged as balance not enough; the status is set to SUCCESS,
                    // but the entry stays locked and no retry happens.
                    loadStatus.setValue(LoadStatus.SUCCESS);
                    AppLog.i(TAG, "unLockUser,balance not enough");
                } else {
                    // Other codes use the retry path above.
                    onError(call, new HttpError("fail"));
                }
            }
        });
    }

    public HeartMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }
}
