/*
 * Exposes a placeholder text view and a RecyclerView of the party-call dialog as typed fields. The
 * caller fills the list and chooses which of the two to show, since nothing in this class sets
 * visibility or adapters. The inflate and bind overloads funnel into ViewDataBinding, passing the
 * default component when none is given.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_party_call: the friends a party call can invite.
 */
public abstract class DialogPartyCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final RecyclerView rvFriends;

  /**
   * The order textEmpty then rvFriends follows slots 1 and 2 of the subclass's bindings array.
   */
  public DialogPartyCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textEmpty,
      RecyclerView rvFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textEmpty = textEmpty;
    this.rvFriends = rvFriends;
  }

  @NonNull
  public static DialogPartyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPartyCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root non-null and attachToRoot false, root only supplies layout params for the inflated
    // view.
    return ViewDataBinding.<DialogPartyCallBinding>inflateInternal(inflater, R.layout.dialog_party_call, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogPartyCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPartyCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPartyCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from dialog_party_call. The layout id decides
    // the concrete class, so the cast succeeds.
    return (DialogPartyCallBinding) bind(component, view, R.layout.dialog_party_call);
  }
}
