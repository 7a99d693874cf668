/*
 * Holds three TextViews of fragment_gender_filter in final fields. Unlike the other bindings here,
 * inflate and bind go through DataBindingUtil's public methods, which pick the concrete binding
 * class for the layout.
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

/**
 * Binding of the bottom dialog in which a user picks whom to match: women, men or both.
 */
public abstract class FragmentGenderFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGenderFemale;

  @NonNull
  public final TextView tvGenderMale;

  @NonNull
  public final TextView tvGenderBoth;

  /**
   * Protected, so only subclasses such as FragmentGenderFilterBindingImpl construct it.
   * _localFieldCount is the number of observed fields, and that subclass passes 0.
   */
  protected FragmentGenderFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGenderFemale, TextView tvGenderMale, TextView tvGenderBoth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.tvGenderBoth = tvGenderBoth;
  }

  @NonNull
  public static FragmentGenderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding DataBindingUtil creates for fragment_gender_filter. With attachToRoot
    // true, root must be non-null.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_gender_filter, root, attachToRoot);
  }

  public static FragmentGenderFilterBinding bind(@NonNull View view) {
    // The binding type comes from the tag of view, not from a layout id checked here.
    return DataBindingUtil.bind(view);
  }
}
