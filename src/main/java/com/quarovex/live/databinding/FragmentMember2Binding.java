/*
 * Holds the layout's single RecyclerView in a public final field and gives static ways to get the
 * binding. It can inflate R.layout.fragment_member_2 or bind a view already inflated from it. Each
 * overload without a component reaches the deprecated one with DataBindingUtil's default
 * component, which then calls inflateInternal or bind with the layout id.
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
 * Binding for R.layout.fragment_member_2: the views that its users read.
 */
public abstract class FragmentMember2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvProducts;

  public FragmentMember2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; the concrete subclass supplies the view it found under R.id.rv_products.
    this.rvProducts = rvProducts;
  }

  @NonNull
  public static FragmentMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMember2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMember2Binding>inflateInternal(inflater, R.layout.fragment_member_2, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMember2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMember2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMember2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMember2Binding) bind(component, view, R.layout.fragment_member_2);
  }
}
