/*
 * Binds fragment_fairy_board_video_preview by handing the component and root view straight to
 * PlainLayoutBinding, with no view fields, variables or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_fairy_board_video_preview.
 */
public class FragmentFairyBoardVideoPreviewBindingImpl extends PlainLayoutBinding {

    public FragmentFairyBoardVideoPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
