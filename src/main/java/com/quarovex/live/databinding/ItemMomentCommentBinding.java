/*
 * Gives typed access to the twelve views of a moment comment item, among them a CommentsLayout, a
 * MomentsContentTextView for the text, and the views of an expand-more row. It creates the binding
 * by inflating item_moment_comment or by binding a view already built from it. The overloads
 * without a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, and only those pass the layout id to the library.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.module.moments.widget.CommentsLayout;

/**
 * Binding for R.layout.item_moment_comment: the views that its users read.
 */
public abstract class ItemMomentCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCountry;

  /**
   * Uses the fully qualified name because MomentsContentTextView is not imported.
   */
  @NonNull
  public final com.quarovex.live.module.moments.widget.MomentsContentTextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CommentsLayout commentsLayout;

  @NonNull
  public final LinearLayout rlExpandMoreLayout;

  @NonNull
  public final TextView tvExpandMore;

  @NonNull
  public final ImageView ivExpandArrow;

  /**
   * Also a plain View, holding whatever view the layout gives this id.
   */
  @NonNull
  public final View noExpandView;

  /**
   * Takes twelve views in a fixed order, and a subclass must pass them in this same order, since
   * neighbouring parameters share types and a swap would still compile.
   */
  public ItemMomentCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      View onlineIndicator,
      TextView tvName,
      TextView tvAge,
      TextView tvCountry,
      com.quarovex.live.module.moments.widget.MomentsContentTextView tvContent,
      TextView tvTime,
      CommentsLayout commentsLayout,
      LinearLayout rlExpandMoreLayout,
      TextView tvExpandMore,
      ImageView ivExpandArrow,
      View noExpandView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.onlineIndicator = onlineIndicator;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvCountry = tvCountry;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.commentsLayout = commentsLayout;
    this.rlExpandMoreLayout = rlExpandMoreLayout;
    this.tvExpandMore = tvExpandMore;
    this.ivExpandArrow = ivExpandArrow;
    this.noExpandView = noExpandView;
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMomentCommentBinding>inflateInternal(inflater, R.layout.item_moment_comment, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemMomentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the inflated root comes back unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMomentCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMomentCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding, cast here to this layout's type.
    return (ItemMomentCommentBinding) bind(component, view, R.layout.item_moment_comment);
  }
}
