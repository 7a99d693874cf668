/*
 * Declares the typed view references for fragment_visitor_list and the static ways to inflate it
 * or attach to an existing view. Eight final references, set once by the constructor from slots 1
 * to 8 of the subclass's mapped array, cover a refresh container, its RecyclerView and an
 * empty-state group. The non-deprecated overloads supply DataBindingUtil.getDefaultComponent().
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

import com.quarovex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_visitor_list: the views that its users read.
 */
public abstract class FragmentVisitorListBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as the scwang SmartRefreshLayout. The Impl casts slot 3 to it, so the layout must use
   * that class or a subclass.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyDesc;

  @NonNull
  public final TextView tvEmptyAction;

  /**
   * Parameter order matches the Impl's slots 1 to 8; for example, tvEmptyAction is slot 8. The
   * three empty-state TextViews can be swapped without a compile error.
   */
  public FragmentVisitorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView,
      ImageView backButton,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      LinearLayout emptyLayout,
      TextView tvEmptyTitle,
      TextView tvEmptyDesc,
      TextView tvEmptyAction) {
    // _localFieldCount is 0 from the Impl because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.backButton = backButton;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyAction = tvEmptyAction;
  }

  @NonNull
  public static FragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_visitor_list, passing the component through unchanged.
    return ViewDataBinding.<FragmentVisitorListBinding>inflateInternal(inflater, R.layout.fragment_visitor_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent, so the caller attaches getRoot().
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVisitorListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVisitorListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the top view of this layout, and the looked-up binding is cast to this
    // type.
    return (FragmentVisitorListBinding) bind(component, view, R.layout.fragment_visitor_list);
  }
}
