/*
 * Exposes the name EditText and the confirm TextView of dialog_edit_name, both stored once by the
 * constructor. The inflate overloads reach ViewDataBinding.inflateInternal with this layout id,
 * and bind wraps a view already inflated from that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_edit_name: the views that its users read.
 */
public abstract class DialogEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText nameInput;

  @NonNull
  public final TextView confirmButton;

  /**
   * DialogEditNameBindingImpl passes 0 for _localFieldCount and casts the views in this parameter
   * order.
   */
  public DialogEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameInput,
      TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the four-argument form is the one that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditNameBinding>inflateInternal(inflater, R.layout.dialog_edit_name, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets layout params only when something
   * adds it.
   */
  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's type.
    return (DialogEditNameBinding) bind(component, view, R.layout.dialog_edit_name);
  }
}
