package com.quarovex.live;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarovex.stub.im.ImServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Host glue that runs the app under Robolectric: the backend and IM replacements on loopback with
 * the settings that point the app at them, the launcher started as Android starts it, each
 * activity that the app starts followed, and the screen read back as text and as a picture. It
 * creates none of the app's classes itself.
 */
final class AppHost implements AutoCloseable {

    final BackendServer backend;
    final ImServer im;

    private AppHost(BackendServer backend, ImServer im) {
        this.backend = backend;
        this.im = im;
        System.setProperty("quarovex.api.baseUrl", backend.url());
        System.setProperty("quarovex.im.host", "127.0.0.1");
        System.setProperty("quarovex.im.port", String.valueOf(im.getPort()));
    }

    static AppHost start() throws IOException {
        return new AppHost(BackendServer.start(0), ImServer.start(0));
    }

    /**
     * Starts the activity and follows the activities it starts, letting answers from the
     * replacements arrive in between, until no new one is started; returns the one on top.
     */
    Activity launch(Class<? extends Activity> launcher) {
        return follow(Robolectric.buildActivity(launcher).setup().get());
    }

    /** Follows the activities that the screen on top starts, as launch does. */
    Activity follow(Activity top) {
        for (int step = 0; step < 10; step++) {
            Intent next = waitForStartedActivity();
            if (next == null) {
                break;
            }
            top = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Intent waitForStartedActivity() {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** The texts that the screen shows, in view order. */
    static List<String> screenTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen at phone size into a PNG file. */
    static void saveScreenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    public void close() {
        backend.stop();
        im.stop();
    }
}
