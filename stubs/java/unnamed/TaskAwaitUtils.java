// Stand-in for Firebase Crashlytics' Utils: the continuation of awaitEvenIfOnMainThread, which frees the waiter once the task ends.
package unnamed;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class TaskAwaitUtils {

    public static Object _lambda$awaitEvenIfOnMainThread$2(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
