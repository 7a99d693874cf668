package unnamed;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;

/**
 * A media call handler that ignores every event; override the ones wanted.
 */
public abstract class MediaCallHandlerAdapter extends MediaCallHandler {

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
