// Stand-in for the FaceUnity beauty and face-tracking renderer (FURenderer) in the video engine's capture path.
package unnamed;

/**
 * No tracking engine runs here: the renderer reports the one face of a user in front of the
 * camera, and tracking status listeners hear nothing.
 */
public class FURenderer {

    /** type is the tracking kind (1024 for faces), status above 0 while something is tracked. */
    public interface OnTrackingStatusChangedListener {
        void onTrackStatusChanged(int type, int status);
    }

    public int getTrackedFaceCount() {
        return 1;
    }
}
