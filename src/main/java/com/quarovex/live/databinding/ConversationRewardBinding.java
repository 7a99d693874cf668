/*
 * Wraps the conversation_reward layout, which exposes no views or variables, so the type carries
 * only the static factories. The inflate overloads reach the four-argument one, which passes
 * R.layout.conversation_reward to ViewDataBinding.inflateInternal. The bind overloads reach
 * ViewDataBinding.bind with that id and cast the result, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.conversation_reward: the views that its users read.
 */
public abstract class ConversationRewardBinding extends ViewDataBinding {

  /**
   * ConversationRewardBindingImpl passes 0 for _localFieldCount.
   */
  public ConversationRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationRewardBinding>inflateInternal(inflater, R.layout.conversation_reward, root,
        attachToRoot, component);
  }

  @NonNull
  public static ConversationRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConversationRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root of a conversation_reward layout.
   */
  @Deprecated
  public static ConversationRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationRewardBinding) bind(component, view, R.layout.conversation_reward);
  }
}
