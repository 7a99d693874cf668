/*
 * Builds view models by reflection for ViewModelProvider, giving each one the application and one
 * shared DataRepository. getInstance creates a single factory lazily, using double-checked locking
 * on the volatile sInstance. create then picks the constructor to call by its parameter types.
 */
package com.quarovex.live.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.lang.reflect.Constructor;

/**
 * Makes the app's view models with their repository: each view model is built through its
 * (Application, DataRepository) constructor, or its (Application) one where it has no other.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile AppViewModelFactory sInstance;

    private final Application mApplication;
    private final DataRepository mRepository;

    private AppViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    /** The application may be null (a screen already detached): the app's instance serves then. */
    public static AppViewModelFactory getInstance(Application application) {
        if (sInstance == null) {
            synchronized (AppViewModelFactory.class) {
                if (sInstance == null) {
                    // Only the first call's application is kept; later calls get the same factory
                    // whatever they pass in.
                    sInstance = new AppViewModelFactory(application != null ? application : VideoChatApp.get(),
                            DataRepository.getInstance(HttpDataSourceImpl.getInstance(),
                                    LocalDataSourceImpl.getInstance()));
                }
            }
        }
        return sInstance;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // getConstructors lists only public constructors, in no set order, so the first
            // matching one found is used.
            for (Constructor<?> constructor : modelClass.getConstructors()) {
                Class<?>[] types = constructor.getParameterTypes();
                // isAssignableFrom also accepts parameters declared as a supertype, for example
                // (Context, Object), because an Application and a DataRepository can be passed to
                // them.
                if (types.length == 2 && types[0].isAssignableFrom(Application.class)
                        && types[1].isAssignableFrom(DataRepository.class)) {
                    return modelClass.cast(constructor.newInstance(mApplication, mRepository));
                }
            }
            // Without a matching two-argument constructor, the class needs a public (Application)
            // constructor; otherwise the NoSuchMethodException becomes an
            // IllegalArgumentException.
            return modelClass.getConstructor(Application.class).newInstance(mApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName(), e);
        }
    }
}
