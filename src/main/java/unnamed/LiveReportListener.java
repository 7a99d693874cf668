package unnamed;

import com.android.im.model.notify.SingleNotifyInfo;

import java.util.List;

/**
 * A system notice handler of a live call that hears only the call's reports (classify 190) and
 * warnings (191).
 */
public interface LiveReportListener extends SysNotifyHandler {
    @Override
    void onLiveReport(List<SingleNotifyInfo> notifyInfos);
}
