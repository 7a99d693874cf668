package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide disk cache strategies by what the images are: avatars keep their downloaded data, covers
 * keep both the data and the transformed cover.
 */
public class CacheStrategy {

    public static final DiskCacheStrategy DATA = DiskCacheStrategy.DATA;

    public static final DiskCacheStrategy COVER_CACHE = DiskCacheStrategy.ALL;
}
