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
  @NonNull
  public final AlphaMp4View alphaVideo;

  @NonNull
  public final ApproachView approachView;

  @NonNull
  public final ConstraintLayout boardStyleLayout;

  @NonNull
  public final ConstraintLayout boardStyleMultiLayout;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final TextView floatingChatListId;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ConstraintLayout hostView;

  @NonNull
  public final ImageView imageDarkView;

  /**
   * A plain View, unlike imageDarkView, which is an ImageView.
   */
  @NonNull
  public final View imageDarkViewSmall;

  /**
   * This Space is the androidx.legacy class, not android.widget.Space.
   */
  @NonNull
  public final Space imageInnerCover;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final AvatarWithFrame imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivRealMic;

  @NonNull
  public final ImageView ivRealPhone;

  /**
   * Typed as PartyInviteButton, not ImageView, unlike ivRight1 to ivRight3.
   */
  @NonNull
  public final PartyInviteButton ivRight;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final LinearLayout moreDesLayoutId;

  @NonNull
  public final GroupMatchVideoList partyVideoListId;

  @NonNull
  public final LinearLayout partyVideoRealLayoutId;

  /**
   * Binding of an included layout. Its views are reached through its own fields, not directly from
   * this class.
   */
  @NonNull
  public final LayoutPartyNoFaceContentBinding partyVideoRealNoFaceLayoutId;

  @NonNull
  public final LinearLayout realVideoLayoutId;

  @NonNull
  public final ConstraintLayout rlAvatarLayoutRight;

  @NonNull
  public final RecyclerView rvHostList;

  @NonNull
  public final ConstraintLayout smallMicId;

  @NonNull
  public final View viewTouchSmallView;

  /**
   * These three are bindings of included layouts. All exist as soon as this binding is
   * constructed, not on demand.
   */
  @NonNull
  public final LayoutLivePartyGridBinding vsRealDouble;

  @NonNull
  public final LayoutLivePartyMultiBinding vsRealMore;

  @NonNull
  public final LayoutLivePartySingleBinding vsRealSingle;

  @NonNull
  public final TextView voiceMyDsRound;

  @NonNull
  public final TextView voiceMyId;

  @NonNull
  public final TextView voiceMyIdTv;

  @NonNull
  public final TextView voiceMyTimeLabelId;

  @NonNull
  public final AppCompatTextView voiceMyTips;

  @NonNull
  public final ConstraintLayout voiceVideoId;

  @NonNull
  public final TightnessView voicestatuIcon;

  /**
   * The subclass passes views positionally from its bindings array. The parameter order must stay
   * aligned with those indexes, or the casts receive the wrong objects.
   */
  public FragmentLivingPartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaMp4View alphaVideo, ApproachView approachView, ConstraintLayout boardStyleLayout,
      ConstraintLayout boardStyleMultiLayout, FrameLayout flAvatarContainer,
      TextView floatingChatListId, Guideline guidelineCenter, ConstraintLayout hostView,
      ImageView imageDarkView, View imageDarkViewSmall, Space imageInnerCover, LinearLayout imageLayout,
      AvatarWithFrame imageView, ImageView ivBack, ImageView ivInvite, ImageView ivRealMic,
      ImageView ivRealPhone, PartyInviteButton ivRight, ImageView ivRight1, ImageView ivRight2,
      ImageView ivRight3, Guideline middleGuideline, LinearLayout moreDesLayoutId,
      GroupMatchVideoList partyVideoListId, LinearLayout partyVideoRealLayoutId,
      LayoutPartyNoFaceContentBinding partyVideoRealNoFaceLayoutId, LinearLayout realVideoLayoutId,
      ConstraintLayout rlAvatarLayoutRight, RecyclerView rvHostList, ConstraintLayout smallMicId,
      View viewTouchSmallView, LayoutLivePartyGridBinding vsRealDouble,
      LayoutLivePartyMultiBinding vsRealMore, LayoutLivePartySingleBinding vsRealSingle,
      TextView voiceMyDsRound, TextView voiceMyId, TextView voiceMyIdTv, TextView voiceMyTimeLabelId,
      AppCompatTextView voiceMyTips, ConstraintLayout voiceVideoId, TightnessView voicestatuIcon) {
    // _localFieldCount comes from the subclass and sizes its table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaVideo = alphaVideo;
    this.approachView = approachView;
    this.boardStyleLayout = boardStyleLayout;
    this.boardStyleMultiLayout = boardStyleMultiLayout;
    this.flAvatarContainer = flAvatarContainer;
    this.floatingChatListId = floatingChatListId;
    this.guidelineCenter = guidelineCenter;
    this.hostView = hostView;
    this.imageDarkView = imageDarkView;
    this.imageDarkViewSmall = imageDarkViewSmall;
    this.imageInnerCover = imageInnerCover;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivInvite = ivInvite;
    this.ivRealMic = ivRealMic;
    this.ivRealPhone = ivRealPhone;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.middleGuideline = middleGuideline;
    this.moreDesLayoutId = moreDesLayoutId;
    this.partyVideoListId = partyVideoListId;
    this.partyVideoRealLayoutId = partyVideoRealLayoutId;
    this.partyVideoRealNoFaceLayoutId = partyVideoRealNoFaceLayoutId;
    this.realVideoLayoutId = realVideoLayoutId;
    this.rlAvatarLayoutRight = rlAvatarLayoutRight;
    this.rvHostList = rvHostList;
    this.smallMicId = smallMicId;
    this.viewTouchSmallView = viewTouchSmallView;
    this.vsRealDouble = vsRealDouble;
    this.vsRealMore = vsRealMore;
    this.vsRealSingle = vsRealSingle;
    this.voiceMyDsRound = voiceMyDsRound;
    this.voiceMyId = voiceMyId;
    this.voiceMyIdTv = voiceMyIdTv;
    this.voiceMyTimeLabelId = voiceMyTimeLabelId;
    this.voiceMyTips = voiceMyTips;
    this.voiceVideoId = voiceVideoId;
    this.voicestatuIcon = voicestatuIcon;
  }

  /**
   * Uses the process-wide default component. When attachToRoot is true, the inflated root is added
   * to root.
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
    // All inflate and bind paths use the same layout id so they resolve to this binding class.
    return ViewDataBinding.inflateInternal(inflater, 2131558734, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLivingPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params. The caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, 2131558734, null, false, component);
  }

  public static FragmentLivingPartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLivingPartyBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, the result is not marked @NonNull.
    return (FragmentLivingPartyBinding)bind(component, view, 2131558734);
  }
}
