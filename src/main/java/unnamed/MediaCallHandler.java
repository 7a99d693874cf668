package unnamed;

import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallPreparedInfo;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;

/**
 * Follows video calls: an incoming call, the callee's ringing and answer, the end of a call and
 * the call permissions. Called on the main thread.
 */
public abstract class MediaCallHandler {

    /** Someone calls this user. */
    public void onComingIn(IMMediaCallConnectInfo info) {
    }

    /** The call request failed, for example because the callee is busy or offline. */
    public void onError(IMMediaCallErrorInfo info) {
    }

    /** The call was cancelled, declined or ended. */
    public void onFinished(IMMediaCallFinishInfo info) {
    }

    /** The callee answered. */
    public void onAccepted(IMMediaCallAcceptedInfo info) {
    }

    /** The call reached the callee, whose phone rings. */
    public void onPrepared(IMMediaCallPreparedInfo info) {
    }

    public abstract void onConnected(IMMediaCallConnectInfo info);

    public abstract void onPermission(IMMediaCallPermissionInfo info);

    public abstract void onPermission(IMMultiMediaCallPermissionInfo info);
}
