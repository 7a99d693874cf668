/*
 * Holds ten views from R.layout.item_dream_nearby under the fields h, j, c, f, g, i, p, n, m and
 * o: four ImageViews, two plain Views and four TextViews. The binding comes from inflating that
 * layout or from wrapping a view already inflated from it. The single-argument entry points add
 * DataBindingUtil's default component, and only the deprecated inflate and bind name the layout
 * id.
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
 * Binding for R.layout.item_dream_nearby: the views that its users read.
 */
public abstract class ItemDreamNearbyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView h;

  /**
   * Typed only as View, like i, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View j;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageView f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View i;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView o;

  /**
   * Arguments arrive in the order h, j, c, f, g, i, p, n, m, o; ItemDreamNearbyBindingImpl
   * supplies them from slots 1 to 10 in that order.
   */
  public ItemDreamNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView h,
      View j,
      ImageView c,
      ImageView f,
      ImageView g,
      View i,
      TextView p,
      TextView n,
      TextView m,
      TextView o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h = h;
    this.j = j;
    this.c = c;
    this.f = f;
    this.g = g;
    this.i = i;
    this.p = p;
    this.n = n;
    this.m = m;
    this.o = o;
  }

  @NonNull
  public static ItemDreamNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDreamNearbyBinding>inflateInternal(inflater, R.layout.item_dream_nearby, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemDreamNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the view is returned unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDreamNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDreamNearbyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDreamNearbyBinding) bind(component, view, R.layout.item_dream_nearby);
  }
}
