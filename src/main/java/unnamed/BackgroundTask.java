package unnamed;

/**
 * Work that TaskExecutor runs off the main thread. Its result goes to onSuccess, and a throwable
 * from doInBackground to onFail, both on the main thread.
 */
public abstract class BackgroundTask<T> {

    public abstract T doInBackground() throws Exception;

    public abstract void onSuccess(T result);

    /** A failure is logged unless the task handles it. */
    public void onFail(Throwable error) {
        LogUtil.e(error);
    }
}
