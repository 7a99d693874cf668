// Stand-in for the Play Core Tasks helper (com.google.android.play.core.tasks): finished tasks.
package com.google.android.play.core.tasks;

public final class Tasks {
    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(null, exception);
    }
}
