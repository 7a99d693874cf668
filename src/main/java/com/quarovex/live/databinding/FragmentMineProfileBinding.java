package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.ui.widget.RoundCornerLayout;
import com.quarovex.live.ui.widget.SquircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Holds one final, non-null reference to each view the fragment_mine_profile layout gives an id.
 * The binding has no bindable variable, so there is no model getter or setter to keep in step with
 * the layout.
 */
public abstract class FragmentMineProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BannerAdLimitViewGroup bannerAdView;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RoundCornerLayout roundCornerLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final SquircleImageView squircleImageView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final Space space;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RoundCornerLayout roundCornerLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final RoundCornerLayout roundCornerLayout3;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final Space space4;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final Banner banner2;

  /**
   * Arguments are stored in the fields of the same name, in this fixed order. Many share a type:
   * eighteen TextView, thirteen ImageView, eleven ConstraintLayout, four Space and three each of
   * LottieAnimationView, RoundCornerLayout and AppCompatImageView. Passing textView2 and textView3
   * the other way round compiles but points each field at the other view. Any caller must match
   * this order position by position.
   */
  public FragmentMineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView, ImageView imageView2,
      ConstraintLayout constraintLayout, TextView textView2, FrameLayout frameLayout,
      BannerAdLimitViewGroup bannerAdView, LottieAnimationView lottieAnimationView,
      ImageView imageView3, Banner banner, CardView cardView, CircleIndicator circleIndicator,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ImageView imageView4, ConstraintLayout constraintLayout5,
      LottieAnimationView lottieAnimationView2, TextView textView3, LinearLayout linearLayout,
      ImageView imageView5, LinearLayout linearLayout2, TextView textView4,
      RoundCornerLayout roundCornerLayout, LottieAnimationView lottieAnimationView3,
      ImageView imageView6, TextView textView5, ConstraintLayout constraintLayout6,
      ImageView imageView7, TextView textView6, SquircleImageView squircleImageView,
      ImageView imageView8, ImageView imageView9, AppCompatImageView appCompatImageView,
      LinearLayout linearLayout3, LinearLayout linearLayout4, Space space, ImageView imageView10,
      TextView textView7, TextView textView8, TextView textView9, TextView textView10,
      FrameLayout frameLayout2, RoundCornerLayout roundCornerLayout2,
      ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8,
      ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10,
      RoundCornerLayout roundCornerLayout3, TextView textView11,
      ConstraintLayout constraintLayout11, NestedScrollView nestedScrollView,
      ImageView imageView11, TextView textView12, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView3, ImageView imageView12, TextView textView13,
      Space space2, Space space3, Space space4, ImageView imageView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17,
      AppCompatTextView appCompatTextView, TextView textView18, Banner banner2) {
    // The base class gets one slot for each observable value counted in _localFieldCount. Zero
    // means it watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.constraintLayout = constraintLayout;
    this.textView2 = textView2;
    this.frameLayout = frameLayout;
    this.bannerAdView = bannerAdView;
    this.lottieAnimationView = lottieAnimationView;
    this.imageView3 = imageView3;
    this.banner = banner;
    this.cardView = cardView;
    this.circleIndicator = circleIndicator;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView4 = imageView4;
    this.constraintLayout5 = constraintLayout5;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.textView3 = textView3;
    this.linearLayout = linearLayout;
    this.imageView5 = imageView5;
    this.linearLayout2 = linearLayout2;
    this.textView4 = textView4;
    this.roundCornerLayout = roundCornerLayout;
    this.lottieAnimationView3 = lottieAnimationView3;
    this.imageView6 = imageView6;
    this.textView5 = textView5;
    this.constraintLayout6 = constraintLayout6;
    this.imageView7 = imageView7;
    this.textView6 = textView6;
    this.squircleImageView = squircleImageView;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.appCompatImageView = appCompatImageView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.space = space;
    this.imageView10 = imageView10;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.frameLayout2 = frameLayout2;
    this.roundCornerLayout2 = roundCornerLayout2;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.constraintLayout10 = constraintLayout10;
    this.roundCornerLayout3 = roundCornerLayout3;
    this.textView11 = textView11;
    this.constraintLayout11 = constraintLayout11;
    this.nestedScrollView = nestedScrollView;
    this.imageView11 = imageView11;
    this.textView12 = textView12;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.imageView12 = imageView12;
    this.textView13 = textView13;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.imageView13 = imageView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.appCompatTextView = appCompatTextView;
    this.textView18 = textView18;
    this.banner2 = banner2;
  }

  /**
   * The binding component comes from DataBindingUtil's default, which may be null.
   */
  @NonNull
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot only takes effect when root is non-null. A null root always yields a detached
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the inflated root is not attached. Its layout_ attributes have no parent to be
   * resolved against.
   */
  @NonNull
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // All inflate overloads end here, keyed by R.layout.fragment_mine_profile, so the returned
    // binding always matches that layout.
    return ViewDataBinding.<FragmentMineProfileBinding>inflateInternal(inflater, R.layout.fragment_mine_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // This is the same as the call above with a null parent and attachToRoot false. The caller is
    // left to add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentMineProfileBinding>inflateInternal(inflater, R.layout.fragment_mine_profile, null, false, bindingComponent);
  }

  /**
   * The view is expected to be the root of an inflated fragment_mine_profile. This uses the
   * default binding component.
   */
  public static FragmentMineProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds because the lookup is keyed by R.layout.fragment_mine_profile.
    return (FragmentMineProfileBinding)bind(bindingComponent, view, R.layout.fragment_mine_profile);
  }
}
