// Stand-in for XPopup (com.lxj.xpopup), the popup library, which no registry serves here: a popup that covers the activity's content until it is dismissed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * show() lays the popup over the activity's content, building it (initPopupContent, then
 * onCreate) the first time; a tap outside the content, the back key or dismiss() removes it and
 * destroys it (onDestroy), then tells the builder's callback.
 */
public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private OnBackPressedCallback mBackCallback;
    private int mOldNavigationBarColor;
    private boolean mCreated;
    private boolean mShowing;
    private boolean mDestroyed;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setOnClickListener(v -> dismiss());
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The most height the content may take; 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** A fixed height for the content; 0 to fit it. */
    protected int getPopupHeight() {
        return 0;
    }

    /** Adds the content views; runs once, before onCreate. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (mShowing || mDestroyed || activity == null) {
            return this;
        }
        mShowing = true;
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Window window = activity.getWindow();
        if (popupInfo.navigationBarColor != 0) {
            mOldNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        if (activity instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(mBackCallback);
        }
        if (!mCreated) {
            mCreated = true;
            initPopupContent();
            onCreate();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        return this;
    }

    public void dismiss() {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        Activity activity = findActivity(getContext());
        if (popupInfo.navigationBarColor != 0 && activity != null) {
            activity.getWindow().setNavigationBarColor(mOldNavigationBarColor);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mDestroyed = true;
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroy();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
