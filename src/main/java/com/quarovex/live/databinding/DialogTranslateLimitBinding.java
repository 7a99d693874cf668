/*
 * Inflates dialog_translate_limit and holds its ConstraintLayout root and three text views,
 * located by id without the data binding runtime. Both inflate overloads end in bind. bind checks
 * translate_first_text, translate_second_text and translate_third_text in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quarovex.live.R;

public final class DialogTranslateLimitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private so that a binding exists only once bind has found all three views.
   */
  private DialogTranslateLimitBinding(@NonNull ConstraintLayout root, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogTranslateLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTranslateLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while parent still supplies layout parameters.
    // If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_translate_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTranslateLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so a break leaves the first missing id in id.
    missingId: {
      id = R.id.translate_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.translate_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.translate_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // rootView itself is not searched and must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogTranslateLimitBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText);
    }
    // Reached only after a failed lookup; the numeric id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
