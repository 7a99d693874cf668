/*
 * Declares the typed view fields of the mine profile layout, together with the inflate and bind
 * entry points that build them. Every inflate overload ends in inflateInternal and every bind
 * overload ends in the base bind, each given R.layout.activity_mine_profile. The data binding
 * library uses that layout id to decide which concrete subclass is created. The constructor
 * receives one already-found view per field and stores it once in a final field. The profile view
 * model lives in mVm and is set through the abstract setVm.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.module.profile.ProfileViewModel;
import com.quarovex.live.ui.widget.AvatarWithFrame;
import com.quarovex.live.ui.widget.RoundCornerLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Abstract so that a concrete subclass supplies setVm and the actual binding logic. Callers hold
 * this type and reach the views through its public fields.
 */
public abstract class ActivityMineProfileBinding extends ViewDataBinding {

  /**
   * Every view field is final and marked non-null. Each is assigned exactly once in the
   * constructor from the view found during mapping, and does not change for the life of the
   * binding.
   */
  @NonNull
  public final TextView titleText;
  @NonNull
  public final LottieAnimationView topLottieAnimation;
  @NonNull
  public final ImageView topImage;
  @NonNull
  public final Banner bannerView;
  @NonNull
  public final CardView profileCard;
  @NonNull
  public final CircleIndicator bannerIndicator;
  @NonNull
  public final ConstraintLayout firstLayout;
  @NonNull
  public final ConstraintLayout secondLayout;
  @NonNull
  public final ConstraintLayout thirdLayout;
  @NonNull
  public final ConstraintLayout fourthLayout;
  @NonNull
  public final ImageView fifthImage;
  @NonNull
  public final ConstraintLayout sixthLayout;
  @NonNull
  public final LottieAnimationView secondLottieAnimation;
  @NonNull
  public final TextView secondTitleText;
  @NonNull
  public final LinearLayout firstLinearLayout;
  @NonNull
  public final ImageView sixthImage;
  @NonNull
  public final LinearLayout secondLinearLayout;
  @NonNull
  public final TextView thirdTitleText;
  @NonNull
  public final RoundCornerLayout roundCornerContainer;
  @NonNull
  public final LottieAnimationView thirdLottieAnimation;
  @NonNull
  public final ImageView seventhImage;
  @NonNull
  public final TextView fourthTitleText;
  @NonNull
  public final ConstraintLayout seventhLayout;
  /**
   * Avatar widget from the app's own widget package, held like the other views.
   */
  @NonNull
  public final com.quarovex.live.ui.widget.AvatarWithFrame avatarView;
  @NonNull
  public final ImageView eighthImage;
  @NonNull
  public final ImageView ninthImage;
  @NonNull
  public final ImageButton backButton;
  @NonNull
  public final AppCompatImageView editImage;
  @NonNull
  public final LinearLayout firstInfoLayout;
  @NonNull
  public final LinearLayout secondInfoLayout;
  @NonNull
  public final Space spacer;
  @NonNull
  public final ImageView tenthImage;
  @NonNull
  public final TextView dailyTipsText;
  @NonNull
  public final TextView sixthTitleText;
  @NonNull
  public final TextView seventhTitleText;
  @NonNull
  public final TextView eighthTitleText;
  @NonNull
  public final FrameLayout overlayFrame;
  @NonNull
  public final RoundCornerLayout secondRoundCornerContainer;
  @NonNull
  public final ConstraintLayout eighthLayout;
  @NonNull
  public final ConstraintLayout ninthLayout;
  @NonNull
  public final ConstraintLayout tenthLayout;
  @NonNull
  public final ConstraintLayout eleventhLayout;
  @NonNull
  public final TextView ninthTitleText;
  @NonNull
  public final ConstraintLayout twelfthLayout;
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final ImageView eleventhImage;
  @NonNull
  public final TextView tenthTitleText;
  @NonNull
  public final AppCompatImageView firstIconImage;
  @NonNull
  public final AppCompatImageView secondIconImage;
  @NonNull
  public final ImageView twelfthImage;
  @NonNull
  public final TextView eleventhTitleText;
  @NonNull
  public final Space firstSpacer;
  @NonNull
  public final Space secondSpacer;
  @NonNull
  public final Space thirdSpacer;
  @NonNull
  public final ImageView thirteenthImage;
  @NonNull
  public final TextView twelfthTitleText;
  @NonNull
  public final TextView thirteenthTitleText;
  @NonNull
  public final TextView fourteenthTitleText;
  @NonNull
  public final TextView fifteenthTitleText;
  @NonNull
  public final AppCompatTextView nicknameText;
  @NonNull
  public final TextView sixteenthTitleText;
  @NonNull
  public final Banner secondBannerView;
  @NonNull
  public final ImageView fourteenthImage;
  @NonNull
  public final TextView seventeenthTitleText;
  @Bindable
  public ProfileViewModel mVm;

  /**
   * Parameters must arrive in exactly this order, because the subclass passes the mapped views
   * positionally. A reordered list would put views into the wrong fields, or fail at the
   * subclass's casts. _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  public ActivityMineProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LottieAnimationView topLottieAnimation, ImageView topImage,
      Banner bannerView, CardView profileCard, CircleIndicator bannerIndicator,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout,
      ConstraintLayout fourthLayout, ImageView fifthImage, ConstraintLayout sixthLayout,
      LottieAnimationView secondLottieAnimation, TextView secondTitleText,
      LinearLayout firstLinearLayout, ImageView sixthImage, LinearLayout secondLinearLayout,
      TextView thirdTitleText, RoundCornerLayout roundCornerContainer,
      LottieAnimationView thirdLottieAnimation, ImageView seventhImage, TextView fourthTitleText,
      ConstraintLayout seventhLayout, AvatarWithFrame avatarView, ImageView eighthImage,
      ImageView ninthImage, ImageButton backButton, AppCompatImageView editImage,
      LinearLayout firstInfoLayout, LinearLayout secondInfoLayout, Space spacer, ImageView tenthImage,
      TextView dailyTipsText, TextView sixthTitleText, TextView seventhTitleText,
      TextView eighthTitleText, FrameLayout overlayFrame,
      RoundCornerLayout secondRoundCornerContainer, ConstraintLayout eighthLayout,
      ConstraintLayout ninthLayout, ConstraintLayout tenthLayout, ConstraintLayout eleventhLayout,
      TextView ninthTitleText, ConstraintLayout twelfthLayout, NestedScrollView scrollContainer,
      ImageView eleventhImage, TextView tenthTitleText, AppCompatImageView firstIconImage,
      AppCompatImageView secondIconImage, ImageView twelfthImage, TextView eleventhTitleText,
      Space firstSpacer, Space secondSpacer, Space thirdSpacer, ImageView thirteenthImage,
      TextView twelfthTitleText, TextView thirteenthTitleText, TextView fourteenthTitleText,
      TextView fifteenthTitleText, AppCompatTextView nicknameText, TextView sixteenthTitleText,
      Banner secondBannerView, ImageView fourteenthImage, TextView seventeenthTitleText) {
    // The base constructor runs first, as Java requires, and records the component and root before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topLottieAnimation = topLottieAnimation;
    this.topImage = topImage;
    this.bannerView = bannerView;
    this.profileCard = profileCard;
    this.bannerIndicator = bannerIndicator;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthImage = fifthImage;
    this.sixthLayout = sixthLayout;
    this.secondLottieAnimation = secondLottieAnimation;
    this.secondTitleText = secondTitleText;
    this.firstLinearLayout = firstLinearLayout;
    this.sixthImage = sixthImage;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdTitleText = thirdTitleText;
    this.roundCornerContainer = roundCornerContainer;
    this.thirdLottieAnimation = thirdLottieAnimation;
    this.seventhImage = seventhImage;
    this.fourthTitleText = fourthTitleText;
    this.seventhLayout = seventhLayout;
    this.avatarView = avatarView;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.backButton = backButton;
    this.editImage = editImage;
    this.firstInfoLayout = firstInfoLayout;
    this.secondInfoLayout = secondInfoLayout;
    this.spacer = spacer;
    this.tenthImage = tenthImage;
    this.dailyTipsText = dailyTipsText;
    this.sixthTitleText = sixthTitleText;
    this.seventhTitleText = seventhTitleText;
    this.eighthTitleText = eighthTitleText;
    this.overlayFrame = overlayFrame;
    this.secondRoundCornerContainer = secondRoundCornerContainer;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.tenthLayout = tenthLayout;
    this.eleventhLayout = eleventhLayout;
    this.ninthTitleText = ninthTitleText;
    this.twelfthLayout = twelfthLayout;
    this.scrollContainer = scrollContainer;
    this.eleventhImage = eleventhImage;
    this.tenthTitleText = tenthTitleText;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.twelfthImage = twelfthImage;
    this.eleventhTitleText = eleventhTitleText;
    this.firstSpacer = firstSpacer;
    this.secondSpacer = secondSpacer;
    this.thirdSpacer = thirdSpacer;
    this.thirteenthImage = thirteenthImage;
    this.twelfthTitleText = twelfthTitleText;
    this.thirteenthTitleText = thirteenthTitleText;
    this.fourteenthTitleText = fourteenthTitleText;
    this.fifteenthTitleText = fifteenthTitleText;
    this.nicknameText = nicknameText;
    this.sixteenthTitleText = sixteenthTitleText;
    this.secondBannerView = secondBannerView;
    this.fourteenthImage = fourteenthImage;
    this.seventeenthTitleText = seventeenthTitleText;
  }

  /**
   * Implemented by the concrete subclass, which decides whether storing the model also triggers a
   * rebind.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the generic return is narrowed to this type by
    // the declared return type. With attachToRoot true the new view is added to root; otherwise
    // root is used only to resolve layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the new view is returned detached, and the caller must
    // attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_profile, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view is expected to come from
   * activity_mine_profile, since that layout id is what the lookup uses.
   */
  public static ActivityMineProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding; the cast narrows it, so a view from another layout
    // would fail here or earlier.
    return (ActivityMineProfileBinding)bind(component, view, R.layout.activity_mine_profile);
  }
}
