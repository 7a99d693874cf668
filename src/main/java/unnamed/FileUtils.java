package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the chat: pictures taken with the camera, picked from the gallery, and their sizes.
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * A new empty file for a camera picture, in the app's pictures directory on external storage
     * (shared through the FileProvider), named by the time it was taken.
     */
    public static File createImageFile(Context context) throws IOException {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        return File.createTempFile("IMG_" + time + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /** The file's size in bytes; 0 when it does not exist. */
    public static long getFileCount(String path) {
        return new File(path).length();
    }

    /** The file path behind a file or media content uri; null when the provider gives none. */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
