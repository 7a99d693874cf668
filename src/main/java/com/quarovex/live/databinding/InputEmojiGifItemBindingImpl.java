/*
 * Forwards its two constructor arguments to PlainLayoutBinding without change and declares no
 * typed view fields or overridden methods of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of input_emoji_gif_item.
 */
public class InputEmojiGifItemBindingImpl extends PlainLayoutBinding {

    public InputEmojiGifItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
