/*
 * Gives typed access to the five views of dialog_unlock_contact that callers read, and supplies
 * the static factories for it. The inflate overloads differ only in parent, attach flag and
 * component, and all of them reach inflateInternal with R.layout.dialog_unlock_contact. The bind
 * overloads wrap a view already inflated from that layout.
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
 * Binding for R.layout.dialog_unlock_contact: the views that its users read.
 */
public abstract class DialogUnlockContactBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView unlock;

  /**
   * Parameter order matches the order in which the subclass passes its casts: close, avatar,
   * typeIcon, content and unlock, taken from slots 1 to 5 of its bindings array.
   */
  public DialogUnlockContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      ImageView avatar,
      ImageView typeIcon,
      TextView content,
      TextView unlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.avatar = avatar;
    this.typeIcon = typeIcon;
    this.content = content;
    this.unlock = unlock;
  }

  @NonNull
  public static DialogUnlockContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnlockContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnlockContactBinding>inflateInternal(inflater, R.layout.dialog_unlock_contact, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogUnlockContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUnlockContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnlockContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns from its lookup by this
    // layout id.
    return (DialogUnlockContactBinding) bind(component, view, R.layout.dialog_unlock_contact);
  }
}
