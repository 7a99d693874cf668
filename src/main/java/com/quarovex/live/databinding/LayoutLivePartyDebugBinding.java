/*
 * Abstract data binding type exposing two text views, filled once by the concrete subclass, plus
 * static factories. Each short inflate and bind form supplies the library's default component and
 * delegates to the deprecated overload that accepts one, which inflates or binds the layout and
 * casts or types the result.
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
 * Binding for R.layout.layout_live_party_debug: the debug text of a party call and its close
 * button.
 */
public abstract class LayoutLivePartyDebugBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDebug;

  @NonNull
  public final TextView textClose;

  /**
   * textDebug comes from mapped slot 1 and textClose from slot 2.
   */
  public LayoutLivePartyDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDebug,
      TextView textClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDebug = textDebug;
    this.textClose = textClose;
  }

  @NonNull
  public static LayoutLivePartyDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLivePartyDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the library inflate the layout and create its registered binding, attached to root only
    // if attachToRoot is true.
    return ViewDataBinding.<LayoutLivePartyDebugBinding>inflateInternal(inflater, R.layout.layout_live_party_debug, root,
        attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePartyDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLivePartyDebugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLivePartyDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result.
    return (LayoutLivePartyDebugBinding) bind(component, view, R.layout.layout_live_party_debug);
  }
}
