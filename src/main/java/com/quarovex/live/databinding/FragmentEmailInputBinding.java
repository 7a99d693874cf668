/*
 * Finds the title text, email input and clear button of fragment_email_input and keeps them, with
 * the root LinearLayout, in final fields. inflate builds the layout and hands its root to bind,
 * which does every lookup. bind either returns a binding with all three views present or throws,
 * naming the first id it could not find.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.live.R;

/**
 * Plain view lookup for fragment_email_input. There are no variables or dirty flags; fields are
 * found once in bind.
 */
public final class FragmentEmailInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView clearButton;

  private FragmentEmailInputBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
      @NonNull EditText emailInput, @NonNull ImageView clearButton) {
    this.root = root;
    this.titleText = titleText;
    this.emailInput = emailInput;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand. That way root is the inflated
    // LinearLayout, not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_email_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailInputBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up most recently, so breaking out of the block reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = rootView.findViewById(id);
      if (clearButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of rootView is not a LinearLayout.
      return new FragmentEmailInputBinding((LinearLayout) rootView, titleText, emailInput, clearButton);
    }
    // getResourceName turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
