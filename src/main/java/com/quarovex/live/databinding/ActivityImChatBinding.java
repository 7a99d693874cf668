/*
 * Declares the typed view handles that chat screen code reads after inflating activity_im_chat,
 * and the static ways to get an instance. All inflate overloads end in inflateInternal with the
 * fixed layout id, and the bind overloads end in ViewDataBinding.bind; both return the generated
 * subclass, and callers then read the final fields directly. Each field is assigned once in the
 * constructor and, being final, always refers to the view found at construction.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.module.im.voice.VoiceRecorderView;
import com.quarovex.live.module.im.widget.input.InputView;
import com.quarovex.live.module.im.widget.message.MessageList;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.ui.widget.AvatarWithFrame;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Binding for R.layout.activity_im_chat: the views that its users read.
 */
public abstract class ActivityImChatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AvatarWithFrame avatarView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View onlineStatus;

  @NonNull
  public final TextView tvTyping;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvLocalInfo;

  /**
   * Holds the binding of the included profile header rather than a raw view, so the header's own
   * child views are reached through this object.
   */
  @NonNull
  public final LayoutImChatProfileHeaderBinding profileHeader;

  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator bannerIndicator;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ViewFlipper marqueeFlipper;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final ImageView ivTipClose;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final BannerAdLimitViewGroup adBannerView;

  @NonNull
  public final ImageView adsVipEntry;

  @NonNull
  public final MessageList messageList;

  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final VoiceRecorderView recorderView;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final FrameLayout giftContainer;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The subclass passes the views it found in the order of these parameters; _localFieldCount
   * tells ViewDataBinding how many observable field slots to set up.
   */
  public ActivityImChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout,
      View statusBarView,
      LinearLayout titleLayout,
      ImageView ivBack,
      AvatarWithFrame avatarView,
      TextView tvNickname,
      View onlineStatus,
      TextView tvTyping,
      ImageView ivMenu,
      TextView tvLocalInfo,
      LayoutImChatProfileHeaderBinding profileHeader,
      FrameLayout bannerLayout,
      Banner banner,
      CircleIndicator bannerIndicator,
      ImageView ivBannerClose,
      ViewFlipper marqueeFlipper,
      LinearLayout tipLayout,
      ImageView ivTipClose,
      FrameLayout adLayout,
      BannerAdLimitViewGroup adBannerView,
      ImageView adsVipEntry,
      MessageList messageList,
      FrameLayout questionContainer,
      InputView inputView,
      VoiceRecorderView recorderView,
      FrameLayout floatContainer,
      FrameLayout giftContainer,
      ProgressBar loadingView) {
    // The base constructor must run first; each argument is then copied to its field unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.statusBarView = statusBarView;
    this.titleLayout = titleLayout;
    this.ivBack = ivBack;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.onlineStatus = onlineStatus;
    this.tvTyping = tvTyping;
    this.ivMenu = ivMenu;
    this.tvLocalInfo = tvLocalInfo;
    this.profileHeader = profileHeader;
    this.bannerLayout = bannerLayout;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.ivBannerClose = ivBannerClose;
    this.marqueeFlipper = marqueeFlipper;
    this.tipLayout = tipLayout;
    this.ivTipClose = ivTipClose;
    this.adLayout = adLayout;
    this.adBannerView = adBannerView;
    this.adsVipEntry = adsVipEntry;
    this.messageList = messageList;
    this.questionContainer = questionContainer;
    this.inputView = inputView;
    this.recorderView = recorderView;
    this.floatContainer = floatContainer;
    this.giftContainer = giftContainer;
    this.loadingView = loadingView;
  }

  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ActivityImChatBinding>inflateInternal(inflater, R.layout.activity_im_chat, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImChatBinding bind(@NonNull View view) {
    // Delegates with the default component, like the three-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes by layout id, so the cast holds only for a view inflated from
    // activity_im_chat.
    return (ActivityImChatBinding) bind(component, view, R.layout.activity_im_chat);
  }
}
