/*
 * Holds the five child views of the profile image item, b, g, f, e and i, and offers static
 * inflate and bind factories for R.layout.item_profile_image. The overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), and the inflate without a parent passes null
 * and false, so the view stays detached and takes no parent layout parameters.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.item_profile_image: the views that its users read.
 */
public abstract class ItemProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final View g;

  @NonNull
  public final View f;

  @NonNull
  public final TextView e;

  @NonNull
  public final View i;

  /**
   * Parameter order b, g, f, e, i matches bindings slots 1 to 5 in ItemProfileImageBindingImpl,
   * where b comes from iv_profile_photo and the others from ids with the same letter.
   */
  public ItemProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      View g,
      View f,
      TextView e,
      View i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.g = g;
    this.f = f;
    this.e = e;
    this.i = i;
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the binding found for the view belongs to a
    // different layout.
    return (ItemProfileImageBinding) bind(component, view, R.layout.item_profile_image);
  }
}
