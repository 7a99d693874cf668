/*
 * Gives typed access to an ImageView, a LinearLayout and a RollingTextView from the
 * rollingtextview library in tightness_view_layout. It also offers static inflate and bind entry
 * points. The shorter overloads fill in the default DataBindingComponent, and the one-argument
 * inflate also fills in no parent and no attaching, before delegating to the four-argument inflate
 * or the two-argument bind. The concrete subclass locates the views and fills the fields through
 * the constructor.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.yy.mobile.rollingtextview.RollingTextView;

/**
 * Binding for R.layout.tightness_view_layout: the views that its users read.
 */
public abstract class TightnessViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final RollingTextView d;

  /**
   * The views are found by the subclass before this runs; the local field count passed in is 0, as
   * no fields are observed.
   */
  public TightnessViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      LinearLayout c,
      RollingTextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
  }

  @NonNull
  public static TightnessViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout params; with true the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TightnessViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TightnessViewLayoutBinding>inflateInternal(inflater, R.layout.tightness_view_layout, root,
        attachToRoot, component);
  }

  @NonNull
  public static TightnessViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TightnessViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TightnessViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from tightness_view_layout, since the layout id
    // picks the binding type created.
    return (TightnessViewLayoutBinding) bind(component, view, R.layout.tightness_view_layout);
  }
}
