/*
 * Hands the optional binding component and the inflated root view to PlainLayoutBinding unchanged;
 * no view fields or overrides are added here.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of group_match_video_add_friend_guide_new.
 */
public class GroupMatchVideoAddFriendGuideNewBindingImpl extends PlainLayoutBinding {

    public GroupMatchVideoAddFriendGuideNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
