/*
 * Abstract binding type that other classes reach through two static factories using the library's
 * default component; construction passes straight to PlainLayoutBinding.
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
 * Binding type of R.layout.layout_live_party_grid, which other binding layouts include.
 */
public abstract class LayoutLivePartyGridBinding extends PlainLayoutBinding {

  /**
   * Protected, for subclass use; it just forwards both arguments.
   */
  protected LayoutLivePartyGridBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static LayoutLivePartyGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutLivePartyGridBinding>inflateInternal(inflater, R.layout.layout_live_party_grid, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLivePartyGridBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout and casts the general result to this type.
    return (LayoutLivePartyGridBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_live_party_grid);
  }
}
