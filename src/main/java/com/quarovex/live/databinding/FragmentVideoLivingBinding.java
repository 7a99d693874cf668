/*
 * Declares the typed view references for the fragment_video_living layout and the static entry
 * points that inflate it or attach to an existing view. A caller goes through one of the inflate
 * overloads, or through bind on a view already inflated from this layout, and gets back an
 * instance of a subclass such as FragmentVideoLivingBindingImpl. That subclass finds each view and
 * hands all of them to the constructor in one fixed order. Every field is final and assigned once
 * there, so the references stay the same for the life of the binding. The deprecated overloads
 * take an explicit binding component, and the others fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.module.common.videoplayer.TextureVideoView;
import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.liveinput.LiveInputView;
import com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList;
import com.quarovex.live.ui.widget.AvatarWithFrame;

/**
 * Binding for R.layout.fragment_video_living: the views that its users read.
 */
public abstract class FragmentVideoLivingBinding extends ViewDataBinding {
  /**
   * This is the view with id layout_root, and it is not the layout's top view:
   * FragmentVideoLivingBindingImpl maps it to slot 1, while the top view sits in slot 0 and is
   * kept as mboundView0.
   */
  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutVideoPlayer;

  /**
   * Declared as TextureVideoView, while textureLocal below is a plain TextureView.
   * FragmentVideoLivingBindingImpl casts slot 3 to exactly this type, so the layout must use this
   * class or a subclass, or construction fails with ClassCastException.
   */
  @NonNull
  public final TextureVideoView textureRemote;

  @NonNull
  public final TextureView textureLocal;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final View viewClearScreen;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View statusBarView;

  /**
   * AvatarWithFrame is an app widget, and the same cast rule applies to it: slot 9 is cast to this
   * type when the binding is built.
   */
  @NonNull
  public final AvatarWithFrame avatarLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final LinearLayout layoutVideoCallTag;

  @NonNull
  public final LinearLayout layoutRandomTag;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final LinearLayout layoutTopActions;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBackCountDown;

  /**
   * The Lottie view in slot 21 is cast to LottieAnimationView, so the element with id
   * lottie_call_type must be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieCallType;

  @NonNull
  public final LinearLayout layoutNoFaceTip;

  @NonNull
  public final View viewNoFaceCover;

  @NonNull
  public final ImageView ivNoFaceBlur;

  @NonNull
  public final ImageView ivNoFaceIcon;

  @NonNull
  public final TextView tvRemoveNoFace;

  @NonNull
  public final FrameLayout layoutNoFaceCountDown;

  @NonNull
  public final ImageView ivNoFaceCountDownBlur;

  @NonNull
  public final View viewNoFaceCountDownMask;

  @NonNull
  public final FrameLayout viewNoFaceFrame;

  @NonNull
  public final TextView tvNoFaceCountDown;

  @NonNull
  public final TextView tvNoFaceCountDownTip;

  @NonNull
  public final LinearLayout layoutAddFriend;

  @NonNull
  public final TextView tvFriendGuideTitle;

  @NonNull
  public final TextView tvFriendRequest;

  @NonNull
  public final TextView tvAcceptFriend;

  @NonNull
  public final FrameLayout layoutMatchPcGuide;

  @NonNull
  public final FrameLayout giftQueueContainer;

  /**
   * Typed as GroupMatchVideoList even though its name speaks of messages. Slot 39, the view with
   * id live_message_view, is cast to this type, so code reading the field gets that widget type.
   */
  @NonNull
  public final GroupMatchVideoList liveMessageView;

  @NonNull
  public final FrameLayout layoutOutGift;

  @NonNull
  public final View outGiftBg;

  @NonNull
  public final RecyclerView rvOutGift;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LiveInputView liveInputView;

  @NonNull
  public final LinearLayout layoutBottomActions;

  @NonNull
  public final ImageView ivInputGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivRechargeDuringCall;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final TextView tvHangUpCountDown;

  /**
   * This is the last constructor argument and slot 52, the highest index in the Impl's 53-slot
   * array.
   */
  @NonNull
  public final ProgressBar viewLoading;

  /**
   * Takes the component, the root view and the observed-field count, then one view per field in
   * declaration order. The Impl passes slots 1 to 52 in that same order. Many parameters share
   * TextView, ImageView or LinearLayout types, so a swapped pair would still compile but would
   * silently wire the wrong views.
   */
  public FragmentVideoLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layoutRoot,
      FrameLayout layoutVideoPlayer,
      TextureVideoView textureRemote,
      TextureView textureLocal,
      FrameLayout layoutContent,
      View viewClearScreen,
      LinearLayout layoutTop,
      View statusBarView,
      AvatarWithFrame avatarLayout,
      TextView tvNickname,
      TextView tvCountry,
      TextView tvLiveTime,
      LinearLayout layoutVideoCallTag,
      LinearLayout layoutRandomTag,
      TextView tvDebug,
      LinearLayout layoutTopActions,
      ImageView ivReport,
      ImageView ivSwitchCamera,
      ImageView ivBack,
      TextView tvBackCountDown,
      LottieAnimationView lottieCallType,
      LinearLayout layoutNoFaceTip,
      View viewNoFaceCover,
      ImageView ivNoFaceBlur,
      ImageView ivNoFaceIcon,
      TextView tvRemoveNoFace,
      FrameLayout layoutNoFaceCountDown,
      ImageView ivNoFaceCountDownBlur,
      View viewNoFaceCountDownMask,
      FrameLayout viewNoFaceFrame,
      TextView tvNoFaceCountDown,
      TextView tvNoFaceCountDownTip,
      LinearLayout layoutAddFriend,
      TextView tvFriendGuideTitle,
      TextView tvFriendRequest,
      TextView tvAcceptFriend,
      FrameLayout layoutMatchPcGuide,
      FrameLayout giftQueueContainer,
      GroupMatchVideoList liveMessageView,
      FrameLayout layoutOutGift,
      View outGiftBg,
      RecyclerView rvOutGift,
      LinearLayout layoutBottom,
      LiveInputView liveInputView,
      LinearLayout layoutBottomActions,
      ImageView ivInputGift,
      ImageView ivGift,
      ImageView ivRechargeDuringCall,
      ImageView ivAddFriend,
      ImageView ivHangUp,
      TextView tvHangUpCountDown,
      ProgressBar viewLoading) {
    // _localFieldCount sizes the base class's table of observed fields.
    // FragmentVideoLivingBindingImpl passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored without a null check, so the @NonNull on the fields holds only as
    // long as the layout keeps every listed id.
    this.layoutRoot = layoutRoot;
    this.layoutVideoPlayer = layoutVideoPlayer;
    this.textureRemote = textureRemote;
    this.textureLocal = textureLocal;
    this.layoutContent = layoutContent;
    this.viewClearScreen = viewClearScreen;
    this.layoutTop = layoutTop;
    this.statusBarView = statusBarView;
    this.avatarLayout = avatarLayout;
    this.tvNickname = tvNickname;
    this.tvCountry = tvCountry;
    this.tvLiveTime = tvLiveTime;
    this.layoutVideoCallTag = layoutVideoCallTag;
    this.layoutRandomTag = layoutRandomTag;
    this.tvDebug = tvDebug;
    this.layoutTopActions = layoutTopActions;
    this.ivReport = ivReport;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivBack = ivBack;
    this.tvBackCountDown = tvBackCountDown;
    this.lottieCallType = lottieCallType;
    this.layoutNoFaceTip = layoutNoFaceTip;
    this.viewNoFaceCover = viewNoFaceCover;
    this.ivNoFaceBlur = ivNoFaceBlur;
    this.ivNoFaceIcon = ivNoFaceIcon;
    this.tvRemoveNoFace = tvRemoveNoFace;
    this.layoutNoFaceCountDown = layoutNoFaceCountDown;
    this.ivNoFaceCountDownBlur = ivNoFaceCountDownBlur;
    this.viewNoFaceCountDownMask = viewNoFaceCountDownMask;
    this.viewNoFaceFrame = viewNoFaceFrame;
    this.tvNoFaceCountDown = tvNoFaceCountDown;
    this.tvNoFaceCountDownTip = tvNoFaceCountDownTip;
    this.layoutAddFriend = layoutAddFriend;
    this.tvFriendGuideTitle = tvFriendGuideTitle;
    this.tvFriendRequest = tvFriendRequest;
    this.tvAcceptFriend = tvAcceptFriend;
    this.layoutMatchPcGuide = layoutMatchPcGuide;
    this.giftQueueContainer = giftQueueContainer;
    this.liveMessageView = liveMessageView;
    this.layoutOutGift = layoutOutGift;
    this.outGiftBg = outGiftBg;
    this.rvOutGift = rvOutGift;
    this.layoutBottom = layoutBottom;
    this.liveInputView = liveInputView;
    this.layoutBottomActions = layoutBottomActions;
    this.ivInputGift = ivInputGift;
    this.ivGift = ivGift;
    this.ivRechargeDuringCall = ivRechargeDuringCall;
    this.ivAddFriend = ivAddFriend;
    this.ivHangUp = ivHangUp;
    this.tvHangUpCountDown = tvHangUpCountDown;
    this.viewLoading = viewLoading;
  }

  /**
   * Uses the default component. When root is null, LayoutInflater ignores attachToRoot, and the
   * layout's top-level layout params are not resolved against a parent.
   */
  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_video_living through ViewDataBinding.inflateInternal and returns it
   * typed as this class. The component is passed through unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoLivingBinding>inflateInternal(inflater, R.layout.fragment_video_living, root,
        attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false, so the caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FragmentVideoLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from fragment_video_living, such as a fragment's view,
   * using the default component.
   */
  public static FragmentVideoLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for R.layout.fragment_video_living on the view and casts the result to
   * this type. The view is expected to be the top view of that layout.
   */
  @Deprecated
  public static FragmentVideoLivingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoLivingBinding) bind(component, view, R.layout.fragment_video_living);
  }
}
