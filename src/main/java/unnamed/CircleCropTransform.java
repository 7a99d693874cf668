/*
 * A Glide bitmap transformation that hands the crop to Glide's circleCrop. Its identity is fixed,
 * so every instance compares equal, hashes the same and writes the same bytes into the disk cache
 * key.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops the image to the largest circle centred in the target size. The corners outside the
 * circle are transparent.
 */
public class CircleCropTransform extends BitmapTransformation {

    private static final String ID = "unnamed.CircleCropTransform";
    /**
     * Encoded once with Glide's key charset. The same bytes go into every digest, so a result
     * cached under this transformation is found again.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
