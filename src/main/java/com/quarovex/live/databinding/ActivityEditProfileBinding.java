/*
 * Abstract binding for the profile editing screen. It holds final, non-null references to its back
 * and save controls, avatar image, name and bio inputs, and birthday and country texts, each
 * assigned once in the constructor. The static inflate methods build the tree from
 * R.layout.activity_edit_profile and return its binding, and bind wraps an existing tree.
 * Overloads lacking a component fall back to DataBindingUtil's default.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.activity_edit_profile: the views that its users read.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEditBack;

  @NonNull
  public final TextView btnEditSave;

  @NonNull
  public final ImageView ivEditAvatar;

  @NonNull
  public final EditText etEditName;

  @NonNull
  public final EditText etEditBio;

  @NonNull
  public final TextView tvEditBirthday;

  @NonNull
  public final TextView tvEditCountry;

  /**
   * The seven views must be passed in this order. ActivityEditProfileBindingImpl supplies them
   * from bindings slots 1 to 7.
   */
  public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEditBack,
      TextView btnEditSave,
      ImageView ivEditAvatar,
      EditText etEditName,
      EditText etEditBio,
      TextView tvEditBirthday,
      TextView tvEditCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEditBack = tvEditBack;
    this.btnEditSave = btnEditSave;
    this.ivEditAvatar = ivEditAvatar;
    this.etEditName = etEditName;
    this.etEditBio = etEditBio;
    this.tvEditBirthday = tvEditBirthday;
    this.tvEditCountry = tvEditCountry;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the result is not added
    // to it.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be inflated from activity_edit_profile for this cast to hold.
    return (ActivityEditProfileBinding) bind(component, view, R.layout.activity_edit_profile);
  }
}
