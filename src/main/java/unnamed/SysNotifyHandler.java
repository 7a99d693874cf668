/*
 * Gives one callback for each kind of pushed notice, each taking the batch of that kind;
 * implementers also take the LiveReportListener callbacks.
 */
package unnamed;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.notify.SingleNotifyInfo;

import java.util.List;

/**
 * Receives every kind of notice the server pushes. Called on the main thread.
 */
public interface SysNotifyHandler extends LiveReportListener {
    void onPayNotified(List<Payment> payments);

    void onAdultPicNotified(List<SingleNotifyInfo> notifyInfos);

    void onMediaCallNotified(List<IMMediaCallConnectInfo> mediaCalls);

    void onInstructionNotified(List<SingleNotifyInfo> notifyInfos);

    void onMessagesNotified(List<IMMessage> messages);

    void onViewUserNotified(List<IMUser> views);

    void onSysMessagesNotified(List<SingleNotifyInfo> notifyInfos);

    /**
     * Simulated calls arrive as the same connect-info type as real media calls, so only the
     * callback tells them apart.
     */
    void onSimulationNotified(List<IMMediaCallConnectInfo> simulations);
}
