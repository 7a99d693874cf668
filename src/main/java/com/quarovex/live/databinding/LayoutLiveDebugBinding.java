/*
 * Abstract data binding type that holds an info text and a close text, with static factories that
 * inflate or bind the layout through the library. The short inflate forms and the one-argument
 * bind fill in the default component and delegate to the deprecated forms that take one.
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
 * Binding for R.layout.layout_live_debug: the views that its users read.
 */
public abstract class LayoutLiveDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvClose;

  /**
   * Slots 1 and 2 of the subclass's mapped array arrive here as tvInfo and tvClose.
   */
  public LayoutLiveDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo,
      TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
    this.tvClose = tvClose;
  }

  @NonNull
  public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and looks up the binding registered for it; the generic
    // argument types the result.
    return ViewDataBinding.<LayoutLiveDebugBinding>inflateInternal(inflater, R.layout.layout_live_debug, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLiveDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result.
    return (LayoutLiveDebugBinding) bind(component, view, R.layout.layout_live_debug);
  }
}
