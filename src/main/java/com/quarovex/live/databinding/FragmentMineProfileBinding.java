/*
 * Gives typed access to the views of R.layout.fragment_mine_profile, with one final field per
 * exposed view and no binding variables. Code that fills the profile screen therefore writes to
 * these views directly instead of setting a model. The static inflate and bind factories delegate
 * to ViewDataBinding, which builds the layout's concrete binding and passes the located views into
 * the constructor, where they are stored by position. Callers must inflate or bind first and then
 * read the fields; the views stay owned by the inflated hierarchy, and the binding only holds
 * references to them.
 */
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

public abstract class FragmentMineProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * Uses the same BannerAdLimitViewGroup type that the message screen exposes as bannerAd.
   */
  @NonNull
  public final BannerAdLimitViewGroup bannerAdContainer;

  @NonNull
  public final LottieAnimationView vipAnimation;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * A carousel from the com.youth.banner library. Its CircleIndicator, bannerIndicator, is kept as
   * a separate field, and this class does not connect the two.
   */
  @NonNull
  public final Banner bannerCarousel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ConstraintLayout walletLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final LottieAnimationView lottieAnimationView2;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView textView4;

  /**
   * RoundCornerLayout is also the type of roundCornerLayout2 and videoCard, so these three fields
   * can be told apart only by name, not by type.
   */
  @NonNull
  public final RoundCornerLayout photoCard;

  @NonNull
  public final LottieAnimationView onlineAnimation;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final SquircleImageView squareAvatar;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Space draws nothing, so this field and space2 to space4 are useful only for changing
   * visibility or size at run time.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView visitorsCountText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final FrameLayout coinLayout;

  @NonNull
  public final RoundCornerLayout roundCornerLayout2;

  @NonNull
  public final ConstraintLayout tab1Layout;

  @NonNull
  public final ConstraintLayout tab4Layout;

  @NonNull
  public final ConstraintLayout tab3Layout;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final RoundCornerLayout videoCard;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The page's scroll container; scrolling the screen to a position, such as back to the top, goes
   * through this reference.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView chatIcon;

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
  public final TextView ageText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final TextView hintText;

  /**
   * A second Banner, independent of bannerCarousel; each one keeps its own adapter and indicator
   * state.
   */
  @NonNull
  public final Banner banner2;

  /**
   * Views are paired with fields by position. Long runs of parameters share a type (TextView,
   * ImageView, ConstraintLayout, LinearLayout, Space), so swapping two of them still compiles but
   * wires the wrong view to a field. Any change to this list must match the order in which the
   * concrete binding passes its views.
   */
  public FragmentMineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView coverImage, ImageView imageView2,
      ConstraintLayout infoLayout, TextView textView2, FrameLayout videoContainer,
      BannerAdLimitViewGroup bannerAdContainer, LottieAnimationView vipAnimation,
      ImageView settingsIcon, Banner bannerCarousel, CardView cardView, CircleIndicator bannerIndicator,
      ConstraintLayout walletLayout, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, ImageView shopIcon, ConstraintLayout constraintLayout5,
      LottieAnimationView lottieAnimationView2, TextView balanceText, LinearLayout statsLayout,
      ImageView editIcon, LinearLayout followLayout, TextView textView4,
      RoundCornerLayout photoCard, LottieAnimationView onlineAnimation,
      ImageView imageView6, TextView textView5, ConstraintLayout constraintLayout6,
      ImageView verifyIcon, TextView weightText, SquircleImageView squareAvatar,
      ImageView cameraIcon, ImageView imageView9, AppCompatImageView backIcon,
      LinearLayout linearLayout3, LinearLayout linearLayout4, Space space, ImageView imageView10,
      TextView textView7, TextView visitorsCountText, TextView followingText, TextView coinsText,
      FrameLayout coinLayout, RoundCornerLayout roundCornerLayout2,
      ConstraintLayout tab1Layout, ConstraintLayout tab4Layout,
      ConstraintLayout tab3Layout, ConstraintLayout constraintLayout10,
      RoundCornerLayout videoCard, TextView noticeText,
      ConstraintLayout footerLayout, NestedScrollView scrollView,
      ImageView imageView11, TextView textView12, AppCompatImageView appCompatImageView2,
      AppCompatImageView chatIcon, ImageView imageView12, TextView textView13,
      Space space2, Space space3, Space space4, ImageView imageView13, TextView textView14,
      TextView ageText, TextView heightText, TextView textView17,
      AppCompatTextView appCompatTextView, TextView hintText, Banner banner2) {
    // The base class receives the component, the root and the number of observable local fields
    // before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.imageView2 = imageView2;
    this.infoLayout = infoLayout;
    this.textView2 = textView2;
    this.videoContainer = videoContainer;
    this.bannerAdContainer = bannerAdContainer;
    this.vipAnimation = vipAnimation;
    this.settingsIcon = settingsIcon;
    this.bannerCarousel = bannerCarousel;
    this.cardView = cardView;
    this.bannerIndicator = bannerIndicator;
    this.walletLayout = walletLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.shopIcon = shopIcon;
    this.constraintLayout5 = constraintLayout5;
    this.lottieAnimationView2 = lottieAnimationView2;
    this.balanceText = balanceText;
    this.statsLayout = statsLayout;
    this.editIcon = editIcon;
    this.followLayout = followLayout;
    this.textView4 = textView4;
    this.photoCard = photoCard;
    this.onlineAnimation = onlineAnimation;
    this.imageView6 = imageView6;
    this.textView5 = textView5;
    this.constraintLayout6 = constraintLayout6;
    this.verifyIcon = verifyIcon;
    this.weightText = weightText;
    this.squareAvatar = squareAvatar;
    this.cameraIcon = cameraIcon;
    this.imageView9 = imageView9;
    this.backIcon = backIcon;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.space = space;
    this.imageView10 = imageView10;
    this.textView7 = textView7;
    this.visitorsCountText = visitorsCountText;
    this.followingText = followingText;
    this.coinsText = coinsText;
    this.coinLayout = coinLayout;
    this.roundCornerLayout2 = roundCornerLayout2;
    this.tab1Layout = tab1Layout;
    this.tab4Layout = tab4Layout;
    this.tab3Layout = tab3Layout;
    this.constraintLayout10 = constraintLayout10;
    this.videoCard = videoCard;
    this.noticeText = noticeText;
    this.footerLayout = footerLayout;
    this.scrollView = scrollView;
    this.imageView11 = imageView11;
    this.textView12 = textView12;
    this.appCompatImageView2 = appCompatImageView2;
    this.chatIcon = chatIcon;
    this.imageView12 = imageView12;
    this.textView13 = textView13;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.imageView13 = imageView13;
    this.textView14 = textView14;
    this.ageText = ageText;
    this.heightText = heightText;
    this.textView17 = textView17;
    this.appCompatTextView = appCompatTextView;
    this.hintText = hintText;
    this.banner2 = banner2;
  }

  @NonNull
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the tree is added to root;
    // when it is false, a non-null root only supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets layout parameters only once a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.fragment_mine_profile
    // and returns the binding for that layout, typed as this class.
    return ViewDataBinding.<FragmentMineProfileBinding>inflateInternal(inflater, R.layout.fragment_mine_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above with a null root and attachToRoot false; the caller is
    // responsible for adding the returned root view somewhere.
    return ViewDataBinding.<FragmentMineProfileBinding>inflateInternal(inflater, R.layout.fragment_mine_profile, null, false, bindingComponent);
  }

  public static FragmentMineProfileBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_mine_profile, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id, and the cast relies on that layout
    // producing a FragmentMineProfileBinding.
    return (FragmentMineProfileBinding)bind(bindingComponent, view, R.layout.fragment_mine_profile);
  }
}
