package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Saves a screenshot taken for a report to a file and hands the file to a callback. */
public class ScreenshotTaker {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ScreenshotTaker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Saves screenshot on a background thread when async is true, else at once, and calls back
     * on the main thread. With recycle true the bitmap is recycled once it is saved.
     */
    public void takeScreenshot(Bitmap screenshot, ScreenshotCallback callback, boolean async, boolean recycle) {
        Runnable save = () -> {
            File file = screenshot == null ? null : BitmapFileUtils.saveBitmapFile(activity, screenshot);
            if (recycle && screenshot != null) {
                screenshot.recycle();
            }
            mainHandler.post(() -> {
                if (file != null) {
                    callback.onSuccess(file);
                } else {
                    callback.onFailure();
                }
            });
        };
        if (async) {
            EXECUTOR.execute(save);
        } else {
            save.run();
        }
    }
}
