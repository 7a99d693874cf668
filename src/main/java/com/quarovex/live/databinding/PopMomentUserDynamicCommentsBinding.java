/*
 * Exposes six views of R.layout.pop_moment_user_dynamic_comments as final fields set once at
 * construction: the close icon, comment count text, swipe-refresh container, list, empty-state
 * layout and comment input view. Callers either inflate the layout, which builds views and binding
 * together, or bind a root inflated elsewhere. Every overload reaches a ViewDataBinding helper
 * keyed by the layout id and fills in the default component when none is given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarovex.live.R;

/**
 * Binding for R.layout.pop_moment_user_dynamic_comments: the views that its users read.
 */
public abstract class PopMomentUserDynamicCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final com.quarovex.live.module.moments.widget.MomentsCommentsInputView commentInputLayout;

  /**
   * The subclass passes the six views already cast from its mapped array; _localFieldCount is
   * handed to the base class unchanged.
   */
  public PopMomentUserDynamicCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvCommentCount,
      SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      LinearLayout emptyLayout,
      com.quarovex.live.module.moments.widget.MomentsCommentsInputView commentInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvCommentCount = tvCommentCount;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.commentInputLayout = commentInputLayout;
  }

  @NonNull
  public static PopMomentUserDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopMomentUserDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root; either way the caller gets the binding,
    // not the parent.
    return ViewDataBinding.<PopMomentUserDynamicCommentsBinding>inflateInternal(inflater, R.layout.pop_moment_user_dynamic_comments, root,
        attachToRoot, component);
  }

  @NonNull
  public static PopMomentUserDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root comes back detached for the caller to place.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PopMomentUserDynamicCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopMomentUserDynamicCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopMomentUserDynamicCommentsBinding) bind(component, view, R.layout.pop_moment_user_dynamic_comments);
  }
}
