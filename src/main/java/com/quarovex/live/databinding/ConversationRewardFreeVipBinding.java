/*
 * Wraps conversation_reward_free_vip, a layout with no exposed views or variables, so the type
 * holds only static factories. Each inflate overload ends in the four-argument one, which passes
 * R.layout.conversation_reward_free_vip to ViewDataBinding.inflateInternal. Each bind overload
 * ends in ViewDataBinding.bind with that id and casts the result, using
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
 * Binding for R.layout.conversation_reward_free_vip: the views that its users read.
 */
public abstract class ConversationRewardFreeVipBinding extends ViewDataBinding {

  /**
   * ConversationRewardFreeVipBindingImpl passes 0 for _localFieldCount.
   */
  public ConversationRewardFreeVipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; false lets root supply only layout
   * parameters.
   */
  @NonNull
  public static ConversationRewardFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationRewardFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationRewardFreeVipBinding>inflateInternal(inflater, R.layout.conversation_reward_free_vip, root,
        attachToRoot, component);
  }

  @NonNull
  public static ConversationRewardFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConversationRewardFreeVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a conversation_reward_free_vip layout.
   */
  @Deprecated
  public static ConversationRewardFreeVipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationRewardFreeVipBinding) bind(component, view, R.layout.conversation_reward_free_vip);
  }
}
