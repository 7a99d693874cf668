package com.quarovex.live.module.card;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * The controller of the card page's shared player. It has no views of its own: each card page adds
 * its cover as a control component while the player plays on that page.
 */
public class CardVideoController extends BaseVideoController {

    public CardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
