package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Gives the app's one CacheManager, kept under the cache directory in "cache_manager".
 */
public class CacheManagerFactory {

    private static CacheManager cacheManager;

    public static synchronized CacheManager with(Context context) {
        if (cacheManager == null) {
            cacheManager = new CacheManager(new File(context.getApplicationContext().getCacheDir(), "cache_manager"));
        }
        return cacheManager;
    }
}
