/*
 * Exposes four views of activity_settings in public final fields and offers static factories to
 * inflate that layout or wrap a view already inflated from it. The inflate overloads end in the
 * four-argument form, which hands R.layout.activity_settings to ViewDataBinding.inflateInternal,
 * and the bind overloads end in ViewDataBinding.bind with the same id. ActivitySettingsBindingImpl
 * looks the views up and passes them to the constructor.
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
 * Binding for R.layout.activity_settings: the views that its users read.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvLogout;

  /**
   * Arguments are positional; tvTitle, tvRate and tvLogout share a type, so only their order in
   * the subclass's call keeps them apart.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      TextView tvTitle,
      TextView tvRate,
      TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.tvRate = tvRate;
    this.tvLogout = tvLogout;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * hierarchy.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_settings, the layout id passed here.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
  }
}
