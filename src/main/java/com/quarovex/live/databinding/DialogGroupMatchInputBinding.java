/*
 * Gives callers typed access to the avatar container, the avatar RecyclerView and the
 * LiveInputView of dialog_group_match_input, plus static ways to obtain the binding. The three
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id, while the bind
 * overloads wrap a view that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and are filled once, by the
 * concrete subclass through the constructor.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.liveinput.LiveInputView;

/**
 * Binding for R.layout.dialog_group_match_input: the views that its users read.
 */
public abstract class DialogGroupMatchInputBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final RecyclerView rvAvatar;

  @NonNull
  public final LiveInputView liveInputView;

  /**
   * The subclass passes the views it found by id; _localFieldCount goes straight to
   * ViewDataBinding and is 0 here because the layout observes nothing.
   */
  public DialogGroupMatchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarContainer,
      RecyclerView rvAvatar,
      LiveInputView liveInputView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.rvAvatar = rvAvatar;
    this.liveInputView = liveInputView;
  }

  @NonNull
  public static DialogGroupMatchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupMatchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGroupMatchInputBinding>inflateInternal(inflater, R.layout.dialog_group_match_input, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogGroupMatchInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the root comes back detached, and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogGroupMatchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupMatchInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGroupMatchInputBinding) bind(component, view, R.layout.dialog_group_match_input);
  }
}
