package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A {@link hw} that scales the image with {@link ax#centerInside(vt, Bitmap, int, int)}.
 *
 * @see ax#centerInside(vt, Bitmap, int, int)
 */
public class CenterInsideTransformation extends hw {
    /**
     * These bytes are the whole disk cache key, so changing the string stops earlier cached
     * results from matching.
     */
    public static final byte[] ID_BYTES =
            ("com.bumptech.glide.load.resource.bitmap" + "." + "CenterInside").getBytes(tr.a);

    /**
     * {@inheritDoc}
     *
     * @see ax#centerInside(vt, Bitmap, int, int)
     */
    @Override
    public Bitmap a(
            @NonNull vt pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return ax.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        // All instances are equal, so they must share one constant hash code.
        return -670243078;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
