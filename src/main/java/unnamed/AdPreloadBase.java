package unnamed;

import com.zego.helper.ZGBaseHelper;

/**
 * A stream preload ahead of a call page, in the engine room of the call.
 */
public abstract class AdPreloadBase {

    /** How long the preload may take, in ms. */
    public abstract long getTimeout();

    /**
     * Stops this user's publish by leaving the engine room, and stops playing streamId's stream
     * when one is given.
     */
    public void stopPreloadPublish(String streamId) {
        if (streamId != null) {
            ZGBaseHelper.sharedInstance().stopPlayingStream(streamId);
        }
        ZGBaseHelper.sharedInstance().quitVideoCommunication();
    }

    /** Ends the preload; leaving a room already left does nothing. */
    public void stop() {
        stopPreloadPublish(null);
    }
}
