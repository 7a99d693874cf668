package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves bitmaps as JPEG files in the app's cache. */
public class BitmapFileUtils {

    private static final String DIR = "screenshot";

    /** Writes bitmap to a new file under cache/screenshot. Null when it cannot be written. */
    public static File saveBitmapFile(Context context, Bitmap bitmap) {
        File dir = new File(context.getCacheDir(), DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return file;
            }
        } catch (IOException e) {
            LogUtil.e(e);
        }
        file.delete();
        return null;
    }
}
