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
 * Binding type of R.layout.layout_party_no_face_content, which other binding layouts include.
 */
public abstract class LayoutPartyNoFaceContentBinding extends PlainLayoutBinding {

  protected LayoutPartyNoFaceContentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root);
  }

  @NonNull
  public static LayoutPartyNoFaceContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutPartyNoFaceContentBinding>inflateInternal(inflater, R.layout.layout_party_no_face_content, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPartyNoFaceContentBinding bind(@NonNull View view) {
    return (LayoutPartyNoFaceContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_party_no_face_content);
  }
}
