/*
 * Binds fragment_fairy_board_video_im_list by forwarding the component and root view unchanged to
 * PlainLayoutBinding, holding no views, variables or state of its own.
 */
package com.quarovex.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_fairy_board_video_im_list.
 */
public class FragmentFairyBoardVideoImListBindingImpl extends PlainLayoutBinding {

    public FragmentFairyBoardVideoImListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
