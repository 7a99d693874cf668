/*
 * Wraps a Retrofit Call so that results arrive on the main thread through HttpCallback. It also
 * offers a synchronous execute that turns unsuccessful or empty responses into HttpError. An
 * optional lifecycle binding adds an observer that, on the chosen event, marks the call dropped
 * and cancels it. deliver posts each answer to the main looper, removes that observer there, and
 * skips the answer if the call was dropped. The nested AdapterFactory lets Retrofit return these
 * wrappers from service methods declared to return HttpCall.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.common.architecture.http.exception.HttpError;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A Retrofit call whose answers reach an HttpCallback on the main thread. A call bound to a
 * lifecycle is canceled when that lifecycle event comes, and its answer is then dropped.
 */
public class HttpCall<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Call<T> call;
    /**
     * Set only by the lifecycle observer and checked by deliver just before an answer runs.
     */
    private volatile boolean dropped;
    private Lifecycle boundLifecycle;
    private LifecycleEventObserver boundObserver;

    HttpCall(Call<T> call) {
        this.call = call;
    }

    public HttpCall<T> bindUntilDestroy(LifecycleOwner owner) {
        return bindToLifecycle(owner, Lifecycle.Event.ON_DESTROY);
    }

    public HttpCall<T> bindToLifecycle(LifecycleOwner owner, Lifecycle.Event event) {
        boundLifecycle = owner.getLifecycle();
        boundObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event e) {
                // Other lifecycle events are ignored; the observer stays registered until its own
                // event comes or an answer is delivered.
                if (e == event) {
                    source.getLifecycle().removeObserver(this);
                    // The flag is set before cancel, so an answer that was already posted to the
                    // main thread is dropped as well.
                    dropped = true;
                    call.cancel();
                }
            }
        };
        boundLifecycle.addObserver(boundObserver);
        return this;
    }

    public void cancel() {
        call.cancel();
    }

    public boolean isCanceled() {
        return call.isCanceled();
    }

    /**
     * Runs the call on the calling thread; an answer without a body ends in HttpError.
     */
    public T execute() throws IOException, HttpError {
        Response<T> response = call.execute();
        T body = response.body();
        // A non-2xx code, or a successful code with no body such as 204, becomes an HttpError
        // built from the code and message.
        if (!response.isSuccessful() || body == null) {
            throw new HttpError("HTTP " + response.code() + " " + response.message());
        }
        return body;
    }

    public void enqueue(HttpCallback<T> callback) {
        // onStart runs on the thread that calls enqueue, before the request is queued.
        callback.onStart(this);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                T body = response.body();
                if (response.isSuccessful() && body != null) {
                    deliver(() -> callback.onSuccess(HttpCall.this, body));
                } else {
                    HttpError error = new HttpError("HTTP " + response.code() + " " + response.message());
                    deliver(() -> callback.onError(HttpCall.this, error));
                }
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // failing.
                HttpError error = new HttpError(String.valueOf(t.getMessage()), t);
                deliver(() -> callback.onError(HttpCall.this, error));
            }
        });
    }

    /**
     * The observer is removed on the main thread, where Lifecycle requires observer changes to be
     * made, so the lifecycle stops holding this call once it has answered.
     */
    private void deliver(Runnable answer) {
        MAIN.post(() -> {
            if (boundLifecycle != null) {
                boundLifecycle.removeObserver(boundObserver);
            }
            if (!dropped) {
                answer.run();
            }
        });
    }

    /**
     * Lets Retrofit service methods return HttpCall: each wraps the OkHttp-backed Call that
     * Retrofit builds for the method.
     */
    public static class AdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its next adapter factory for return types other
            // than HttpCall.
            if (getRawType(returnType) != HttpCall.class) {
                return null;
            }
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalStateException("HttpCall must be HttpCall<Foo>");
            }
            // For HttpCall<Foo> or HttpCall<? extends Foo>, this gives Foo, the type that
            // Retrofit's converters parse the body into.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, HttpCall<Object>>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public HttpCall<Object> adapt(Call<Object> call) {
                    return new HttpCall<>(call);
                }
            };
        }
    }
}
