/*
 * Abstract binding for layout_random_limit that holds two TextViews, tvLimitTip and tvUnlock,
 * fixed at construction. inflate and bind always use DataBindingUtil's default component, and
 * inflate takes an optional parent.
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
 * Binding type of R.layout.layout_random_limit, which other binding layouts include.
 */
public abstract class LayoutRandomLimitBinding extends PlainLayoutBinding {

  @NonNull
  public final TextView tvLimitTip;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Both views arrive already looked up and cast by the subclass; the superclass receives only the
   * component and the root.
   */
  protected LayoutRandomLimitBinding(Object bindingComponent, View root, TextView tvLimitTip,
      TextView tvUnlock) {
    super(bindingComponent, root);
    this.tvLimitTip = tvLimitTip;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static LayoutRandomLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutRandomLimitBinding>inflateInternal(inflater, R.layout.layout_random_limit, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRandomLimitBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the binding found for the view is not of this type.
    return (LayoutRandomLimitBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_random_limit);
  }
}
