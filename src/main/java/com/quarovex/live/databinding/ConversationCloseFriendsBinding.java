/*
 * Gives callers typed access to two views of conversation_close_friends, the entry LinearLayout
 * and the countText TextView, through public final fields set once by the constructor. Every
 * inflate overload ends in the four-argument one, which passes R.layout.conversation_close_friends
 * to ViewDataBinding.inflateInternal. Every bind overload ends in ViewDataBinding.bind with that
 * id, and the result is cast to this type.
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
 * Binding for R.layout.conversation_close_friends: the views that its users read.
 */
public abstract class ConversationCloseFriendsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout entry;

  @NonNull
  public final TextView countText;

  /**
   * ConversationCloseFriendsBindingImpl supplies both views and passes 0 for _localFieldCount.
   */
  public ConversationCloseFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout entry,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.entry = entry;
    this.countText = countText;
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ConversationCloseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationCloseFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationCloseFriendsBinding>inflateInternal(inflater, R.layout.conversation_close_friends, root,
        attachToRoot, component);
  }

  /**
   * No parent and no attachment; the caller places the root.
   */
  @NonNull
  public static ConversationCloseFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConversationCloseFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view is the root of a conversation_close_friends layout.
   */
  @Deprecated
  public static ConversationCloseFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationCloseFriendsBinding) bind(component, view, R.layout.conversation_close_friends);
  }
}
