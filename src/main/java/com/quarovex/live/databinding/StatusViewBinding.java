/*
 * Holds typed references to five TextViews, a plain View, a RecyclerView and the binding of an
 * included print_item layout. It also offers the static inflate and bind entry points for
 * status_view. The shorter overloads fill in the default DataBindingComponent, and the
 * one-argument inflate also fills in no parent and no attaching, before delegating to the
 * four-argument inflate or the two-argument bind. The fields are filled once, by the concrete
 * subclass through the constructor.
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

/**
 * Binding for R.layout.status_view: the views that its users read.
 */
public abstract class StatusViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView d;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView e;

  @NonNull
  public final View g;

  @NonNull
  public final PrintItemBinding b;

  @NonNull
  public final RecyclerView c;

  /**
   * The PrintItemBinding argument is a whole child binding for the included layout, not a view, so
   * its own views are reached through it.
   */
  public StatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView d,
      TextView f,
      TextView j,
      TextView i,
      TextView e,
      View g,
      PrintItemBinding b,
      RecyclerView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.f = f;
    this.j = j;
    this.i = i;
    this.e = e;
    this.g = g;
    this.b = b;
    this.c = c;
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params to the inflated tree; with true the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatusViewBinding>inflateInternal(inflater, R.layout.status_view, root,
        attachToRoot, component);
  }

  @NonNull
  public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static StatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from status_view, whose layout id selects this
    // binding type.
    return (StatusViewBinding) bind(component, view, R.layout.status_view);
  }
}
