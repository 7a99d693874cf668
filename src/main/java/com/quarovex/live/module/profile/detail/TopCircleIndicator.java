/*
 * Pins a banner CircleIndicator to the top edge when it is attached to a banner. getIndicatorView
 * builds wrap-content FrameLayout params, maps the configured gravity to start, center or end
 * combined with TOP, copies the four config margins and applies the params.
 */
package com.quarovex.live.module.profile.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.youth.banner.indicator.CircleIndicator;

public class TopCircleIndicator  extends CircleIndicator {
  public TopCircleIndicator(Context context) {
    super(context);
  }

  public TopCircleIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TopCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @NonNull
  @Override
  public View getIndicatorView() {
    // When the indicator is not attached, it returns itself with its existing layout params.
    if (config.isAttachToBanner()) {
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams
          (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
      // gravity 0: left, 1: center, 2: right; always at the top
      switch (config.getGravity()) {
        case 1:
          lp.gravity = Gravity.CENTER | Gravity.TOP;
          break;
        case 0:
          lp.gravity = Gravity.START | Gravity.TOP;
          break;
        case 2:
          lp.gravity = Gravity.END | Gravity.TOP;
          break;
      }
      lp.leftMargin = config.getMargins().leftMargin;
      lp.rightMargin = config.getMargins().rightMargin;
      lp.topMargin = config.getMargins().topMargin;
      lp.bottomMargin = config.getMargins().bottomMargin;
      setLayoutParams(lp);
    }
    return this;
  }

}
