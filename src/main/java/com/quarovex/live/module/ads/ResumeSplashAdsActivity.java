/*
 * Full-screen native splash ad shown on resume. The screen closes when a countdown ends, on the
 * skip action, or when the user returns after tapping the ad. initView disables WindowManager2
 * until finish re-enables it, reads the user config for the skip style and countdown length, shows
 * the ad and starts the timer. onDestroy cancels the timer and removes the cached splash ad.
 */
package com.quarovex.live.module.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.ActivityResumeSplashAdsBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;

import java.util.Locale;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;
import unnamed.WindowManager2;

public class ResumeSplashAdsActivity extends CommonMvvmActivity<ActivityResumeSplashAdsBinding, ResumeSplashViewModel> {

    private CountDownTimer mCountDownTimer;

    private UserConfigResponse mUserConfig;
    /**
     * isSkip comes from display style 1 in the user config; isClicked is set when the ad is tapped
     * and checked in onResume.
     */
    private boolean isSkip, isClicked;

    @Override
    public int initContentView() {
        return R.layout.activity_resume_splash_ads;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        WindowManager2.getInstance().setEnable(false);
        mUserConfig = LocalDataSourceImpl.getInstance().getUserConfig();
        // Only with style 1 does binding member g get a click listener that closes the screen
        // early; otherwise the remaining seconds are written out on each tick.
        isSkip = mUserConfig.getOpenScreenDisplayStyle() == 1;

        if (isSkip) {
            mBinding.g.setOnClickListener(v -> {
                cancelTimer();
                finishActivity();
            });
        }
        showAd();
        startTimer();
    }

    @Override
    public void finish() {
        super.finish();
        WindowManager2.getInstance().setEnable(true);
    }

    private void startTimer() {
        long endTime = mUserConfig.getCountdownTime();
        // A configured countdown of 0 falls back to 3 seconds. The value is in seconds and is
        // turned into milliseconds below, so 3 gives a 3000 ms timer that ticks each second.
        if (endTime == 0) {
            endTime = 3;
        }
        endTime *= 1000;
        mCountDownTimer = new CountDownTimer(endTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down: 2950 ms shows as 2.
                checkFinishTime(String.valueOf((int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                finishActivity();
            }
        };
        mCountDownTimer.start();
        mBinding.f.setProgress(100, endTime);
    }

    private void checkFinishTime(String secondLeft) {
        if (!isSkip) {
            // Locale.US keeps the digits ASCII, and 2 seconds left reads 2s.
            mBinding.h.setText(String.format(Locale.US, "%ss", secondLeft));
        }
    }

    private void cancelTimer() {
        // Nulling the timer makes a second call do nothing, since skip, return after a click and
        // onDestroy can each reach this.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    // back is ignored while the splash ad is shown
    @Override
    public void onBackPressed() {
    }

    @Override
    public Class<ResumeSplashViewModel> onBindViewModel() {
        return ResumeSplashViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ResumeSplashAdsActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void showAd() {
        showNativeDirect();
    }

    private void showNativeDirect() {
        // The ad goes into binding member c, which is made visible only once the ad reports it was
        // shown; the analytics event is sent at that point, and any exception from building or
        // sending it is logged.
        AdManager.getInstance().showNativeSplashAd("YOUR_NATIVE_AD_UNIT_ID", mBinding.c, new AdCallback() {
            @Override
            public void onClick() {
                super.onClick();
                // When the user comes back after the tap, onResume closes the screen.
                isClicked = true;
            }

            @Override
            public void onShow() {
                super.onShow();
                mBinding.c.setVisibility(View.VISIBLE);
                try {
                    JSONObject param = new JSONObject();
                    param.put("type", "2");
                    AnalyticsManager.getInstance().sendEvent("appstart_ad_show", param);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from closing an already destroyed screen, and the cached
        // splash ad for the same unit string is then removed.
        cancelTimer();
        AdManager.getInstance().removeNativeSplashAdCache("YOUR_NATIVE_AD_UNIT_ID", 1000);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isClicked) {
            cancelTimer();
            finishActivity();
        }
    }
}
