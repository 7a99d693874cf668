/*
 * Exposes six views of dialog_push_diamond as final fields and provides static factories for the
 * binding. The inflate overloads funnel into inflateInternal with R.layout.dialog_push_diamond,
 * either directly or through the component-taking forms. The bind overloads end in the parent's
 * bind with that id. When no component is given, DataBindingUtil's default component is used.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Typed access to the views of dialog_push_diamond. Every field is non-null and set once in the constructor.
 */
public abstract class DialogPushDiamondBinding extends ViewDataBinding {
  @NonNull
  public final ImageView e;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView g;

  @NonNull
  public final LinearLayout n;

  @NonNull
  public final TextView m;

  /**
   * Parameter order is the order in which the subclass passes mapped slots 1 to 6, so slot 5, a
   * LinearLayout, lands in n. Reordering the parameters here without also changing the subclass
   * would put views in the wrong fields.
   */
  public DialogPushDiamondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView e,
      TextView j,
      TextView i,
      TextView g,
      LinearLayout n,
      TextView m) {
    super(_bindingComponent, _root, _localFieldCount);
    this.e = e;
    this.j = j;
    this.i = i;
    this.g = g;
    this.n = n;
    this.m = m;
  }

  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPushDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPushDiamondBinding>inflateInternal(inflater, R.layout.dialog_push_diamond, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPushDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout params from a container and is returned
    // unattached.
    return ViewDataBinding.<DialogPushDiamondBinding>inflateInternal(inflater, R.layout.dialog_push_diamond, null, false, component);
  }

  @Deprecated
  public static DialogPushDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPushDiamondBinding)bind(component, view, R.layout.dialog_push_diamond);
  }
}
