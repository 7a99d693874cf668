package unnamed;

import com.android.im.model.imstatus.SubOnlineStatusInfo;

import java.util.ArrayList;

/**
 * Receives the online status of subscribed users. Called on the main thread.
 */
public interface OnlineStatusListener {
    void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> statusInfos);
}
