package unnamed;

/**
 * Passes face-tracking results to its listener between startCollection and stopCollection.
 * Results that arrive outside a collection are dropped.
 */
public class FaceCollector {

    public interface FaceCollectionListener {
        void onFaceDetectResult(boolean hasFace);
    }

    private FaceCollectionListener listener;
    private boolean collecting;

    public void setFaceCollectionListener(FaceCollectionListener listener) {
        this.listener = listener;
    }

    public void startCollection() {
        collecting = true;
    }

    public void stopCollection() {
        collecting = false;
    }

    public void addFaceData(boolean hasFace) {
        if (collecting && listener != null) {
            listener.onFaceDetectResult(hasFace);
        }
    }
}
