/*
 * Exposes the five views of fragment_passive_party as public final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory funnels into one of the two deprecated overloads. The overloads without a component
 * supply DataBindingUtil's default one. FragmentPassivePartyBindingImpl, not this class, resolves
 * the views from the root and passes them to the constructor.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_passive_party: the inviter and the answer buttons of an incoming
 * party call.
 */
public abstract class FragmentPassivePartyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvHangUp;

  @NonNull
  public final TextView tvAccept;

  /**
   * The views arrive already resolved and cast from the root, and _localFieldCount is passed up
   * unchanged; the generated subclass passes zero.
   */
  public FragmentPassivePartyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView tvNickname,
      TextView tvInvite,
      TextView tvHangUp,
      TextView tvAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvInvite = tvInvite;
    this.tvHangUp = tvHangUp;
    this.tvAccept = tvAccept;
  }

  @NonNull
  public static FragmentPassivePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassivePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload names R.layout.fragment_passive_party for inflation. With a non-null root
    // and attachToRoot true, the inflated root is added to that parent.
    return ViewDataBinding.<FragmentPassivePartyBinding>inflateInternal(inflater, R.layout.fragment_passive_party, root,
        attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the result is not added to any
   * ViewGroup.
   */
  @NonNull
  public static FragmentPassivePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPassivePartyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassivePartyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPassivePartyBinding) bind(component, view, R.layout.fragment_passive_party);
  }
}
