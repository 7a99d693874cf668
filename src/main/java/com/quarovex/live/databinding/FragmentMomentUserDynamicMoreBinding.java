/*
 * Declares typed, non-null access to 22 views of R.layout.fragment_moment_user_dynamic_more, among
 * them a SmartRefreshLayout, a RecyclerView, an AvatarWithFrame and a ConstraintLayout Group. It
 * also offers static entry points that produce the binding. The constructor passes the component,
 * root and observed-field count up to ViewDataBinding, then stores what a subclass hands it, in
 * parameter order. The inflate and bind overloads without a component use DataBindingUtil's
 * default one and end in inflateInternal or bind with this layout id.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.AvatarWithFrame;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_moment_user_dynamic_more: the views that its users read.
 */
public abstract class FragmentMomentUserDynamicMoreBinding extends ViewDataBinding {
  /**
   * Setting this Group's visibility also sets the visibility of every view it references, which
   * can override visibility set on those views directly.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines only anchor constraints and draw nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AvatarWithFrame avatar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView image21;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image19;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView text20;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text18;

  @NonNull
  public final View view17;

  @NonNull
  public final View view10;

  @NonNull
  public final View view16;

  @NonNull
  public final View view15;

  /**
   * Parameters must keep this order. Several share a type, so two swapped TextViews or ImageViews
   * would still compile yet point the fields at the wrong views.
   */
  public FragmentMomentUserDynamicMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group,
      Guideline guideline,
      AvatarWithFrame avatar,
      ImageView coverImage,
      ImageView image21,
      ImageView backImage,
      ImageView image11,
      ImageView image19,
      ImageView image3,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      ConstraintLayout rootLayout,
      TextView text20,
      TextView nameText,
      TextView text12,
      TextView ageText,
      TextView text7,
      TextView text18,
      View view17,
      View view10,
      View view16,
      View view15) {
    // _localFieldCount sizes the observers ViewDataBinding keeps for observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.guideline = guideline;
    this.avatar = avatar;
    this.coverImage = coverImage;
    this.image21 = image21;
    this.backImage = backImage;
    this.image11 = image11;
    this.image19 = image19;
    this.image3 = image3;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.text20 = text20;
    this.nameText = nameText;
    this.text12 = text12;
    this.ageText = ageText;
    this.text7 = text7;
    this.text18 = text18;
    this.view17 = view17;
    this.view10 = view10;
    this.view16 = view16;
    this.view15 = view15;
  }

  @NonNull
  public static FragmentMomentUserDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentUserDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here. A non-null root supplies layout params, and with attachToRoot
    // true it also becomes the parent of the inflated view.
    return ViewDataBinding.<FragmentMomentUserDynamicMoreBinding>inflateInternal(inflater, R.layout.fragment_moment_user_dynamic_more, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentUserDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMomentUserDynamicMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentUserDynamicMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is of this type.
    return (FragmentMomentUserDynamicMoreBinding) bind(component, view, R.layout.fragment_moment_user_dynamic_more);
  }
}
