package unnamed;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.bumptech.glide.request.transition.Transition;

/**
 * Plays an animation from its builder on the target's view when a resource arrives; the resource
 * itself is left for the target to set.
 */
public class ResourceLoaderImpl<R> implements Transition<R> {

    /** Makes the animation to play for one resource. */
    public interface Builder {
        Animation build(Context context);
    }

    private final Builder builder;

    public ResourceLoaderImpl(Builder builder) {
        this.builder = builder;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(builder.build(view.getContext()));
        }
        return false;
    }
}
