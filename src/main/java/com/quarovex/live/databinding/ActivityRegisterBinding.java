/*
 * Holds fifteen views of activity_register_b's sibling layout, activity_register, in public final
 * fields and offers static factories to inflate that layout or wrap a view already inflated from
 * it. The three inflate overloads end in the deprecated four-argument form, which passes
 * R.layout.activity_register to ViewDataBinding.inflateInternal. The two bind overloads end in
 * ViewDataBinding.bind with the same id. ActivityRegisterBindingImpl looks the views up and passes
 * them to the constructor in a fixed order.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Binding for R.layout.activity_register: the views that its users read.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass casts the slot for R.id.layout_avatar to FrameLayout, so the layout must use that
   * class, or a subclass of it, for this id.
   */
  @NonNull
  public final FrameLayout layoutAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout layoutBirthday;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvZodiac;

  /**
   * btnGender0 and btnGender1 share the type TextView, so nothing but argument order keeps them
   * apart in the constructor.
   */
  @NonNull
  public final TextView btnGender0;

  @NonNull
  public final TextView btnGender1;

  @NonNull
  public final LinearLayout layoutNext;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEmailLogin;

  /**
   * Arguments are positional; the subclass passes slots 1 to 15 in this order, so adding or
   * removing a view means changing this signature, the field list and the subclass's casts
   * together.
   */
  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout layoutAvatar,
      ImageView ivAvatar,
      LinearLayout layoutName,
      TextView tvName,
      LinearLayout layoutBirthday,
      TextView tvBirthday,
      TextView tvZodiac,
      TextView btnGender0,
      TextView btnGender1,
      LinearLayout layoutNext,
      TextView tvNext,
      ImageView ivNext,
      ProgressBar progressBar,
      TextView tvEmailLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.layoutAvatar = layoutAvatar;
    this.ivAvatar = ivAvatar;
    this.layoutName = layoutName;
    this.tvName = tvName;
    this.layoutBirthday = layoutBirthday;
    this.tvBirthday = tvBirthday;
    this.tvZodiac = tvZodiac;
    this.btnGender0 = btnGender0;
    this.btnGender1 = btnGender1;
    this.layoutNext = layoutNext;
    this.tvNext = tvNext;
    this.ivNext = ivNext;
    this.progressBar = progressBar;
    this.tvEmailLogin = tvEmailLogin;
  }

  /**
   * Uses the default component held by DataBindingUtil and delegates to the four-argument
   * overload.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what ties this class to activity_register; a different id would
    // inflate a different layout under this type.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_register, because that layout id
    // decides which binding the library returns.
    return (ActivityRegisterBinding) bind(component, view, R.layout.activity_register);
  }
}
