package unnamed;

import com.android.im.model.notify.SingleNotifyInfo;

import java.util.List;

/**
 * Receives the server's reports about the video call in progress. Called on the main thread.
 */
public interface LiveReportListener {
    void onLiveReport(List<SingleNotifyInfo> reports);
}
