/*
 * Holds typed references to the views of the party layout, including custom widgets. It also holds
 * four nested bindings for included layouts: the no-face content and the grid, multi and single
 * panels. Instances come from inflate or bind, which all pass the same layout id to
 * ViewDataBinding. A concrete subclass looks up the views and hands them to the constructor, which
 * only stores them. No model variable is declared, so there is no getter or setter for one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList;
import com.quarovex.live.module.match.party.PartyInviteButton;
import com.quarovex.live.ui.widget.ApproachView;
import com.quarovex.live.ui.widget.AvatarWithFrame;
import com.quarovex.live.ui.widget.TightnessView;
import com.quarovex.live.ui.widget.alphaplayer.AlphaMp4View;

public abstract class FragmentLivingPartyBinding extends ViewDataBinding {
  /**
   * This binding only holds the reference; nothing here starts, stops or loads the video view.
   */
  @NonNull
  public final AlphaMp4View alphaVideo;

  @NonNull
  public final ApproachView approachView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutOverlay;

  @NonNull
  public final FrameLayout frameAvatars;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ImageView imageBadge;

  /**
   * A plain View, unlike imageBadge, which is an ImageView.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Declared as the legacy Space widget, which draws nothing, so no image can be set through this
   * field.
   */
  @NonNull
  public final Space imageInnerCover;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final AvatarWithFrame avatarHost;

  @NonNull
  public final ImageView imageEmoji;

  @NonNull
  public final ImageView imageHandUp;

  @NonNull
  public final ImageView imageMic;

  @NonNull
  public final ImageView imageCamera;

  /**
   * Typed as PartyInviteButton, not ImageView, unlike imageMore to imageSetting.
   */
  @NonNull
  public final PartyInviteButton inviteButton;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageGift;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final LinearLayout layoutSingle;

  @NonNull
  public final GroupMatchVideoList videoList;

  @NonNull
  public final LinearLayout layoutMic;

  /**
   * This is the binding of an included layout, not a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutPartyNoFaceContentBinding partyVideoRealNoFaceLayoutId;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerMembers;

  @NonNull
  public final ConstraintLayout smallMicId;

  @NonNull
  public final View viewTouchSmallView;

  /**
   * Three panel bindings follow, each for its own included layout. Nothing in this class decides
   * which one is visible.
   */
  @NonNull
  public final LayoutLivePartyGridBinding gridPanel;

  @NonNull
  public final LayoutLivePartyMultiBinding multiPanel;

  @NonNull
  public final LayoutLivePartySingleBinding singlePanel;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textNotice;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView voiceMyTimeLabelId;

  /**
   * Declared as AppCompatTextView, while the other text fields are plain TextView.
   */
  @NonNull
  public final AppCompatTextView voiceMyTips;

  @NonNull
  public final ConstraintLayout voiceVideoId;

  @NonNull
  public final TightnessView tightnessMeter;

  /**
   * The parameter order must match the order in which the concrete subclass passes its slots. The
   * body copies each argument into the final field of the same name.
   */
  public FragmentLivingPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaMp4View alphaVideo, ApproachView approachView, ConstraintLayout layoutTop,
      ConstraintLayout layoutOverlay, FrameLayout frameAvatars,
      TextView textHint, Guideline guidelineCenter, ConstraintLayout layoutLeft,
      ImageView imageBadge, View viewStatusBar, Space imageInnerCover, LinearLayout imageLayout,
      AvatarWithFrame avatarHost, ImageView imageEmoji, ImageView imageHandUp, ImageView imageMic,
      ImageView imageCamera, PartyInviteButton inviteButton, ImageView imageMore, ImageView imageGift,
      ImageView imageSetting, Guideline middleGuideline, LinearLayout layoutSingle,
      GroupMatchVideoList videoList, LinearLayout layoutMic,
      LayoutPartyNoFaceContentBinding partyVideoRealNoFaceLayoutId, LinearLayout layoutContainer,
      ConstraintLayout layoutEmpty, RecyclerView recyclerMembers, ConstraintLayout smallMicId,
      View viewTouchSmallView, LayoutLivePartyGridBinding gridPanel,
      LayoutLivePartyMultiBinding multiPanel, LayoutLivePartySingleBinding singlePanel,
      TextView textCount, TextView textNotice, TextView textSubtitle, TextView voiceMyTimeLabelId,
      AppCompatTextView voiceMyTips, ConstraintLayout voiceVideoId, TightnessView tightnessMeter) {
    // _localFieldCount goes straight to the base class, telling it how many observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaVideo = alphaVideo;
    this.approachView = approachView;
    this.layoutTop = layoutTop;
    this.layoutOverlay = layoutOverlay;
    this.frameAvatars = frameAvatars;
    this.textHint = textHint;
    this.guidelineCenter = guidelineCenter;
    this.layoutLeft = layoutLeft;
    this.imageBadge = imageBadge;
    this.viewStatusBar = viewStatusBar;
    this.imageInnerCover = imageInnerCover;
    this.imageLayout = imageLayout;
    this.avatarHost = avatarHost;
    this.imageEmoji = imageEmoji;
    this.imageHandUp = imageHandUp;
    this.imageMic = imageMic;
    this.imageCamera = imageCamera;
    this.inviteButton = inviteButton;
    this.imageMore = imageMore;
    this.imageGift = imageGift;
    this.imageSetting = imageSetting;
    this.middleGuideline = middleGuideline;
    this.layoutSingle = layoutSingle;
    this.videoList = videoList;
    this.layoutMic = layoutMic;
    this.partyVideoRealNoFaceLayoutId = partyVideoRealNoFaceLayoutId;
    this.layoutContainer = layoutContainer;
    this.layoutEmpty = layoutEmpty;
    this.recyclerMembers = recyclerMembers;
    this.smallMicId = smallMicId;
    this.viewTouchSmallView = viewTouchSmallView;
    this.gridPanel = gridPanel;
    this.multiPanel = multiPanel;
    this.singlePanel = singlePanel;
    this.textCount = textCount;
    this.textNotice = textNotice;
    this.textSubtitle = textSubtitle;
    this.voiceMyTimeLabelId = voiceMyTimeLabelId;
    this.voiceMyTips = voiceMyTips;
    this.voiceVideoId = voiceVideoId;
    this.tightnessMeter = tightnessMeter;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same id is used by every inflate and bind method here; they must agree, or the wrong
    // layout would be bound.
    return ViewDataBinding.inflateInternal(inflater, 2131558734, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root with attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, 2131558734, null, false, component);
  }

  /**
   * Binds to a view tree that already exists instead of inflating a new one. The view must come
   * from this same layout.
   */
  public static FragmentLivingPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingPartyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind built an instance of this type for this layout id.
    return (FragmentLivingPartyBinding)bind(component, view, 2131558734);
  }
}
