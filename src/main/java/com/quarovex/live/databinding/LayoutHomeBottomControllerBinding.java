/*
 * Abstract binding type whose static factories create a binding for this layout with the library's
 * default component, while the concrete subclass supplies the constructor chain down to
 * PlainLayoutBinding.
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
 * Binding type of R.layout.layout_home_bottom_controller, which other binding layouts include.
 */
public abstract class LayoutHomeBottomControllerBinding extends PlainLayoutBinding {

  /**
   * Protected, so callers get instances through a subclass or the static factories; it forwards
   * both arguments unchanged.
   */
  protected LayoutHomeBottomControllerBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static LayoutHomeBottomControllerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and lets the data binding library create the binding registered for it;
    // the generic argument types the result without a check here.
    return ViewDataBinding.<LayoutHomeBottomControllerBinding>inflateInternal(inflater, R.layout.layout_home_bottom_controller, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeBottomControllerBinding bind(@NonNull View view) {
    return (LayoutHomeBottomControllerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_home_bottom_controller);
  }
}
