/*
 * Shows one Lottie view centred in the header: onMoving scrubs the pull animation by the pull
 * percent, onStartAnimator switches to the refresh animation looping without end, and onFinish
 * stops it and rewinds to the pull animation at frame zero for the next pull. mRefreshing marks
 * the span between start and finish, during which pulling and animation changes leave the loop
 * alone.
 */
package com.quarovex.live.ui.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.quarovex.live.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-to-refresh header with two Lottie animations: the pull animation follows the finger while
 * the list is pulled down, the refresh animation loops while the list refreshes.
 */
public class BekiRefreshHeader extends SimpleComponent implements RefreshHeader {

    private final LottieAnimationView mAnimationView;
    @RawRes
    private int mPullAnimation = R.raw.refresh_loading;
    @RawRes
    private int mRefreshAnimation = R.raw.refresh_loading;
    private boolean mRefreshing;

    public BekiRefreshHeader(Context context) {
        this(context, null);
    }

    public BekiRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        mAnimationView = new LottieAnimationView(context);
        // The animation is 48 dp square with a quarter of that above and below; at density 3 that
        // is 144 px, 36 px padding and a minimum height of 216 px.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        int padding = size / 4;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setPadding(0, padding, 0, padding);
        addView(mAnimationView, params);
        mAnimationView.setAnimation(mPullAnimation);
        setMinimumHeight(size + 2 * padding);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The raw Lottie files of the pull and the refresh animation. */
    public void setLottieAnimation(@RawRes int pullAnimation, @RawRes int refreshAnimation) {
        mPullAnimation = pullAnimation;
        mRefreshAnimation = refreshAnimation;
        // While refreshing the running loop is kept; the new pull animation is loaded by onFinish.
        if (!mRefreshing) {
            mAnimationView.setAnimation(pullAnimation);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (isDragging && !mRefreshing) {
            // Percent passes 1 when the header is pulled past its height, so it is capped at the
            // last frame.
            mAnimationView.setProgress(Math.min(1f, percent));
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mRefreshing = true;
        mAnimationView.setAnimation(mRefreshAnimation);
        mAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mRefreshing = false;
        mAnimationView.cancelAnimation();
        mAnimationView.setRepeatCount(0);
        mAnimationView.setAnimation(mPullAnimation);
        mAnimationView.setProgress(0f);
        // Zero asks the refresh layout for no extra delay before it closes the header.
        return 0;
    }
}
