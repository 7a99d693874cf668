/*
 * Declares four views of fragment_dream_lover_nearby, typed SmartRefreshLayout, RecyclerView, View
 * and ProgressBar and held in the fields d, c, e and b. Its static factories inflate or bind that
 * layout through ViewDataBinding, and those return the concrete subclass for the layout. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_dream_lover_nearby: the views that its users read.
 */
public abstract class FragmentDreamLoverNearbyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout d;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final View e;

  @NonNull
  public final ProgressBar b;

  public FragmentDreamLoverNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout d,
      RecyclerView c,
      View e,
      ProgressBar b) {
    // _localFieldCount counts the observable fields the subclass watches.
    // FragmentDreamLoverNearbyBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.c = c;
    this.e = e;
    this.b = b;
  }

  @NonNull
  public static FragmentDreamLoverNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root, which must then be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDreamLoverNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDreamLoverNearbyBinding>inflateInternal(inflater, R.layout.fragment_dream_lover_nearby, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentDreamLoverNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params that would come from a parent are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDreamLoverNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDreamLoverNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_dream_lover_nearby, or the fields will not
    // refer to its views.
    return (FragmentDreamLoverNearbyBinding) bind(component, view, R.layout.fragment_dream_lover_nearby);
  }
}
