package unnamed;

import com.android.im.model.mediacall.IMMediaCallStartResponse;

/**
 * A media call handler of a call screen, which also hears when the server confirms the video's
 * start time.
 */
public abstract class MediaCallPermissionListener extends MediaCallHandler {

    public void onVideoCallStartResponse(IMMediaCallStartResponse info) {
    }
}
