/*
 * Holds ten views of activity_register_b in public final fields and offers static factories that
 * either inflate that layout or wrap a view already inflated from it. The inflate overloads end in
 * the four-argument form, which passes R.layout.activity_register_b to
 * ViewDataBinding.inflateInternal. Both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The views come from ActivityRegisterBBindingImpl, which looks them up and passes them
 * to the constructor.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.wheelpicker.DatePickerView;

/**
 * Binding for R.layout.activity_register_b: the views that its users read.
 */
public abstract class ActivityRegisterBBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout maleButton;

  @NonNull
  public final ImageView maleCheck;

  @NonNull
  public final LinearLayout femaleButton;

  @NonNull
  public final ImageView femaleCheck;

  /**
   * The subclass casts the slot for R.id.date_picker to DatePickerView, so the layout must declare
   * that widget class for that id or construction fails.
   */
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView ageWarning;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The view arguments are positional, so the subclass must pass them in exactly this order;
   * swapping two arguments of the same type would still compile but put the wrong view in a field.
   */
  public ActivityRegisterBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      LinearLayout maleButton,
      ImageView maleCheck,
      LinearLayout femaleButton,
      ImageView femaleCheck,
      DatePickerView datePicker,
      TextView ageWarning,
      TextView nextButton,
      TextView registerButton,
      ProgressBar loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.maleButton = maleButton;
    this.maleCheck = maleCheck;
    this.femaleButton = femaleButton;
    this.femaleCheck = femaleCheck;
    this.datePicker = datePicker;
    this.ageWarning = ageWarning;
    this.nextButton = nextButton;
    this.registerButton = registerButton;
    this.loadingView = loadingView;
  }

  /**
   * Uses whatever component DataBindingUtil holds as its default, and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static ActivityRegisterBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBBinding>inflateInternal(inflater, R.layout.activity_register_b, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  @NonNull
  public static ActivityRegisterBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRegisterBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from activity_register_b, because that layout id
   * decides which binding the library returns.
   */
  @Deprecated
  public static ActivityRegisterBBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBBinding) bind(component, view, R.layout.activity_register_b);
  }
}
