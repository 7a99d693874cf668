/*
 * Runs a repeating group-match request loop tied to the screen lifecycle. onCreate loads the
 * postponement interval, onResume schedules matchTask on the handler, and onPause drops pending
 * and in-flight requests and asks the server to cancel. matchTask uses loadStatus as a gate: while
 * it is RUNNING a new run returns at once, and each response sets it back before deciding whether
 * to reschedule and with what delay. A result with at least two users is published, opens
 * GroupMatchLivingFragment with arguments from livingArguments, and is logged to analytics. The
 * acceleration flag selects the request mode, and outside accelerated mode every reschedule waits
 * postponingDelay.
 */
package com.quarovex.live.module.live.groupmatch;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.RandomMatchChildEntity;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppLog;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.LogUtil;
import unnamed.ServerClock;

public class GroupMatchViewModel extends CommonViewModel<DataRepository> {

    public static final String TAG = GroupMatchViewModel.class.getSimpleName();

    /**
     * Only RUNNING blocks matchTask; IDLE, SUCCESS and FAILURE all let the next run go ahead.
     */
    public MutableLiveData<LoadStatus> loadStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public SingleLiveEvent<RandomMatchEntity> matchResult = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> noticeEvent = new SingleLiveEvent<>();
    /**
     * Uses the looper of the constructing thread; matchTask runs there and calls setValue, which
     * LiveData permits only on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * Kept from onStart so that cancelMatch and the mode switches can abort the request in flight.
     */
    public HttpCall<BaseResponse<RandomMatchEntity>> matchCall;

    /**
     * 1 means accelerated; getDelayedTime treats any other value as default mode.
     */
    public int acceleration;//是否加速

    public long matchStartTime;   // 匹配开始时间 真实
    public long postponingDelay;  // 间隔时间

    public GroupMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public GroupMatchViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The config value is in seconds; for example, 5 becomes 5000 ms.
        postponingDelay = mModel.getUserConfig().getMultipleMatchPostponing() * 1000L;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the loop, which pairs with cancelMatch in onPause.
        startMatch(getDelayedTime(0));
    }


    @Override
    public void onPause() {
        super.onPause();
        cancelMatch();
    }


    private void retryMatch() {
        startMatch(getDelayedTime(2 * 1000));
    }


    private long getDelayedTime(long defaultDelayed) {
        // The default delay applies only when acceleration is 1. Example with postponingDelay
        // 5000: retryMatch waits 2000 ms when accelerated and 5000 ms otherwise.
        return acceleration != 1 ? postponingDelay : defaultDelayed;
    }


    public void startMatch(long delayed) {
        // Reset on every scheduling, so the duration logged on success includes the delay of the
        // last scheduling.
        matchStartTime = ServerClock.get().getRealTime();
        // Removing before posting keeps at most one pending matchTask on the handler.
        handler.removeCallbacks(matchTask);
        handler.postDelayed(matchTask, delayed);
    }


    public Runnable matchTask = () -> {
        if (loadStatus.getValue() != null && loadStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        Log.v(TAG, "RFLogger startMatch :autoMatchTask ");
        HashMap<String, String> map;
        loadStatus.setValue(LoadStatus.RUNNING);
        map = new HashMap<>();
        map.put("matchType", "1");
        map.put("acceleration", String.valueOf(acceleration));
        // Request mode 1 is always sent, and the acceleration flag is sent as its current number.
        mModel.getMatch("V3", map).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<RandomMatchEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<RandomMatchEntity>> call) {
                AppLog.i(TAG, "RFLogger startMatch,onStart : " + map.toString());
                matchCall = call;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> response) {
                if (response.isSuccess()) {
                    RandomMatchEntity randomMatchEntity = response.getData();
                    // Fewer than two users counts as no match: status goes back to IDLE and the
                    // request is retried with reason 3.
                    if (randomMatchEntity != null && randomMatchEntity.getUserList() != null && randomMatchEntity.getUserList().size() >= 2) {
                        AppLog.i(TAG, "startMatch,onSuccess:" + randomMatchEntity);
                        loadStatus.setValue(LoadStatus.SUCCESS);
                        matchResult.setValue(randomMatchEntity);
                        startContainerActivity(GroupMatchLivingFragment.class.getCanonicalName(), livingArguments(randomMatchEntity));
                        sendResultEvent(1, -1);
                        sendResultSuccess(randomMatchEntity);
                        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                    } else {
                        loadStatus.setValue(LoadStatus.IDLE);
                        startMatch(getDelayedTime(0));
                        sendResultEvent(0, 3);
                    }
                } else if (response.getCode() == 40001) {
                    LogUtil.i(TAG, "randomMatchLimit");
                    loadStatus.setValue(LoadStatus.IDLE);
                    sendResultEvent(0, 40001);
                } else if (response.getCode() == 40000) {
                    loadStatus.setValue(LoadStatus.IDLE);
                    startMatch(getDelayedTime(0));
                    sendResultEvent(0, 40000);
                } else if (response.getCode() == 20000) {
                    loadStatus.setValue(LoadStatus.IDLE);
                    noticeEvent.setValue(true);
                    sendResultEvent(0, 1);
                } else {
                    loadStatus.setValue(LoadStatus.IDLE);
                    // In accelerated mode other failures wait 60 s, while default mode still waits
                    // postponingDelay.
                    startMatch(getDelayedTime(60 * 1000));
                    sendResultEvent(0, 2);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<RandomMatchEntity>> call, HttpError error) {
                AppLog.i(TAG, "startMatch,onError:" + error);
                // A call aborted by cancelMatch or a mode switch also ends here; skipping it keeps
                // a deliberate cancel from restarting the loop.
                if (!call.isCanceled()) {
                    loadStatus.setValue(LoadStatus.FAILURE);
                    retryMatch();
                }
            }
        });
    };

    private void cancelMatch() {
        // Set to IDLE first so that the next start call is not blocked by the RUNNING gate.
        loadStatus.setValue(LoadStatus.IDLE);
        handler.removeCallbacks(matchTask);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        try {
            // Server-side cancel is fire-and-forget: every outcome is only logged, and any throw
            // while enqueuing is caught.
            mModel.cancelMatch("V3").enqueue(new HttpCallback<BaseResponse<Void>>() {
                @Override
                public void onStart(HttpCall<BaseResponse<Void>> call) {
                    AppLog.i(TAG, "cancelMatch,onStart");
                }

                @Override
                public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                    AppLog.i(TAG, "cancelMatch,onSuccess:" + response.toString());
                }

                @Override
                public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                    AppLog.i(TAG, "cancelMatch,onError:" + error);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** The call screen's arguments: the match's room as its session and the other matched users. */
    private Bundle livingArguments(RandomMatchEntity entity) {
        ArrayList<GroupMatchAvatar> avatars = new ArrayList<>();
        // Each matched user is copied into a new IMUser with only uid, nickname and avatar.
        for (RandomMatchChildEntity child : entity.getUserList()) {
            if (child.getUid() != getUserInfo().getUid()) {
                IMUser user = new IMUser();
                user.setUid(child.getUid());
                user.setNickname(child.getName());
                user.setAvatar(child.getAvatar());
                GroupMatchAvatar avatar = new GroupMatchAvatar();
                avatar.setImUser(user);
                avatars.add(avatar);
            }
        }
        Bundle bundle = new Bundle();
        // The success branch guarantees at least two entries, so get(0) exists; the first entry's
        // room id becomes the session.
        bundle.putString("bundle_session_id", entity.getUserList().get(0).getRoomId());
        bundle.putSerializable("bundle_data_random_match", avatars);
        return bundle;
    }

    public void setGroupMatchGuide(boolean isGroupMatchGuide) {
        mModel.setGroupMatchGuide(isGroupMatchGuide);
    }

    private void sendResultEvent(int result, int reason) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("result", result);
            // The success path passes -1, so "reason" appears only on failures.
            if (reason > 0) {
                jsonObject.put("reason", reason);
            }
            jsonObject.put("type", acceleration == 1 ? 2 : 1);//1为default，2为加速
            AnalyticsManager.getInstance().sendEvent("group_match_result", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void sendResultSuccess(RandomMatchEntity entity) {
        if (entity == null) return;
        try {
            if (entity.getUserList() != null && entity.getUserList().size() != 0) {
                ArrayList<RandomMatchChildEntity> list = entity.getUserList();
                boolean isHas = false;
                for (int i = 0; i < list.size(); i++) {
                    // is_real_person becomes false as soon as any entry has a non-empty room id.
                    // Example: three users with no room ids logs num 3 and is_real_person true.
                    if (!TextUtils.isEmpty(list.get(i).getRoomId())) {
                        isHas = true;
                        break;
                    }
                }
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("num", list.size());
                jsonObject.put("is_real_person", !isHas);
                jsonObject.put("type", acceleration == 1 ? 2 : 1);//1为default，2为加速
                long duration = ServerClock.get().getRealTime() - matchStartTime;
                jsonObject.put("duration", duration);
                AnalyticsManager.getInstance().sendEvent("groupmatch_group_succ", jsonObject);
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void startAccelerationMatch() {
        // The in-flight request is cancelled only when switching from default mode, then the next
        // run starts with no delay.
        if (acceleration == 0 && matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        loadStatus.setValue(LoadStatus.IDLE);
        acceleration = 1;
        startMatch(getDelayedTime(0));
        Log.e(TAG, ":autoMatchTask : startAccelerationMatch ");
    }

    public void startDefaultMatch() {
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        loadStatus.setValue(LoadStatus.IDLE);
        // Once acceleration is 0, getDelayedTime ignores the 0 passed below and the restart waits
        // postponingDelay.
        acceleration = 0;
        startMatch(getDelayedTime(0));
    }

    public int getGroupMatchPrice() {
        return mModel.getGroupMatchPrice();
    }

    public void addGroupMatchFreeMultipleCount() {
        mModel.setGroupMatchFreeMultipleCount(mModel.getGroupMatchFreeMultipleCount() + 1);
    }

    public int getGroupMatchFreeMultipleCount() {
        // Remaining free uses are the configured count minus those used, floored at zero. Example:
        // 3 configured and 5 used gives 0.
        return Math.max(mModel.getUserConfig().getFreeMultipleMatchCount() - mModel.getGroupMatchFreeMultipleCount(), 0);

    }
}
