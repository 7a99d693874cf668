/*
 * Declares typed fields for the eight views of fragment_group_match_living, with static factories
 * that inflate that layout or bind an existing root. Every inflate and bind overload ends in the
 * deprecated one that takes an explicit component, supplying the library's default component when
 * none is given. The library then builds the concrete binding, which passes the looked-up views
 * into the public constructor.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.module.live.groupmatch.widget.GroupMatchVideoList;
import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_group_match_living: the streams, the local preview, the message
 * list and the controls of a group match call.
 */
public abstract class FragmentGroupMatchLivingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutVideos;

  @NonNull
  public final TextureView textureLocal;

  @NonNull
  public final FrameLayout frameGift;

  @NonNull
  public final GroupMatchVideoList videoList;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textGift;

  @NonNull
  public final TextView textReport;

  @NonNull
  public final TextView textHangUp;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sizes its table of observed fields. Each
   * view argument is kept as is in a final field, so the binding never swaps a view after
   * construction.
   */
  public FragmentGroupMatchLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutVideos,
      TextureView textureLocal,
      FrameLayout frameGift,
      GroupMatchVideoList videoList,
      TextView textInput,
      TextView textGift,
      TextView textReport,
      TextView textHangUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutVideos = layoutVideos;
    this.textureLocal = textureLocal;
    this.frameGift = frameGift;
    this.videoList = videoList;
    this.textInput = textInput;
    this.textGift = textGift;
    this.textReport = textReport;
    this.textHangUp = textHangUp;
  }

  @NonNull
  public static FragmentGroupMatchLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupMatchLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupMatchLivingBinding>inflateInternal(inflater, R.layout.fragment_group_match_living, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupMatchLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null root and attachToRoot false return a detached view, so the caller must add
    // binding.getRoot() to a parent itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGroupMatchLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupMatchLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of fragment_group_match_living, because the library
    // picks the binding class from that layout id.
    return (FragmentGroupMatchLivingBinding) bind(component, view, R.layout.fragment_group_match_living);
  }
}
