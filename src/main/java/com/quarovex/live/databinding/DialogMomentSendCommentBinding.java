/*
 * Wraps the comment-sending dialog's layout so callers get its emoji row, comment field and send
 * button as typed fields instead of looking them up by id. The static inflate methods create the
 * views and the binding in one step, while bind wraps a view tree that already exists. Both paths
 * go through ViewDataBinding, which builds the concrete subclass that fills the fields.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quarovex.live.R;

/**
 * Binding for R.layout.dialog_moment_send_comment: the views that its users read.
 */
public abstract class DialogMomentSendCommentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emojiLayout;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView btnSend;

  /**
   * The three views arrive already found and cast by the subclass constructor. The local field
   * count is how many observables the binding watches, and the subclass passes 0.
   */
  public DialogMomentSendCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emojiLayout,
      EditText etComment,
      TextView btnSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiLayout = emojiLayout;
    this.etComment = etComment;
    this.btnSend = btnSend;
  }

  @NonNull
  public static DialogMomentSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as default, which may be null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMomentSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMomentSendCommentBinding>inflateInternal(inflater, R.layout.dialog_moment_send_comment, root,
        attachToRoot, component);
  }

  @NonNull
  public static DialogMomentSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false attach: the root gets no parent layout params and is not added to any
    // view group, so the caller must place it, for example as dialog content.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMomentSendCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMomentSendCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMomentSendCommentBinding) bind(component, view, R.layout.dialog_moment_send_comment);
  }
}
