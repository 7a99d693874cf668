/*
 * Concrete binding for live_video_add_friend_guide_new; with no views or variables to bind, it
 * relies on PlainLayoutBinding for root tagging and dirty tracking.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of live_video_add_friend_guide_new.
 */
public class LiveVideoAddFriendGuideNewBindingImpl extends PlainLayoutBinding {

    public LiveVideoAddFriendGuideNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
