/*
 * Gives typed access to the RecyclerView and back ImageView of fragment_profile_video_list, and
 * provides static ways to inflate that layout or bind a view already inflated from it. The public
 * factories add DataBindingUtil's default component and delegate to the deprecated overloads,
 * which hand the layout id to ViewDataBinding's inflateInternal or bind. The generated subclass
 * resolves the views and passes them into the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;

/**
 * Binding for R.layout.fragment_profile_video_list: the views that its users read.
 */
public abstract class FragmentProfileVideoListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Both views arrive already cast from the root; the subclass passes a local field count of zero
   * because nothing is observed.
   */
  public FragmentProfileVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileVideoListBinding>inflateInternal(inflater, R.layout.fragment_profile_video_list, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false leave the returned root unattached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of a fragment_profile_video_list inflation; the result is cast to
   * this type.
   */
  public static FragmentProfileVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileVideoListBinding) bind(component, view, R.layout.fragment_profile_video_list);
  }
}
