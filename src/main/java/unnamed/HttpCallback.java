package unnamed;

import com.common.architecture.http.exception.HttpError;

/**
 * Answers of one HttpCall, all on the main thread: onStart when the call is enqueued, then either
 * onSuccess with the parsed body or onError.
 */
public abstract class HttpCallback<T> {

    public abstract void onStart(HttpCall<T> call);

    public abstract void onSuccess(HttpCall<T> call, T response);

    public void onError(HttpCall<T> call, HttpError error) {
        LogUtil.e("HttpCallback", error);
    }
}
