/*
 * Glide bitmap transformation that fits an image inside the requested width and height by handing
 * the work to TransformationUtils.centerInside. Instances hold no state and are interchangeable
 * for caching: equals accepts any instance, hashCode is a constant, and the disk cache key is a
 * fixed byte string.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} that scales the image with
 * {@link TransformationUtils#centerInside(BitmapPool, Bitmap, int, int)}.
 *
 * @see TransformationUtils#centerInside(BitmapPool, Bitmap, int, int)
 */
public class CenterInsideTransformation extends BitmapTransformation {
    /**
     * Fixed identifier written into the disk cache key, encoded with Key.CHARSET so the digest
     * bytes never vary between runs and cached results can be found again.
     */
    public static final byte[] ID_BYTES =
            ("com.bumptech.glide.load.resource.bitmap" + "." + "CenterInside").getBytes(Key.CHARSET);

    /**
     * {@inheritDoc}
     *
     * @see TransformationUtils#centerInside(BitmapPool, Bitmap, int, int)
     */
    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    /**
     * Any two instances are equal because the transformation has no parameters.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    /**
     * Constant hash, consistent with equals treating all instances as equal.
     */
    @Override
    public int hashCode() {
        return -670243078;
    }

    /**
     * Only ID_BYTES is written, so the key depends solely on the transformation type and stays in
     * step with equals and hashCode.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
