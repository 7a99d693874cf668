/*
 * Gives typed access to the two views of R.layout.fragment_card, a CardStackView from the app's
 * own widget package and a TextView. It also offers factories that inflate the layout or bind a
 * root that is already inflated. The concrete subclass casts both views from their layout slots
 * and passes them to the constructor here.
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

import com.quarovex.live.R;
import com.quarovex.live.ui.widget.cardstackview.CardStackView;

/**
 * Binding for R.layout.fragment_card: the views that its users read.
 */
public abstract class FragmentCardBinding extends ViewDataBinding {
  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass passes slot 1 and then slot 2. Because the two types differ, swapping these
   * parameters would not compile.
   */
  public FragmentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardStackView cardStackView,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardStackView = cardStackView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardBinding>inflateInternal(inflater, R.layout.fragment_card, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so LayoutInflater does not turn the root's layout attributes into
    // layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCardBinding) bind(component, view, R.layout.fragment_card);
  }
}
