package unnamed;

import com.android.im.model.notify.FaceDiscoverInfo;

/**
 * Hears whether the other side of a call shows a face. Called on the main thread.
 */
public interface FaceDiscoverHandler {
    void onFaceDiscover(FaceDiscoverInfo info);
}
