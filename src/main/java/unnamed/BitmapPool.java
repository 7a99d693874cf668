package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

/**
 * Reusable bitmaps for the per-frame captures of the call screens, kept in a Glide LRU pool of
 * at most 4 MB.
 */
public class BitmapPool {

    private static final LruBitmapPool POOL = new LruBitmapPool(4 * 1024 * 1024);

    /** A pooled bitmap of that size and config, or a new one. Sizes below 1 count as 1. */
    public static Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return POOL.get(Math.max(width, 1), Math.max(height, 1), config);
    }

    /** Hands a bitmap back for reuse; null is ignored. */
    public static void putBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            POOL.put(bitmap);
        }
    }
}
