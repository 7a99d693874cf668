/*
 * Holds typed references to the 38 views of the profile screen and one bindable ProfileViewModel
 * slot. Every inflate and bind overload passes the same layout constant to ViewDataBinding, so
 * each entry point returns the binding the library builds for that layout. The constructor then
 * fills every view field. Callers hand over the model through setVm, which subclasses implement,
 * and getVm reads it back. Nothing in this class reads the views or the model after construction.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quarovex.live.module.profile.detail.ProfileViewModel;
import com.quarovex.live.ui.widget.NoScrollViewPager;
import com.quarovex.live.ui.widget.smarttablayout.SmartTabLayout;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @Bindable
  public ProfileViewModel mVm;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView userIdText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NoScrollViewPager contentPager;

  @NonNull
  public final SmartTabLayout tabLayout;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final SmartTabLayout secondaryTabLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView followImage;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final RtlViewPager mainPager;

  @NonNull
  public final View bottomDivider;

  /**
   * Arguments arrive in the same order as the fields and are stored without checks. Many share a
   * type, so a subclass that swaps two ImageView arguments still compiles but points, for example,
   * avatarImage at the cover view. _localFieldCount is passed unchanged to ViewDataBinding as the
   * number of observed local fields.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView userIdText, View topDivider, ImageView avatarImage,
      CollapsingToolbarLayout collapsingToolbar, NoScrollViewPager contentPager,
      SmartTabLayout tabLayout, RelativeLayout relativeContainer, FrameLayout frameContainer,
      ImageView coverImage, ImageView backImage, ImageView shareImage, ImageView moreImage,
      ImageView editImage, SmartTabLayout secondaryTabLayout, ConstraintLayout headerLayout,
      View headerDivider, Toolbar toolbar, ImageView menuImage, ConstraintLayout bottomLayout,
      ImageView followImage, View shadowView, TextView nicknameText, TextView idText,
      TextView ageText, TextView heightText, TextView priceText, TextView genderText,
      TextView cityText, TextView introduceText, View footerDivider,
      LottieAnimationView loadingAnimation, TextView statusText, ConstraintLayout emptyLayout,
      TextView countText, LinearLayout tagsLayout, RtlViewPager mainPager, View bottomDivider) {
    // The base class records the binding component and the root view before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.userIdText = userIdText;
    this.topDivider = topDivider;
    this.avatarImage = avatarImage;
    this.collapsingToolbar = collapsingToolbar;
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
    this.relativeContainer = relativeContainer;
    this.frameContainer = frameContainer;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.editImage = editImage;
    this.secondaryTabLayout = secondaryTabLayout;
    this.headerLayout = headerLayout;
    this.headerDivider = headerDivider;
    this.toolbar = toolbar;
    this.menuImage = menuImage;
    this.bottomLayout = bottomLayout;
    this.followImage = followImage;
    this.shadowView = shadowView;
    this.nicknameText = nicknameText;
    this.idText = idText;
    this.ageText = ageText;
    this.heightText = heightText;
    this.priceText = priceText;
    this.genderText = genderText;
    this.cityText = cityText;
    this.introduceText = introduceText;
    this.footerDivider = footerDivider;
    this.loadingAnimation = loadingAnimation;
    this.statusText = statusText;
    this.emptyLayout = emptyLayout;
    this.countText = countText;
    this.tagsLayout = tagsLayout;
    this.mainPager = mainPager;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Each subclass decides what storing the model does. This class only declares the slot.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  /**
   * Returns the stored model, or null if setVm has not run or was given null.
   */
  @Nullable
  public ProfileViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component and the two-argument overload, so the view is inflated with
   * no parent and is not attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout parameters. With attachToRoot true, the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the next overload. Both pass the same layout constant to
   * inflateInternal along with the given parent, attach flag and component.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, 2131558758, root, attachToRoot, component);
  }

  /**
   * Inflates with parent null and attachToRoot false, so the result has no parent until the caller
   * adds it.
   */
  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, 2131558758, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the same layout constant as the inflate paths. The cast relies on the library
    // returning this layout's binding type.
    return (FragmentProfileBinding)bind(component, view, 2131558758);
  }
}
