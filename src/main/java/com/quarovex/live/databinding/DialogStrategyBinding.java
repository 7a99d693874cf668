/*
 * Gives typed, final access to the dialog_strategy views: a LinearLayout container and eight
 * numbered text views. The static inflate and bind methods forward to ViewDataBinding with
 * R.layout.dialog_strategy. They use DataBindingUtil's default component unless another is passed.
 * A subclass constructor supplies the views that fill the fields.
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

import com.quarovex.live.R;

public abstract class DialogStrategyBinding extends ViewDataBinding {
  /**
   * Each field is assigned once by the constructor in parameter order. So text1 to text8 match the
   * layout only as far as the subclass passes them in that order.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * _localFieldCount goes to the base class, which uses it for its tracking of observed fields.
   */
  public DialogStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView text7, TextView text8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
  }

  @NonNull
  public static DialogStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree becomes a child of root; with false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is detached and has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogStrategyBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_strategy; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call; the explicit type argument only fixes the return type.
    return ViewDataBinding.<DialogStrategyBinding>inflateInternal(inflater, R.layout.dialog_strategy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStrategyBinding>inflateInternal(inflater, R.layout.dialog_strategy, null, false, component);
  }

  @Deprecated
  public static DialogStrategyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic ViewDataBinding that the library returns for this layout id.
    return (DialogStrategyBinding)bind(component, view, R.layout.dialog_strategy);
  }
}
