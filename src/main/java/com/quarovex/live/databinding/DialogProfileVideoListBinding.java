/*
 * Holds the two views of dialog_profile_video_list that callers use and offers static ways to get
 * a binding for that layout. The inflate overloads all reach inflateInternal with
 * R.layout.dialog_profile_video_list, and the bind overloads reach the parent's bind with the same
 * id. The shorter forms fill in DataBindingUtil's default component.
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
 * Binding for R.layout.dialog_profile_video_list: the views that its users read.
 */
public abstract class DialogProfileVideoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The caller passes views it has already found by id, so both fields are set once here and never
   * change.
   */
  public DialogProfileVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogProfileVideoListBinding>inflateInternal(inflater, R.layout.dialog_profile_video_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogProfileVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfileVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library built a binding of this type for the view's layout id.
    return (DialogProfileVideoListBinding) bind(component, view, R.layout.dialog_profile_video_list);
  }
}
