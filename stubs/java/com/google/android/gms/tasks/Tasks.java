// Stand-in for Google Play services' Tasks (com.google.android.gms.tasks): finished tasks.
package com.google.android.gms.tasks;

public final class Tasks {

    public static <T> Task<T> forResult(T result) {
        return finished(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return finished(null, exception);
    }

    private static <T> Task<T> finished(T result, Exception exception) {
        return new Task<T>() {
            @Override
            public boolean isSuccessful() {
                return exception == null;
            }

            @Override
            public T getResult() {
                if (exception != null) {
                    // A failed task throws IllegalStateException here, whereas Play services
                    // throws RuntimeExecutionException.
                    throw new IllegalStateException(exception);
                }
                return result;
            }

            @Override
            public Exception getException() {
                return exception;
            }
        };
    }
}
