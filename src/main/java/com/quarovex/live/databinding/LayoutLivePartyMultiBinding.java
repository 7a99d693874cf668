/*
 * Abstract binding type for layout_live_party_multi that declares no view fields. Its two static
 * entry points either inflate the layout afresh or attach a binding to a view that is already
 * inflated, and both use DataBindingUtil's default binding component.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding type of R.layout.layout_live_party_multi, which other binding layouts include.
 */
public abstract class LayoutLivePartyMultiBinding extends PlainLayoutBinding {

  protected LayoutLivePartyMultiBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static LayoutLivePartyMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The optional parent supplies layout parameters and, when attachToRoot is true, receives the
    // inflated root as a child.
    return ViewDataBinding.<LayoutLivePartyMultiBinding>inflateInternal(inflater, R.layout.layout_live_party_multi, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLivePartyMultiBinding bind(@NonNull View view) {
    // The cast assumes the binding found for this view belongs to this layout; any other binding
    // type throws ClassCastException.
    return (LayoutLivePartyMultiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_live_party_multi);
  }
}
