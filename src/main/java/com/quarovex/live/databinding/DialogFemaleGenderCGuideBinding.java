/*
 * Exposes the views of dialog_female_gender_c_guide, the ImageView ivClose and the TextViews
 * tvTitle, tvContent and tvConfirm, with static factories that inflate that layout or attach to a
 * view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or the
 * static ViewDataBinding.bind with R.layout.dialog_female_gender_c_guide, using DataBindingUtil's
 * default component when none is given. DialogFemaleGenderCGuideBindingImpl finds the views and
 * hands them to the constructor.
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
 * Typed access to the views of dialog_female_gender_c_guide. Every field is non-null and set once in the constructor.
 */
public abstract class DialogFemaleGenderCGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The three TextView parameters share a type, so their order must match the Impl's slots 2, 3
   * and 4 by hand; a swap would still compile.
   */
  public DialogFemaleGenderCGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView tvTitle,
      TextView tvContent,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFemaleGenderCGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFemaleGenderCGuideBinding>inflateInternal(inflater, R.layout.dialog_female_gender_c_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFemaleGenderCGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFemaleGenderCGuideBinding>inflateInternal(inflater, R.layout.dialog_female_gender_c_guide, null, false, component);
  }

  @Deprecated
  public static DialogFemaleGenderCGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument call resolves by arity to ViewDataBinding's static bind, not to an
    // overload in this class.
    return (DialogFemaleGenderCGuideBinding)bind(component, view, R.layout.dialog_female_gender_c_guide);
  }
}
