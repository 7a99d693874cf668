/*
 * Exposes three views of R.layout.fragment_moments_child as final fields filled by the
 * constructor: a SwipeRefreshLayout, a RecyclerView and a TextView. It also offers static inflate
 * and bind overloads. Overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which call inflateInternal or bind with this layout id.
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

import com.quarovex.live.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for R.layout.fragment_moments_child: the views that its users read.
 */
public abstract class FragmentMomentsChildBinding extends ViewDataBinding {
  /**
   * SwipeRefreshLayout keeps showing its spinner while setRefreshing(true) holds, so callers must
   * turn it off themselves.
   */
  @NonNull
  public final SwipeRefreshLayout momentsRefreshLayout;

  @NonNull
  public final RecyclerView momentsRecyclerView;

  @NonNull
  public final TextView momentsEmptyText;

  /**
   * Arguments arrive in the order the concrete subclass casts them from slots 1 to 3.
   */
  public FragmentMomentsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout momentsRefreshLayout,
      RecyclerView momentsRecyclerView,
      TextView momentsEmptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.momentsRefreshLayout = momentsRefreshLayout;
    this.momentsRecyclerView = momentsRecyclerView;
    this.momentsEmptyText = momentsEmptyText;
  }

  @NonNull
  public static FragmentMomentsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMomentsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params for the inflated root
    // view.
    return ViewDataBinding.<FragmentMomentsChildBinding>inflateInternal(inflater, R.layout.fragment_moments_child, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMomentsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMomentsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMomentsChildBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the result is cast to this type.
    return (FragmentMomentsChildBinding) bind(component, view, R.layout.fragment_moments_child);
  }
}
