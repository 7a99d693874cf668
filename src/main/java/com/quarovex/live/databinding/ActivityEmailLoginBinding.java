/*
 * Abstract binding for the email login screen. It holds final, non-null references to the toolbar,
 * the email container, the send and confirm controls, the code input and a progress bar, each
 * assigned once in the constructor. inflate builds the tree from R.layout.activity_email_login and
 * bind wraps one already inflated. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated forms.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.activity_email_login: the views that its users read.
 */
public abstract class ActivityEmailLoginBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout emailContainer;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The six views must arrive in this order, since each parameter lands in the field of the same
   * name.
   */
  public ActivityEmailLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      FrameLayout emailContainer,
      TextView sendButton,
      EditText codeInput,
      TextView confirmButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emailContainer = emailContainer;
    this.sendButton = sendButton;
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityEmailLoginBinding>inflateInternal(inflater, R.layout.activity_email_login, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmailLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Yields this type only for a view inflated from activity_email_login.
    return (ActivityEmailLoginBinding) bind(component, view, R.layout.activity_email_login);
  }
}
