package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/** Result of {@link ScreenshotTaker#takeScreenshot}, delivered on the main thread. */
public interface ScreenshotCallback {

    void onSuccess(@NonNull File file);

    void onFailure();
}
