package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.module.common.photocrop.filter.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Lets the user pick images in the system picker, with the camera offered beside it when
 * capture is on. The result comes back as Uris and as files in the app's cache; with crop on,
 * each file holds its image cropped to the centred square. Like the picker libraries it stands
 * in for, the settings of the last request are kept for reading its result.
 */
public class PictureSelector {

    /** Longest side of a cropped image. */
    private static final int CROP_MAX_SIZE = 1080;

    private static Context appContext;
    private static boolean crop;
    private static int maxCount = Integer.MAX_VALUE;
    private static File captureFile;
    private static Uri captureUri;

    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofImage();
    private int maxSelectable = 1;
    private boolean capture;
    private boolean enableCrop;
    private CaptureStrategy captureStrategy;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector from(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector choose(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public PictureSelector maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The system picker sizes its own thumbnails, so the scale is not used. */
    public PictureSelector thumbnailScale(float scale) {
        return this;
    }

    /** Offers the camera too; it needs a captureStrategy. */
    public PictureSelector capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public PictureSelector enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelector captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** The system picker draws its own thumbnails, so the engine is not used. */
    public PictureSelector imageEngine(GlideEngine engine) {
        return this;
    }

    /** Opens the picker; the activity gets the result in onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            types[i++] = type.toString();
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(types.length == 1 ? types[0] : "image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        appContext = activity.getApplicationContext();
        crop = enableCrop;
        maxCount = maxSelectable;
        captureFile = null;
        captureUri = null;
        Intent intent = pick;
        Intent camera = capture && captureStrategy != null ? cameraIntent() : null;
        if (camera != null) {
            intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Null when there is no folder for the photo or the manifest has no provider for the authority. */
    private Intent cameraIntent() {
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        dir = new File(dir, captureStrategy.directory);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, captureStrategy.authority, file);
        } catch (IllegalArgumentException e) {
            LogUtil.e(e);
            return null;
        }
        captureFile = file;
        captureUri = uri;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The picked images, or the camera photo; empty when nothing was picked. */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data == null ? null : data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount() && i < maxCount; i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (captureFile != null && captureFile.length() > 0) {
            uris.add(captureUri);
        }
        return uris;
    }

    /** The picked images as files: the camera's file, or copies in cache/picked. */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        for (Uri uri : obtainResult(data)) {
            File file = uri.equals(captureUri) ? captureFile : copy(uri);
            if (file != null && crop) {
                file = cropToSquare(file);
            }
            if (file != null) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private static File copy(Uri uri) {
        File dir = new File(appContext.getCacheDir(), "picked");
        File file = new File(dir, System.nanoTime() + ".img");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri)) {
            if (in == null || (!dir.isDirectory() && !dir.mkdirs())) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | SecurityException e) {
            LogUtil.e(e);
            file.delete();
            return null;
        }
    }

    /** The centred square of the upright image, at most CROP_MAX_SIZE wide, as a new JPEG file. */
    private static File cropToSquare(File source) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), options);
        int side = Math.min(options.outWidth, options.outHeight);
        if (side <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= CROP_MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        float scale = Math.min(1f, (float) CROP_MAX_SIZE / size);
        matrix.postScale(scale, scale);
        try {
            matrix.postRotate(new ExifInterface(source.getPath()).getRotationDegrees());
        } catch (IOException e) {
            LogUtil.e(e);
        }
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2,
                size, size, matrix, true);
        File dir = new File(appContext.getCacheDir(), "picked");
        File file = new File(dir, System.nanoTime() + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            LogUtil.e(e);
            return null;
        }
    }
}
