/*
 * Exposes the evaluation EditText and the submit TextView of dialog_evaluation, each assigned once
 * by the constructor. Inflating goes through ViewDataBinding.inflateInternal with this layout id,
 * and bind wraps a view that is already inflated. Every overload that lacks a component supplies
 * DataBindingUtil.getDefaultComponent().
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_evaluation: the views that its users read.
 */
public abstract class DialogEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEvaluation;

  @NonNull
  public final TextView btnEvaluationSubmit;

  /**
   * DialogEvaluationBindingImpl passes 0 for _localFieldCount and the two views in this order.
   */
  public DialogEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEvaluation,
      TextView btnEvaluationSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEvaluation = etEvaluation;
    this.btnEvaluationSubmit = btnEvaluationSubmit;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root is used only for layout
   * params.
   */
  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEvaluationBinding>inflateInternal(inflater, R.layout.dialog_evaluation, root,
        attachToRoot, component);
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static DialogEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEvaluationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result to this layout's type.
    return (DialogEvaluationBinding) bind(component, view, R.layout.dialog_evaluation);
  }
}
