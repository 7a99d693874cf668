/*
 * Holds typed references to a PhotoView and the four other views of a full profile image item.
 * Callers get it by inflating item_full_profile_image or by binding a view already built from it.
 * The three-argument and one-argument inflate and the one-argument bind fill in the default
 * component and delegate to the deprecated overloads, which pass the layout id to the library.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.quarovex.live.R;

/**
 * Binding for R.layout.item_full_profile_image: the views that its users read.
 */
public abstract class ItemFullProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View clickArea;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final LinearLayout unlockLayout;

  /**
   * The parameter order must match the order in which subclasses pass their cast views.
   */
  public ItemFullProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView,
      View clickArea,
      LinearLayout lockLayout,
      TextView priceText,
      LinearLayout unlockLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.clickArea = clickArea;
    this.lockLayout = lockLayout;
    this.priceText = priceText;
    this.unlockLayout = unlockLayout;
  }

  @NonNull
  public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFullProfileImageBinding>inflateInternal(inflater, R.layout.item_full_profile_image, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemFullProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the inflated root on its own.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFullProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFullProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFullProfileImageBinding) bind(component, view, R.layout.item_full_profile_image);
  }
}
