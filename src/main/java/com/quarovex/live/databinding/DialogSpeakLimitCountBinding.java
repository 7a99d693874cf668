/*
 * Inflates dialog_speak_limit_count and holds its ConstraintLayout root and three text views,
 * found by id without the data binding runtime. Both inflate overloads end in bind. bind looks up
 * each required view in turn and throws a NullPointerException naming the first id it cannot find.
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

public final class DialogSpeakLimitCountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private DialogSpeakLimitCountBinding(@NonNull ConstraintLayout root,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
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
  public static DialogSpeakLimitCountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeakLimitCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout parameters and attachment
    // happens next. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_speak_limit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeakLimitCountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving the block through break keeps the id of the first
    // missing view for the message.
    missingId: {
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // rootView itself is not searched and must be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new DialogSpeakLimitCountBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText);
    }
    // Reached only on a failed lookup; getResourceName turns the numeric id into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
