package unnamed;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;

/**
 * The media call handler of a party call: it hears permission renewals of the rooms in the call
 * and the server's answer to the video start; every other media call event is ignored unless
 * overridden.
 */
public class VideoCallPermissionCallback extends MediaCallPermissionListener {

    @Override
    public void onConnected(IMMediaCallConnectInfo info) {
    }

    @Override
    public void onPermission(IMMediaCallPermissionInfo info) {
    }

    @Override
    public void onPermission(IMMultiMediaCallPermissionInfo info) {
    }
}
