package com.quarovex.live.module.live.random;

import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.RandomMatchEvent;
import com.quarovex.live.data.source.http.request.AdConfigRequest;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.EmptyResponse;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.RandomMatchLimit;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.module.live.BaseMatchViewModel;

import java.util.HashMap;

import unnamed.AdCallback;
import unnamed.AdLimitManager;
import unnamed.AdManager;
import unnamed.AppLog;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ServerClock;

/**
 * Drives the random match of the home page. A random match event (a tap on the page) asks the
 * page to start through startMatchEvent; the page then starts the request loop with
 * startAutoMatch. The loop sends one match request at a time and repeats while auto matching is
 * on, until a user is matched, the server reports a limit (40001) or too few diamonds (20000), or
 * cancelAutoMatch stops it.
 */
public class RandomMatchViewModel extends BaseMatchViewModel {

    public static final String TAG = "RandomMatchViewModel";
    private static final String REWARD_AD_UNIT = "YOUR_REWARD_AD_UNIT_ID";
    /** The page's bit of the match history red tip. */
    private static final int HISTORY_GUIDE_TYPE = 1;
    /** The gender filter position that filters nobody out. */
    private static final int GENDER_ALL = 2;

    public SingleLiveEvent<Boolean> startMatchEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<RandomMatchEntity> matchedUser = new SingleLiveEvent<>();
    public MutableLiveData<LoadStatus> matchStatus = new MutableLiveData<>(LoadStatus.IDLE);
    public MutableLiveData<Boolean> matchAnimating = new MutableLiveData<>(false);
    public SingleLiveEvent<Boolean> showTransparentDialogEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showGenderGuideEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showWatchAdEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<LoadStatus> unlockStatus = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> unlockGoldShortEvent = new SingleLiveEvent<>();
    /** Diamonds granted for a watched reward video; 0 when it closed without a reward. */
    public MutableLiveData<Integer> diamondReward = new MutableLiveData<>();

    public Handler handler = new Handler();
    public HttpCall<BaseResponse<RandomMatchEntity>> matchCall;
    public boolean autoMatching;
    /** The limit of the last 40001 reply; cleared by an unlock or once it expires. */
    public RandomMatchLimit matchLimit;
    private boolean hasGuideMatch;
    private boolean showRewardAd;
    /** Matches made with the filter on everyone since the gender guide was last shown. */
    private int genderBothMatchCount;
    /** Matches made since the last reward video offer. */
    private int rewardMatchCount;

    public RandomMatchViewModel(@NonNull Application application) {
        super(application);
    }

    public RandomMatchViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public final Runnable matchTask = () -> {
        if (!autoMatching) {
            return;
        }
        if (matchStatus.getValue() == LoadStatus.RUNNING) {
            return;
        }
        matchStatus.setValue(LoadStatus.RUNNING);
        HashMap<String, String> map = new HashMap<>();
        map.put("matchType", "0");
        map.put("gender", String.valueOf(getGenderSelectPosition()));
        mModel.getMatch("V3", map).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<RandomMatchEntity>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<RandomMatchEntity>> call) {
                // Kept so that cancelAutoMatch can abort the request.
                matchCall = call;
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<RandomMatchEntity>> call, BaseResponse<RandomMatchEntity> response) {
                if (!autoMatching) {
                    return;
                }
                RandomMatchEntity entity = response.getData();
                if (response.isSuccess()) {
                    if (entity != null && entity.getUserList() != null && !entity.getUserList().isEmpty()) {
                        AppLog.i(TAG, "match,onSuccess:" + entity);
                        stopLoop(LoadStatus.SUCCESS);
                        mModel.addRandomMatchCount();
                        mModel.addRandomMatchIndex();
                        mModel.setLastRandomMatchTime(ServerClock.get().getRealTime());
                        matchedUser.setValue(entity);
                        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                    } else {
                        // Nobody free yet: ask again shortly.
                        matchStatus.setValue(LoadStatus.IDLE);
                        startMatch(1000L);
                    }
                } else if (response.getCode() == 40001) {
                    AppLog.i(TAG, "randomMatchLimit");
                    stopLoop(LoadStatus.IDLE);
                    matchLimit = entity != null ? entity.getLimit() : null;
                    EventBus2.getDefault().send(matchLimit, RandomMatchLimit.class);
                } else if (response.getCode() == 20000) {
                    stopLoop(LoadStatus.IDLE);
                    showTransparentDialogEvent.setValue(true);
                } else {
                    matchStatus.setValue(LoadStatus.FAILURE);
                    startMatch(2000L);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<RandomMatchEntity>> call, HttpError error) {
                AppLog.i(TAG, "match,onError:" + error);
                // A cancelled request is not retried, or cancelAutoMatch would restart the loop.
                if (!call.isCanceled() && autoMatching) {
                    matchStatus.setValue(LoadStatus.FAILURE);
                    startMatch(2000L);
                }
            }
        });
    };

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus2.getDefault().register(this, RandomMatchEvent.class, RandomMatchEvent.class, event -> onRandomMatchEvent());
        EventBus2.getDefault().register(this, "token_stop_random_match", this::cancelAutoMatch);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAutoMatch();
        handler.removeCallbacksAndMessages(null);
        EventBus2.getDefault().unregister(this);
    }

    /**
     * A tap on the page asks to match. A limit that still holds is shown again instead; otherwise
     * the page is asked to start.
     */
    private void onRandomMatchEvent() {
        if (matchLimit != null && (matchLimit.getExpire() <= 0 || matchLimit.getExpire() > ServerClock.get().getRealTime())) {
            EventBus2.getDefault().send(matchLimit, RandomMatchLimit.class);
            return;
        }
        matchLimit = null;
        if (!autoMatching) {
            startMatchEvent.setValue(true);
        }
    }

    public void startAutoMatch() {
        if (autoMatching) {
            return;
        }
        autoMatching = true;
        matchAnimating.setValue(true);
        if (showRewardAd && AdManager.getInstance().hasReadyRewardAd(REWARD_AD_UNIT)) {
            showWatchAdEvent.setValue(true);
        }
        startMatch(0L);
    }

    /** Starts, or restarts, the loop after delay. */
    public void startMatch(long delay) {
        if (!autoMatching) {
            autoMatching = true;
            matchAnimating.setValue(true);
        }
        handler.removeCallbacks(matchTask);
        handler.postDelayed(matchTask, delay);
    }

    public void cancelAutoMatch() {
        if (!autoMatching) {
            return;
        }
        stopLoop(LoadStatus.IDLE);
        if (matchCall != null && !matchCall.isCanceled()) {
            matchCall.cancel();
        }
        mModel.cancelMatch("V3").enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                AppLog.i(TAG, "cancelMatch,onSuccess:" + response);
            }
        });
    }

    private void stopLoop(LoadStatus status) {
        autoMatching = false;
        handler.removeCallbacks(matchTask);
        matchStatus.setValue(status);
        matchAnimating.setValue(false);
    }

    /** Filtering by gender costs the gender price per match; matching everyone is free. */
    public boolean isMatchGoldEnough() {
        if (getGenderSelectPosition() == GENDER_ALL) {
            return true;
        }
        return getGold() >= mModel.getGenderPrice();
    }

    public int getGenderSelectPosition() {
        return mModel.getSelectPosition();
    }

    public void setSelectPosition(int position) {
        mModel.setSelectPosition(position);
    }

    public void addHistoryGuide() {
        mModel.addHistoryGuide(HISTORY_GUIDE_TYPE);
    }

    public boolean isRandomGuideKeepShow() {
        return "1".equals(getUserConfig().getRandomMatchExitDialogFlag()) && mModel.isRandomKeepGuideShow();
    }

    /** The first-purchase discount is offered to users who have not bought it. */
    public boolean requestFirstDiscount() {
        return !mModel.hasBuyDiscountProduct();
    }

    public void setHasGuideMatch(boolean hasGuideMatch) {
        this.hasGuideMatch = hasGuideMatch;
    }

    public void setShowRewardAd(boolean showRewardAd) {
        this.showRewardAd = showRewardAd;
        AdLimitManager.get().setShowRewardAd(showRewardAd);
    }

    /**
     * After a match with the filter on everyone: once the configured number of such matches is
     * reached, the gender guide is shown, at most once until setHasGuideMatch(false).
     */
    public void checkGenderSwitchGuide() {
        if (getGenderSelectPosition() != GENDER_ALL) {
            return;
        }
        genderBothMatchCount++;
        AdLimitManager.get().setGenderBothMaleCount(genderBothMatchCount);
        int needed = getUserConfig().getNumberOfGenderLeadMatches();
        if (needed > 0 && genderBothMatchCount >= needed && !hasGuideMatch) {
            hasGuideMatch = true;
            genderBothMatchCount = 0;
            AdLimitManager.get().setNeedGanderGuide(1);
            showGenderGuideEvent.setValue(true);
        }
    }

    /**
     * After a match: when the reward switch is on and the configured number of matches is reached,
     * the next matching offers the reward video.
     */
    public void checkShowRewardAd() {
        UserConfigResponse config = getUserConfig();
        if (!"1".equals(config.getIncentiveSwitchInMatch()) || !mModel.isRandomMatchAdEnable()) {
            return;
        }
        rewardMatchCount++;
        AdLimitManager.get().setRewardBothCount(rewardMatchCount);
        int needed = parseInt(config.getNumberConsecutiveMatches(), 0);
        if (needed > 0 && rewardMatchCount >= needed) {
            rewardMatchCount = 0;
            setShowRewardAd(true);
        }
    }

    /**
     * Loads the reward video. When one is watched and closed, the server grants its diamonds,
     * which reach diamondReward.
     */
    public void needToLoadRewardAd() {
        if (!mModel.isRandomMatchAdEnable()) {
            return;
        }
        AdManager.getInstance().cacheRewardAd(REWARD_AD_UNIT, new AdCallback() {
            @Override
            public void onLoaded() {
                if (autoMatching && showRewardAd) {
                    showWatchAdEvent.setValue(true);
                }
            }

            @Override
            public void onClosed() {
                requestAdReward();
            }
        });
    }

    private void requestAdReward() {
        mModel.getAdReward("V1", new AdConfigRequest()).bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<AdRewardResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<AdRewardResponse>> call, BaseResponse<AdRewardResponse> response) {
                int gold = response.isSuccess() && response.getData() != null ? response.getData().getGold() : 0;
                if (gold > 0) {
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                }
                diamondReward.setValue(gold);
            }

            @Override
            public void onError(HttpCall<BaseResponse<AdRewardResponse>> call, HttpError error) {
                diamondReward.setValue(0);
            }
        });
    }

    /** Pays the limit's diamonds to match again at once. */
    public void unlockRandomMatch() {
        if (matchLimit != null && getGold() < matchLimit.getGold()) {
            unlockGoldShortEvent.setValue(true);
            return;
        }
        mModel.unlockRandomMatch("V3").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<EmptyResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<EmptyResponse>> call) {
                unlockStatus.setValue(LoadStatus.RUNNING);
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<EmptyResponse>> call, BaseResponse<EmptyResponse> response) {
                if (response.isSuccess()) {
                    matchLimit = null;
                    unlockStatus.setValue(LoadStatus.SUCCESS);
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                } else if (response.getCode() == 20000) {
                    unlockStatus.setValue(LoadStatus.IDLE);
                    unlockGoldShortEvent.setValue(true);
                } else {
                    unlockStatus.setValue(LoadStatus.FAILURE);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<EmptyResponse>> call, HttpError error) {
                unlockStatus.setValue(LoadStatus.FAILURE);
            }
        });
    }

    private static int parseInt(String value, int fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
