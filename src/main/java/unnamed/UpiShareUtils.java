/*
 * Finds which UPI payment apps from a configured list, or a fallback list, are installed, caching
 * the result as one comma-separated string in a static field. Detection runs on a background task,
 * then posts the optional callback to the main thread and sends an analytics event.
 * getsUpiPackages reads the cache, so it returns null until a detection pass has finished. The
 * remaining helpers hit-test a screen point against a view, bring this app's task to the front,
 * and open the system share chooser.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * UPI 支付应用检测与系统分享工具类
 */
public class UpiShareUtils {
    /**
     * Empty once a pass finds nothing, and then the next call scans again because the empty check
     * treats it like unset.
     */
    public static String installedUpiPackages;

    // UPI 包名检测完成回调
    public interface CompletionCallback {
        void onCompleted();
    }

    /**
     * When the cache is already non-empty the task does nothing and the callback is never invoked.
     */
    public static void confirmUpiPkgList(final CompletionCallback shareCallback) {
        TaskExecutor.execute(() -> {
            if (TextUtils.isEmpty(installedUpiPackages)) {
                StringBuilder sBPkgs = new StringBuilder();
                List<String> upiPackages = new ArrayList<>();
                // A null or empty configured list falls back to the five package names below.
                List<String> upiPkgList = LocalDataSourceImpl.getInstance().getUpiPkgList();
                if (upiPkgList != null && upiPkgList.size() > 0) {
                    upiPackages.addAll(upiPkgList);
                } else {
                    upiPackages.add("com.phonepe.app");
                    upiPackages.add("net.one97.paytm");
                    upiPackages.add("com.google.android.apps.nbu.paisa.user");
                    upiPackages.add("in.org.npci.upiapp");
                    upiPackages.add("com.mobikwik_new");
                }
                try {
                    List<String> installedPkgList = new ArrayList<>();
                    // Each installed package is compared with every candidate, so a name listed
                    // twice in the candidates is appended twice.
                    List<PackageInfo> pkgList = VideoChatApp.get().getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
                    for (PackageInfo packageInfo : pkgList) {
                        String pkgName = packageInfo.packageName;
                        for (String pkg : upiPackages) {
                            if (TextUtils.equals(pkg, pkgName)) {
                                // The separator goes in only after the first match, e.g. "a" then
                                // "a,b".
                                if (!TextUtils.isEmpty(sBPkgs)) {
                                    sBPkgs.append(",");
                                }
                                sBPkgs.append(pkgName);
                                installedPkgList.add(pkgName);
                            }
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                // Set before the callback is posted, so the callback can read the result through
                // getsUpiPackages.
                installedUpiPackages = sBPkgs.toString();
                if (shareCallback != null) {
                    TaskExecutor.mainHandler().post(() -> shareCallback.onCompleted());
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("uid", LocalDataSourceImpl.getInstance().getUserInfo().getUid());
                    // The event carries the candidate list, not the installed matches; any
                    // exception here, including missing user info, is ignored.
                    jsonObject.put("upi_package", upiPackages);
                    AnalyticsManager.getInstance().sendEvent("upi_payment", jsonObject);
                } catch (Exception ignored) {

                }
            }
        });
    }


    public static String getsUpiPackages() {
        return installedUpiPackages;
    }

    /**
     * Coordinates are screen coordinates and all four edges count as inside; e.g. a 50x40 view at
     * (100,200) contains (150,240).
     */
    public static boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // Uses the measured size, which is zero before the view has been measured.
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left
                && x <= right) {
            return true;
        }
        return false;
    }

    // 将APP切换到前台
    public static void moveAppToFront(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Returns after the first of up to 100 tasks whose top activity belongs to this app;
            // any exception is logged.
            List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                if (context.getPackageName().equals(taskInfo.topActivity.getPackageName())) {
                    am.moveTaskToFront(taskInfo.id, 0);
                    return;
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 调用系统提供的分享功能<br/>
     *
     * @param context context
     * @param text    分享的文字信息
     * @param uri     分享的文件uri，如果只是文字传null
     */
    public static void share(Context context, String text, Uri uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        if (uri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setType("image/*");
            shareIntent.putExtra("sms_body", text);
        } else {
            shareIntent.setType("text/plain");
        }
        // The text is attached in both cases.
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, Intent.createChooser(shareIntent, "Share with your friends"));
    }


    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(android.content.Context context, android.content.Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns without starting anything; otherwise the call is logged first and
        // the intent is started from the given context.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
