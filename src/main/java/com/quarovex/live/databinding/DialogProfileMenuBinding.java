/*
 * Exposes the profile menu dialog's eleven views as typed fields: three action text views, three
 * row layouts each paired with a SwitchCompat, a tip text and a cancel text view. Callers reach
 * every switch and row through these fields. Nothing in this class reads or changes a switch's
 * checked state. The inflate and bind overloads route to ViewDataBinding with
 * R.layout.dialog_profile_menu.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_profile_menu: the views that its users read.
 */
public abstract class DialogProfileMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView report;

  @NonNull
  public final TextView block;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final SwitchCompat collectSwitch;

  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final SwitchCompat reminderSwitch;

  @NonNull
  public final LinearLayout autoTranslateLayout;

  @NonNull
  public final SwitchCompat autoTranslateSwitch;

  @NonNull
  public final TextView autoTranslateTip;

  @NonNull
  public final TextView cancel;

  /**
   * Eleven views arrive in a fixed order: five TextViews, three LinearLayouts and three
   * SwitchCompats. Within each type the compiler cannot catch a swapped argument, so the order
   * must match the subclass's slots.
   */
  public DialogProfileMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView report,
      TextView block,
      TextView delete,
      LinearLayout collectLayout,
      SwitchCompat collectSwitch,
      LinearLayout reminderLayout,
      SwitchCompat reminderSwitch,
      LinearLayout autoTranslateLayout,
      SwitchCompat autoTranslateSwitch,
      TextView autoTranslateTip,
      TextView cancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.report = report;
    this.block = block;
    this.delete = delete;
    this.collectLayout = collectLayout;
    this.collectSwitch = collectSwitch;
    this.reminderLayout = reminderLayout;
    this.reminderSwitch = reminderSwitch;
    this.autoTranslateLayout = autoTranslateLayout;
    this.autoTranslateSwitch = autoTranslateSwitch;
    this.autoTranslateTip = autoTranslateTip;
    this.cancel = cancel;
  }

  @NonNull
  public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless some code set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is cast to DataBindingComponent inside ViewDataBinding, and null is accepted.
    return ViewDataBinding.<DialogProfileMenuBinding>inflateInternal(inflater, R.layout.dialog_profile_menu, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must add the returned root, for instance as a dialog's
    // content view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProfileMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built over the existing tree, so the cast to this type
    // holds when view is this layout's root.
    return (DialogProfileMenuBinding) bind(component, view, R.layout.dialog_profile_menu);
  }
}
