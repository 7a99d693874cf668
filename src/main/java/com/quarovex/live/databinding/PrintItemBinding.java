/*
 * Gives typed access to the three TextViews of the print_item layout, plus static ways to get a
 * binding: inflate builds the view tree together with its binding, and bind wraps a view already
 * inflated from that layout. Each shorter overload fills in the default DataBindingComponent, and
 * the one-argument inflate also fills in no parent and no attaching. Each then hands off to the
 * four-argument inflate or to the two-argument bind. A concrete subclass finds the views and
 * passes them to the constructor.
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

/**
 * Binding for R.layout.print_item: the views that its users read.
 */
public abstract class PrintItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView c;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView d;

  /**
   * The views arrive already found by the subclass; the local field count is the number of
   * observed fields, which the subclass passes as 0.
   */
  public PrintItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView c,
      TextView b,
      TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.b = b;
    this.d = d;
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new tree; with true the
    // tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrintItemBinding>inflateInternal(inflater, R.layout.print_item, root,
        attachToRoot, component);
  }

  @NonNull
  public static PrintItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PrintItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from print_item, since the layout id chooses which
    // binding class is created.
    return (PrintItemBinding) bind(component, view, R.layout.print_item);
  }
}
