/*
 * Holds the ten named child views of the header in final fields, found by id with plain
 * findViewById calls. inflate creates the view tree and hands it to bind; bind searches for each
 * id in turn and either builds the holder or throws, naming the first id it could not find. The
 * fields never change once set, so callers read them directly.
 */
package com.quarovex.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarovex.live.R;

/**
 * Plain view lookup for layout_im_chat_profile_header, which data binding includes without binding it.
 */
public final class LayoutImChatProfileHeaderBinding implements ViewBinding {
  /**
   * The layout's root; it must be a LinearLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final ImageView ivMyAvatar;

  @NonNull
  public final ImageView ivTargetAvatar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final LinearLayout layoutFriend;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LayoutImChatProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutProfile, @NonNull ImageView ivMyAvatar, @NonNull ImageView ivTargetAvatar, @NonNull TextView tvAge, @NonNull ImageView ivGender, @NonNull ImageView ivCountry, @NonNull TextView tvCountry, @NonNull ImageView ivConstellation, @NonNull TextView tvConstellation, @NonNull LinearLayout layoutFriend) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.ivMyAvatar = ivMyAvatar;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvAge = tvAge;
    this.ivGender = ivGender;
    this.ivCountry = ivCountry;
    this.tvCountry = tvCountry;
    this.ivConstellation = ivConstellation;
    this.tvConstellation = tvConstellation;
    this.layoutFriend = layoutFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImChatProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated with attachToRoot false so the parent still supplies layout parameters,
    // then added by hand when asked; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_im_chat_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root in both cases, so they work whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LayoutImChatProfileHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after a failed lookup it still names the missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error below.
    missingId: {
      id = R.id.layout_profile;
      LinearLayout layoutProfile = rootView.findViewById(id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.iv_my_avatar;
      ImageView ivMyAvatar = rootView.findViewById(id);
      if (ivMyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_target_avatar;
      ImageView ivTargetAvatar = rootView.findViewById(id);
      if (ivTargetAvatar == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_country;
      ImageView ivCountry = rootView.findViewById(id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.iv_constellation;
      ImageView ivConstellation = rootView.findViewById(id);
      if (ivConstellation == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.layout_friend;
      LinearLayout layoutFriend = rootView.findViewById(id);
      if (layoutFriend == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutImChatProfileHeaderBinding((LinearLayout) rootView, layoutProfile, ivMyAvatar, ivTargetAvatar, tvAge, ivGender, ivCountry, tvCountry, ivConstellation, tvConstellation, layoutFriend);
    }
    // getResourceName gives the full resource name, so a missing iv_gender yields a message ending
    // in id/iv_gender rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
