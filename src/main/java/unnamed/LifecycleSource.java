/*
 * Lets listeners subscribe to and unsubscribe from Lifecycle.Event changes; implementations decide
 * when onChanged fires.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

/**
 * 生命周期变动的传递媒介
 */
public interface LifecycleSource {

    /**
     * Interface fields are implicitly static and final, so every implementation shares this one
     * lock.
     */
    Object LOCK = new Object();

    /**
     * 监听生命周期变化
     */
    void observe(LifecycleListener listener);

    /**
     * 移除生命周期监听
     */
    void removeObserver(LifecycleListener listener);


    interface LifecycleListener {
        /**
         * 生命周期变化回调
         */
        void onChanged(@NonNull Lifecycle.Event event);
    }
}
