/*
 * Gives typed access to the views of R.layout.fragment_message, with one final field per exposed
 * view and a bindable MessageViewModel slot, mVm. The static inflate and bind factories all
 * delegate to ViewDataBinding. ViewDataBinding builds the concrete binding for that layout and
 * passes the located views into the constructor here, and callers then read the fields directly.
 * The constructor stores the views. getVm reads mVm, and the abstract setVm leaves to the subclass
 * what assigning it does.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.conversion.ConversationList;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.module.message.MessageViewModel;
import com.quarovex.live.ui.widget.AvatarWithFrame;

public abstract class FragmentMessageBinding extends ViewDataBinding {
  /**
   * Holds the view model last given to setVm. It is null until then, and getVm returns it as is.
   */
  @Bindable
  public MessageViewModel mVm;

  /**
   * Every view field is final and assigned once in the constructor. The views belong to the
   * inflated hierarchy, and the binding only keeps references to them.
   */
  @NonNull
  public final ImageView accoutHead;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final BannerAdLimitViewGroup bannerAd;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final ConversationList conversationList;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final ImageView mainHomePage;

  @NonNull
  public final ImageView mainProduct;

  @NonNull
  public final ImageView reloadIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final ConstraintLayout badgeLayout;

  @NonNull
  public final ConstraintLayout messageSecurityCenterLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout messageSystemViewIcon1;

  @NonNull
  public final LinearLayout messageSystemViewIcon2;

  @NonNull
  public final AppCompatTextView messageSystemViewIcon3;

  @NonNull
  public final AppCompatTextView unreadCountText;

  @NonNull
  public final TextView messageSystemViewType;

  @NonNull
  public final TextView messasgeSystemViewTime;

  @NonNull
  public final View statusBar;

  /**
   * Views are paired with fields by position, and several parameter names differ from their fields
   * (adContainerTop goes to adContainer, mainTools to commentIcon, messageSystemViewTitle to
   * unreadCountText). Many neighbouring parameters share a type, so passing two ImageViews in
   * swapped order still compiles but wires the wrong widget to a field.
   */
  public FragmentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accoutHead, FrameLayout adContainerTop, BannerAdLimitViewGroup bannerAdView,
      AvatarWithFrame cachedAvatarView, ConversationList conversationListLayout,
      ConstraintLayout headerLayout, FrameLayout inboxNoResult, LottieAnimationView loadingEffect,
      ImageView sidebarMenu, ImageView homepageFollow, ConstraintLayout layoutTabs,
      ImageView mainHomePage, ImageView mainProduct, ImageView mainReload, ImageView mainSearch,
      ImageView mainTools, ConstraintLayout messageConversations,
      ConstraintLayout messageSecurityCenterLayout, View messageSystemViewDivider,
      LinearLayout messageSystemViewIcon1, LinearLayout messageSystemViewIcon2,
      AppCompatTextView messageSystemViewIcon3, AppCompatTextView messageSystemViewTitle,
      TextView messageSystemViewType, TextView messasgeSystemViewTime, View statusBar) {
    // The base class receives the component, the root and the number of observable local fields
    // before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accoutHead = accoutHead;
    this.adContainer = adContainerTop;
    this.bannerAd = bannerAdView;
    this.avatar = cachedAvatarView;
    this.conversationList = conversationListLayout;
    this.toolbarLayout = headerLayout;
    this.emptyContainer = inboxNoResult;
    this.loadingAnimation = loadingEffect;
    this.moreIcon = sidebarMenu;
    this.followIcon = homepageFollow;
    this.tabLayout = layoutTabs;
    this.mainHomePage = mainHomePage;
    this.mainProduct = mainProduct;
    this.reloadIcon = mainReload;
    this.searchIcon = mainSearch;
    this.commentIcon = mainTools;
    this.badgeLayout = messageConversations;
    this.messageSecurityCenterLayout = messageSecurityCenterLayout;
    this.divider = messageSystemViewDivider;
    this.messageSystemViewIcon1 = messageSystemViewIcon1;
    this.messageSystemViewIcon2 = messageSystemViewIcon2;
    this.messageSystemViewIcon3 = messageSystemViewIcon3;
    this.unreadCountText = messageSystemViewTitle;
    this.messageSystemViewType = messageSystemViewType;
    this.messasgeSystemViewTime = messasgeSystemViewTime;
    this.statusBar = statusBar;
  }

  /**
   * Returns the stored reference without copying it, so it is null until a view model is set.
   */
  @Nullable
  public MessageViewModel getVm() {
    return this.mVm;
  }

  /**
   * Abstract so that the layout's concrete binding decides what storing the view model does; null
   * is accepted.
   */
  public abstract void setVm(@Nullable MessageViewModel vm);

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the tree is added to root;
    // when it is false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets layout parameters only once it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here. inflateInternal inflates R.layout.fragment_message and
    // returns the binding created for that layout, typed as this class.
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentMessageBinding>inflateInternal(inflater, R.layout.fragment_message, null, false, bindingComponent);
  }

  public static FragmentMessageBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated; the view is expected to be the root of a
    // fragment_message hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind resolves the binding for this layout id, and the cast relies on that layout
    // producing a FragmentMessageBinding.
    return (FragmentMessageBinding)bind(bindingComponent, view, R.layout.fragment_message);
  }
}
