package com.common.architecture.base.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.common.architecture.livedata.SingleLiveEvent;

/**
 * Base of the view models. M is the model the view model reads and writes through. UI actions a
 * view model asks for (finish the screen, open a fragment in the container) go through getUC(),
 * which the screen observes. The screen also adds the view model as an observer of its lifecycle,
 * which calls onCreate, onResume, onPause and onDestroy; the view model's own lifecycle follows
 * the screen's up to its destruction and ends when the view model is cleared, so that a request
 * bound to it ends with the screen and a screen recreated on a configuration change takes it up.
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleEventObserver,
        LifecycleOwner {

    protected M mModel;
    /** The page node of the screen that owns this view model; the screen sets it. */
    public String pageNode;
    private UIChangeLiveData mUC;
    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_ANY && event != Lifecycle.Event.ON_DESTROY) {
            mLifecycle.handleLifecycleEvent(event);
        }
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    public synchronized UIChangeLiveData getUC() {
        if (mUC == null) {
            mUC = new UIChangeLiveData();
        }
        return mUC;
    }

    /** Asks the screen to finish; callable from any thread. */
    public void postFinishActivityEvent() {
        getUC().finishActivityEvent.postValue(null);
    }

    /** Asks the screen to open the activity clz with the extras in bundle; callable from any thread. */
    public void postStartActivityEvent(Class<?> clz, Bundle bundle) {
        getUC().startActivityEvent.postValue(new ActivityRequest(clz, bundle));
    }

    /** Asks the screen to open the fragment named by canonicalName in the container activity. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        getUC().startContainerActivityEvent.postValue(new ContainerRequest(canonicalName, bundle));
    }

    /** The UI actions a view model asks its screen for. */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Void> finishActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<ContainerRequest> startContainerActivityEvent =
                new SingleLiveEvent<>();
        private final SingleLiveEvent<ActivityRequest> startActivityEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> getFinishActivityEvent() {
            return finishActivityEvent;
        }

        public SingleLiveEvent<ContainerRequest> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public SingleLiveEvent<ActivityRequest> getStartActivityEvent() {
            return startActivityEvent;
        }
    }

    /** A fragment to open in the container activity, with its arguments. */
    public static final class ContainerRequest {
        public final String canonicalName;
        public final Bundle bundle;

        ContainerRequest(String canonicalName, Bundle bundle) {
            this.canonicalName = canonicalName;
            this.bundle = bundle;
        }
    }

    /** An activity to open, with its extras. */
    public static final class ActivityRequest {
        public final Class<?> clz;
        public final Bundle bundle;

        ActivityRequest(Class<?> clz, Bundle bundle) {
            this.clz = clz;
            this.bundle = bundle;
        }
    }

    /** Keys of the extras and arguments that screens pass on. */
    public static final class ParameterField {
        public static final String PAGE_NODE = "page_node";

        private ParameterField() {
        }
    }
}
