/*
 * A Lottie view that loops without end once started. startAnim and stopAnim simply play and cancel
 * it.
 */
package com.quarovex.live.module.shop;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The looping animation beside a shop item's hot tag.
 */
public class HotAnimView extends LottieAnimationView {

    public HotAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // -1 is Lottie's INFINITE repeat count.
        setRepeatCount(-1);
    }

    public void startAnim() {
        playAnimation();
    }

    public void stopAnim() {
        cancelAnimation();
    }
}
