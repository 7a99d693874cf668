/*
 * Exposes the 27 id-bearing views of R.layout.close_friend_pop_layout as final typed fields. These
 * are FrameLayouts, LinearLayouts, ImageViews and TextViews, plus one NestedScrollView and one
 * RecyclerView. CloseFriendPopLayoutBindingImpl fills them through the constructor, passing views
 * in the order of its id table. Instances come from the static inflate and bind methods. Each of
 * these ends in a library call keyed by R.layout.close_friend_pop_layout.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.close_friend_pop_layout: the views that its users read.
 */
public abstract class CloseFriendPopLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout friendHeaderP;

  @NonNull
  public final ImageView friendHeaderPClose;

  @NonNull
  public final FrameLayout friendHeaderC;

  @NonNull
  public final ImageView friendHeaderCClose;

  @NonNull
  public final LinearLayout closeFriendHead;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView closeFriendLeft;

  @NonNull
  public final ImageView ivOthers;

  @NonNull
  public final TextView closeFriendTv;

  @NonNull
  public final TextView closeFriendTips;

  @NonNull
  public final NestedScrollView bodyScrollView;

  /**
   * The four image-and-text groups run in declaration order: iv1, cp, cpValue, then iv2, cp1,
   * cpValue1, and so on. The numeric suffixes of the text fields start one lower than those of the
   * images.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView cp;

  @NonNull
  public final TextView cpValue;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView cp1;

  @NonNull
  public final TextView cpValue1;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView cp2;

  @NonNull
  public final TextView cpValue2;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final TextView cp3;

  @NonNull
  public final TextView cpValue3;

  @NonNull
  public final TextView todayValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView goToCloseFriendItem;

  /**
   * The binding sets no adapter or layout manager on this RecyclerView, so whatever displays items
   * in it has to set them.
   */
  @NonNull
  public final RecyclerView ryBottomList;

  /**
   * Argument order must match slots 1 to 27 of the implementation's id table. Many neighbours
   * share a type, for example cp and cpValue are both TextView, so a swap would compile but would
   * place views in the wrong fields.
   */
  public CloseFriendPopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout friendHeaderP,
      ImageView friendHeaderPClose,
      FrameLayout friendHeaderC,
      ImageView friendHeaderCClose,
      LinearLayout closeFriendHead,
      ImageView ivMe,
      ImageView closeFriendLeft,
      ImageView ivOthers,
      TextView closeFriendTv,
      TextView closeFriendTips,
      NestedScrollView bodyScrollView,
      ImageView iv1,
      TextView cp,
      TextView cpValue,
      ImageView iv2,
      TextView cp1,
      TextView cpValue1,
      ImageView iv3,
      TextView cp2,
      TextView cpValue2,
      ImageView iv4,
      TextView cp3,
      TextView cpValue3,
      TextView todayValue,
      TextView title,
      TextView goToCloseFriendItem,
      RecyclerView ryBottomList) {
    // The local field count goes to the base class, and the implementation passes 0 because no
    // field is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.friendHeaderP = friendHeaderP;
    this.friendHeaderPClose = friendHeaderPClose;
    this.friendHeaderC = friendHeaderC;
    this.friendHeaderCClose = friendHeaderCClose;
    this.closeFriendHead = closeFriendHead;
    this.ivMe = ivMe;
    this.closeFriendLeft = closeFriendLeft;
    this.ivOthers = ivOthers;
    this.closeFriendTv = closeFriendTv;
    this.closeFriendTips = closeFriendTips;
    this.bodyScrollView = bodyScrollView;
    this.iv1 = iv1;
    this.cp = cp;
    this.cpValue = cpValue;
    this.iv2 = iv2;
    this.cp1 = cp1;
    this.cpValue1 = cpValue1;
    this.iv3 = iv3;
    this.cp2 = cp2;
    this.cpValue2 = cpValue2;
    this.iv4 = iv4;
    this.cp3 = cp3;
    this.cpValue3 = cpValue3;
    this.todayValue = todayValue;
    this.title = title;
    this.goToCloseFriendItem = goToCloseFriendItem;
    this.ryBottomList = ryBottomList;
  }

  @NonNull
  public static CloseFriendPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CloseFriendPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it creates for
    // R.layout.close_friend_pop_layout, typed as this class.
    return ViewDataBinding.<CloseFriendPopLayoutBinding>inflateInternal(inflater, R.layout.close_friend_pop_layout, root,
        attachToRoot, component);
  }

  @NonNull
  public static CloseFriendPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CloseFriendPopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CloseFriendPopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view as this layout. The cast assumes that view is the root of
    // close_friend_pop_layout.
    return (CloseFriendPopLayoutBinding) bind(component, view, R.layout.close_friend_pop_layout);
  }
}
