/*
 * Holds the three TextViews of dialog_moment_delete, tvMessage, btnDelete and btnCancel, as final
 * fields set once by the concrete subclass through the constructor. Static methods create the
 * binding: every inflate overload ends in inflateInternal with this layout id, and bind wraps a
 * view already inflated. Where no component is given, DataBindingUtil.getDefaultComponent() is
 * used.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_moment_delete: the views that its users read.
 */
public abstract class DialogMomentDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnCancel;

  /**
   * The views arrive in the order of slots 1 to 3 in the subclass; all three are TextView, so
   * swapping arguments would compile yet put the wrong view in each field.
   */
  public DialogMomentDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage,
      TextView btnDelete,
      TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.btnDelete = btnDelete;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogMomentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMomentDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMomentDeleteBinding>inflateInternal(inflater, R.layout.dialog_moment_delete, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogMomentDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the root is returned detached for the caller to attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMomentDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMomentDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMomentDeleteBinding) bind(component, view, R.layout.dialog_moment_delete);
  }
}
