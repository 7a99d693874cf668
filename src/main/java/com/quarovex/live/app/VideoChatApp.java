package com.quarovex.live.app;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.common.architecture.base.BaseApplication;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.OrderResponse;
import com.quarovex.live.module.deeplink.WebViewActivity;

import unnamed.ActivityTracker;
import unnamed.ContextHolder;
import unnamed.EventBus2;

/**
 * The Application. It holds the view models that live as long as the app (IM, shop payment, ...)
 * and a few flags that screens leave for each other.
 */
public class VideoChatApp extends BaseApplication implements ViewModelStoreOwner {

    private static VideoChatApp sInstance;

    private final ViewModelStore mAppViewModelStore = new ViewModelStore();
    private ViewModelProvider mAppViewModelProvider;
    private boolean mShowShopDialog;
    private boolean mEnterMeProfile;
    private boolean mHasSendEmailMessage;
    private boolean mHasSendBindEmailMessage;

    public VideoChatApp() {
        sInstance = this;
    }

    public static VideoChatApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.getInstance().init(this);
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        // A web order placed on any screen is paid on its pay page.
        EventBus2.getDefault().register(this, OrderResponse.class, OrderResponse.class,
                order -> WebViewActivity.start(this, order.getPayUrl(), null, true));
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return mAppViewModelStore;
    }

    /** The provider of the app-wide view models, made through AppViewModelFactory. */
    public ViewModelProvider getAppViewModelProvider() {
        if (mAppViewModelProvider == null) {
            mAppViewModelProvider = new ViewModelProvider(this, AppViewModelFactory.getInstance(this));
        }
        return mAppViewModelProvider;
    }

    /** Whether a web order is being placed through the app-wide payment view model. */
    public boolean isRequestWebOrder() {
        return getAppViewModelProvider().get(ShopPayViewModel.class).isRequestWebOrder();
    }

    public Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }

    public void setShowShopDialog(boolean showShopDialog) {
        mShowShopDialog = showShopDialog;
    }

    public void setEnterMeProfile(boolean enterMeProfile) {
        mEnterMeProfile = enterMeProfile;
    }

    public boolean hasSendEmailMessage() {
        return mHasSendEmailMessage;
    }

    public void setHasSendEmailMessage(boolean hasSendEmailMessage) {
        mHasSendEmailMessage = hasSendEmailMessage;
    }

    public boolean hasSendBindEmailMessage() {
        return mHasSendBindEmailMessage;
    }

    public void setHasSendBindEmailMessage(boolean hasSendBindEmailMessage) {
        mHasSendBindEmailMessage = hasSendBindEmailMessage;
    }
}
