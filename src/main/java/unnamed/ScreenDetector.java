package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * Watches the media store for screenshots while a screen that shows other users is open, and
 * logs each one with the screen's name. One screen is watched at a time.
 */
public class ScreenDetector {

    private static final String TAG = "ScreenDetector";

    private static ContentObserver observer;
    private static ContentResolver resolver;
    private static WeakReference<Activity> watched = new WeakReference<>(null);

    /** Starts watching for activity; a second call for the same activity changes nothing. */
    public static void initialize(Activity activity) {
        if (activity == null || (observer != null && watched.get() == activity)) {
            return;
        }
        releaseDetector();
        String screen = activity.getClass().getSimpleName();
        ContentResolver contentResolver = activity.getContentResolver();
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                if (uri != null && isScreenshot(contentResolver, uri)) {
                    LogUtil.i(TAG, "screenshot taken on " + screen);
                }
            }
        };
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        resolver = contentResolver;
        watched = new WeakReference<>(activity);
    }

    public static void releaseDetector() {
        if (observer != null) {
            resolver.unregisterContentObserver(observer);
            observer = null;
            resolver = null;
        }
        watched = new WeakReference<>(null);
    }

    /** True when the new image's file name says it is a screenshot, as the systems name them. */
    private static boolean isScreenshot(ContentResolver contentResolver, Uri uri) {
        try (Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.DISPLAY_NAME},
                null, null, null)) {
            if (cursor == null || !cursor.moveToFirst() || cursor.isNull(0)) {
                return false;
            }
            String name = cursor.getString(0).toLowerCase(Locale.ROOT);
            return name.contains("screenshot") || name.contains("screen_shot") || name.contains("screencapture");
        } catch (RuntimeException e) {
            // Without the media permission the name cannot be read.
            return false;
        }
    }
}
