/*
 * Exposes ivAvatar, tvName and tvUnlock from R.layout.item_dream_lover, built either by inflating
 * that layout or by wrapping a view already inflated from it. Both single-argument entry points
 * supply DataBindingUtil's default component. The deprecated four-argument inflate and
 * two-argument bind are the only calls that name the layout id.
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
 * Binding for R.layout.item_dream_lover: the views that its users read.
 */
public abstract class ItemDreamLoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnlock;

  /**
   * The view arguments must arrive in field order; ItemDreamLoverBindingImpl passes slots 1, 2 and
   * 3 and a local field count of 0.
   */
  public ItemDreamLoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvName,
      TextView tvUnlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvUnlock = tvUnlock;
  }

  @NonNull
  public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDreamLoverBinding>inflateInternal(inflater, R.layout.item_dream_lover, root,
        attachToRoot, component);
  }

  @NonNull
  public static ItemDreamLoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the deprecated overload directly with no parent and attachToRoot false, so the view
    // comes back unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDreamLoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDreamLoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDreamLoverBinding) bind(component, view, R.layout.item_dream_lover);
  }
}
