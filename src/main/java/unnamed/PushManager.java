package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.common.architecture.http.base.BaseResponse;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.PushConfigListResponse;
import com.quarovex.live.data.source.http.response.PushConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.lrpush.dialog.DiamondPushDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The local push task: the server's popup push rules, each offering a product in the diamond push
 * pop-up a set time after the task starts. A pop-up that comes due while the app is in the
 * background or a page that pushes must not cover is open waits and tries again. The rules are
 * kept, so the next start can use them before the server answers.
 */
public class PushManager {

    private static final String TAG = "PushManager";
    /** How long a due pop-up waits before it tries again. */
    private static final long RETRY_MS = 10_000L;

    private static final PushManager INSTANCE = new PushManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The rules whose pop-up has not shown yet. */
    private final List<Runnable> pending = new ArrayList<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Fetches the rules and starts the task with them. useCache: start at once with the rules
     * kept from last time; the task starts again once the server's rules arrive.
     */
    public void initializePush(boolean useCache) {
        if (useCache) {
            PushConfigListResponse cached = LocalDataSourceImpl.getInstance().getPushConfigData();
            if (cached != null) {
                startPushTask(cached);
            }
        }
        HttpDataSourceImpl.getInstance().getPushConfigList("V1")
                .enqueue(new HttpCallback<BaseResponse<PushConfigListResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<PushConfigListResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<PushConfigListResponse>> call,
                                          BaseResponse<PushConfigListResponse> response) {
                        if (!response.isSuccess() || response.getData() == null) {
                            return;
                        }
                        LocalDataSourceImpl.getInstance().setPushConfigData(response.getData());
                        startPushTask(response.getData());
                    }
                });
    }

    public boolean isPushTaskRunning() {
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    public void stopPushTask() {
        synchronized (pending) {
            for (Runnable task : pending) {
                handler.removeCallbacks(task);
            }
            pending.clear();
        }
    }

    /** Replaces a running task. */
    private void startPushTask(PushConfigListResponse config) {
        stopPushTask();
        if (config.getList() == null) {
            return;
        }
        synchronized (pending) {
            for (PushConfigResponse rule : config.getList()) {
                if (rule.getProductInfo() == null) {
                    continue;
                }
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        if (showPopup(rule)) {
                            synchronized (pending) {
                                pending.remove(this);
                            }
                        } else {
                            handler.postDelayed(this, RETRY_MS);
                        }
                    }
                };
                pending.add(task);
                handler.postDelayed(task, Math.max(0L, rule.getDelay()) * 1000L);
            }
        }
    }

    /** False when the pop-up may not show now. */
    private boolean showPopup(PushConfigResponse rule) {
        Activity top = ActivityTracker.getInstance().getTopActivity();
        if (!ActivityTracker.getInstance().isAppForeground() || !(top instanceof FragmentActivity)
                || top.isFinishing() || AdCounter.getInstance().hasHighPriorityPage()) {
            return false;
        }
        AppLog.i(TAG, "push popup after " + rule.getDelay() + " s");
        DiamondPushDialog.create(rule.getProductInfo(), "LocalPush")
                .show(((FragmentActivity) top).getSupportFragmentManager(), "DiamondPushDialog");
        return true;
    }
}
