/*
 * Binds fragment_fairy_board_video_im_preview by forwarding the component and root view unchanged
 * to PlainLayoutBinding, holding no views, variables or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_fairy_board_video_im_preview.
 */
public class FragmentFairyBoardVideoImPreviewBindingImpl extends PlainLayoutBinding {

    public FragmentFairyBoardVideoImPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
