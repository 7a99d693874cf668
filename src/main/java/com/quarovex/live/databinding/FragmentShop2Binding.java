/*
 * Wraps fragment_shop_2, whose only exposed view is a RecyclerView, and offers static inflate and
 * bind entry points for it. The non-deprecated factories fill in DataBindingUtil's default
 * component and route to the deprecated ones, which pass R.layout.fragment_shop_2 to
 * ViewDataBinding. The constructor only stores the view handed to it by the generated subclass.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_shop_2: the views that its users read.
 */
public abstract class FragmentShop2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView comes pre-resolved from slot 1 of the subclass's bindings array.
   */
  public FragmentShop2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShop2Binding>inflateInternal(inflater, R.layout.fragment_shop_2, root,
        attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is not added to any ViewGroup.
   */
  @NonNull
  public static FragmentShop2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentShop2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShop2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_shop_2 inflation.
    return (FragmentShop2Binding) bind(component, view, R.layout.fragment_shop_2);
  }
}
