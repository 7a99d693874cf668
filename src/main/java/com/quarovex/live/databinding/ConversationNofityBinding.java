/*
 * Gives callers the closeButton ImageView of conversation_nofity through a public final field set
 * once by the constructor, plus static factories. The inflate overloads all reach the
 * four-argument one, which passes R.layout.conversation_nofity to ViewDataBinding.inflateInternal.
 * The bind overloads reach ViewDataBinding.bind with that id and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.conversation_nofity: the views that its users read.
 */
public abstract class ConversationNofityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  /**
   * ConversationNofityBindingImpl supplies the button and passes 0 for _localFieldCount.
   */
  public ConversationNofityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationNofityBinding>inflateInternal(inflater, R.layout.conversation_nofity, root,
        attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving placement to the caller.
   */
  @NonNull
  public static ConversationNofityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConversationNofityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root of a conversation_nofity layout.
   */
  @Deprecated
  public static ConversationNofityBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationNofityBinding) bind(component, view, R.layout.conversation_nofity);
  }
}
