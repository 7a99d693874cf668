package com.quarovex.live.ui.widget.alphaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The view that plays the vehicle effect (a video with an alpha channel) over the party screen.
 * It shows while it plays and is released with its owner.
 */
public class AlphaMp4View extends FrameLayout {

    private LifecycleOwner mOwner;
    private final LifecycleEventObserver mObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            releasePlayerController();
        }
    };

    public AlphaMp4View(Context context) {
        super(context);
    }

    public AlphaMp4View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initPlayerController(Context context, LifecycleOwner owner) {
        releasePlayerController();
        mOwner = owner;
        owner.getLifecycle().addObserver(mObserver);
    }

    public void play() {
        if (mOwner != null) {
            setVisibility(VISIBLE);
        }
    }

    public void releasePlayerController() {
        if (mOwner != null) {
            mOwner.getLifecycle().removeObserver(mObserver);
            mOwner = null;
        }
        setVisibility(GONE);
    }
}
