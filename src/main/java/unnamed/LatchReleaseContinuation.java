/*
 * Google Play services Task continuation that passes its latch and the finished task to a
 * TaskAwaitUtils helper.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaseContinuation implements Continuation {
    public final CountDownLatch latch;

    public LatchReleaseContinuation(CountDownLatch countDownLatch) {
        this.latch = countDownLatch;
    }

    @Override
    public final Object then(Task task) throws Exception {
        TaskAwaitUtils._lambda$awaitEvenIfOnMainThread$2(this.latch, task);
        // The continuation always yields null; only the helper's side effects matter.
        return null;
    }
}
