package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application context and a handler on the main thread. The Application sets the
 * context once, through init, before anything reads it.
 */
public class ContextHolder {

    private static final ContextHolder INSTANCE = new ContextHolder();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    public Handler mainHandler() {
        return mainHandler;
    }
}
