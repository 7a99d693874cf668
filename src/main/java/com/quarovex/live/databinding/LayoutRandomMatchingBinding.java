/*
 * Typed handle for R.layout.layout_random_matching, a layout with no named views or variables, so
 * all dirty-state handling comes from PlainLayoutBinding; the two static factories create the
 * binding or attach it to a root, using the app-wide default binding component.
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
 * Binding type of R.layout.layout_random_matching, which other binding layouts include.
 */
public abstract class LayoutRandomMatchingBinding extends PlainLayoutBinding {

  protected LayoutRandomMatchingBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static LayoutRandomMatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and builds its binding in one step; attachToRoot only takes effect when
    // root is non-null.
    return ViewDataBinding.<LayoutRandomMatchingBinding>inflateInternal(inflater, R.layout.layout_random_matching, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRandomMatchingBinding bind(@NonNull View view) {
    return (LayoutRandomMatchingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_random_matching);
  }
}
