/*
 * Wraps a Glide RequestManager chosen by the host passed to a with method, and each with call
 * makes a new wrapper. The load methods give back Glide's request builder without starting it; the
 * caller adds options and calls into to run it. Several load variants go to the same Glide call
 * under different names.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * The app's entry to Glide: {@code with} picks the request manager for the given host, so
 * requests follow its lifecycle, and the load methods start Glide requests from it.
 */
public class ImageLoader {

    /**
     * Glide ties this manager to the host's lifecycle: requests pause when the host stops and are
     * cleared when it is destroyed.
     */
    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        // Glide chooses the manager by the context's type; an application context gives one that
        // lives as long as the app.
        return new ImageLoader(Glide.with(context));
    }

    public static ImageLoader with(FragmentActivity activity) {
        return new ImageLoader(Glide.with(activity));
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static ImageLoader with(View view) {
        // Glide looks for the fragment or activity that holds this view and uses that one's
        // lifecycle.
        return new ImageLoader(Glide.with(view));
    }

    public RequestBuilder<Drawable> load(String url) {
        return requestManager.load(url);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return requestManager.load(resourceId);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return requestManager.load(bitmap);
    }

    /**
     * For any other model Glide accepts, such as a Uri or a File.
     */
    public RequestBuilder<Drawable> load(Object model) {
        return requestManager.load(model);
    }

    public RequestBuilder<Drawable> loadUrl(String url) {
        return requestManager.load(url);
    }

    public RequestBuilder<Drawable> loadResource(int resourceId) {
        return requestManager.load(resourceId);
    }

    public RequestBuilder<Drawable> loadResId(int resourceId) {
        return requestManager.load(resourceId);
    }

    /**
     * The returned builder decodes into a Bitmap; load is called on it to give the source.
     */
    public RequestBuilder<Bitmap> asBitmap() {
        return requestManager.asBitmap();
    }

    public RequestBuilder<GifDrawable> asGif() {
        return requestManager.asGif();
    }

    public void pauseRequests() {
        // Stops the requests of this manager that are in flight, until resumeRequests starts them
        // again.
        requestManager.pauseRequests();
    }

    public void resumeRequests() {
        requestManager.resumeRequests();
    }
}
