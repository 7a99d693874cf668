package com.common.architecture.base;

import android.app.Application;

/**
 * Base of the app's Application; keeps the running instance for code that has no context.
 */
public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public BaseApplication() {
        sInstance = this;
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
