/*
 * Declares the three views of fragment_fairy_board_child: a SmartRefreshLayout, a RecyclerView and
 * a TextView. Its static factories inflate or bind that layout. Each factory ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, which yield the concrete
 * subclass. The overloads without a component use DataBindingUtil's default component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_fairy_board_child: the views that its users read.
 */
public abstract class FragmentFairyBoardChildBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  public FragmentFairyBoardChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView,
      TextView tvEmpty) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // FragmentFairyBoardChildBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root, so root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFairyBoardChildBinding>inflateInternal(inflater, R.layout.fragment_fairy_board_child, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentFairyBoardChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the view is not attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFairyBoardChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFairyBoardChildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_fairy_board_child for the fields to refer to
    // its views.
    return (FragmentFairyBoardChildBinding) bind(component, view, R.layout.fragment_fairy_board_child);
  }
}
