/*
 * Glide transition factory that animates only the first resource loaded from a source other than
 * the memory cache, using one ResourceLoaderImpl created lazily from the stored builder and then
 * reused; memory-cache hits and later resources get NoTransition.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class ResourceBuilder<R> implements TransitionFactory<R>{

    public final ResourceLoaderImpl.Builder factory;
    public ResourceLoaderImpl<R> loader;

    public ResourceBuilder(ResourceLoaderImpl.Builder factory) {
        this.factory = factory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
            if (loader == null) {
                loader = new ResourceLoaderImpl<>(factory);
            }
            return loader;
        }
        return NoTransition.get();
    }
}
