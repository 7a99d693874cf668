/*
 * Exposes the close image and two text views of the fragment_group_match layout as fields, and
 * creates instances either by inflating that layout or by wrapping an already inflated root. Both
 * factories go through the data binding library with the default binding component. The library
 * builds the concrete subclass and hands it the resolved views through the protected constructor.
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
 * Binding for R.layout.fragment_group_match: the group match page's close button, status and
 * speed-up button.
 */
public abstract class FragmentGroupMatchBinding extends PlainLayoutBinding {

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textAccelerate;

  /**
   * Only subclasses construct this. The views arrive already looked up and are stored unchanged in
   * final fields.
   */
  protected FragmentGroupMatchBinding(Object bindingComponent, View root, ImageView imageClose,
      TextView textStatus, TextView textAccelerate) {
    super(bindingComponent, root);
    this.imageClose = imageClose;
    this.textStatus = textStatus;
    this.textAccelerate = textAccelerate;
  }

  @NonNull
  public static FragmentGroupMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentGroupMatchBinding>inflateInternal(inflater, R.layout.fragment_group_match, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGroupMatchBinding bind(@NonNull View view) {
    return (FragmentGroupMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_group_match);
  }
}
