/*
 * Counts finished taps that pass through this frame on their way to the banner ad inside it. After
 * every limitAction of them, it asks the listener for a fresh ad with a chance of showRate in 100.
 * The listener, limit and rate are plain setters that can change at any time, and a limit of zero
 * or less turns counting off.
 */
package com.quarovex.live.module.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Holds a banner ad and counts the taps on it. After limitAction taps it asks its listener, with
 * the chance showRate in 100, to load a new ad.
 */
public class BannerAdLimitViewGroup extends FrameLayout {

    public interface LimitListener {
        void refreshBannerAd();
    }

    private final Random mRandom = new Random();
    private LimitListener mLimitListener;
    private int mLimitAction;
    private int mShowRate = 100;
    private int mClickCount;

    public BannerAdLimitViewGroup(Context context) {
        super(context);
    }

    public BannerAdLimitViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitListener(LimitListener listener) {
        mLimitListener = listener;
    }

    public void setLimitAction(int limitAction) {
        mLimitAction = limitAction;
    }

    public void setShowRate(int showRate) {
        mShowRate = showRate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_UP is counted, so a tap adds one however many move events it carries.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && mLimitAction > 0) {
            mClickCount++;
            if (mClickCount >= mLimitAction) {
                mClickCount = 0;
                // nextInt(100) gives 0 to 99, so a rate of 30 refreshes on 30 of those values, 100
                // or more always refreshes, and 0 or less never does. The count has already reset,
                // even when no listener is set or the roll misses.
                if (mLimitListener != null && mRandom.nextInt(100) < mShowRate) {
                    mLimitListener.refreshBannerAd();
                }
            }
        }
        // The super call leaves interception as FrameLayout decides, so this group only watches
        // touches and does not take them from the ad.
        return super.onInterceptTouchEvent(ev);
    }
}
