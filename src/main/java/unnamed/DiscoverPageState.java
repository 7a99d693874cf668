/*
 * Screens flip three static flags as their pages show or hide, and getPushPageName turns them into
 * a one-character page code for analytics. Each push dialog event method builds a shared parameter
 * object through params, adds its own fields, and sends it to AnalyticsManager under its event
 * name. The flag methods are synchronized on the class; the event methods are not and take the
 * page name as an argument.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which main page is showing (home match, discover or messages), and the push dialog events that
 * carry it as their page.
 */
public class DiscoverPageState {

    private static boolean showHomePage;
    private static boolean showDiscoverPage;
    private static boolean showMessagePage;

    public static synchronized void setIsShowHomePage(boolean show) {
        showHomePage = show;
    }

    public static synchronized void setIsShowDiscoverPage(boolean show) {
        showDiscoverPage = show;
    }

    public static synchronized void setIsShowMessagePage(boolean show) {
        showMessagePage = show;
    }

    /** "1" home, "2" discover, "3" messages, "0" any other screen. */
    public static synchronized String getPushPageName() {
        // Checked in this order, so when more than one flag is true, home wins over discover and
        // discover over messages.
        if (showHomePage) {
            return "1";
        }
        if (showDiscoverPage) {
            return "2";
        }
        if (showMessagePage) {
            return "3";
        }
        return "0";
    }

    /**
     * Unlike the other two event methods, this one takes type before pushId.
     */
    public static void pushDialogShowEvent(String type, String pushId, String pageName, String from) {
        JSONObject params = params(pushId, type, pageName, from);
        AnalyticsManager.getInstance().sendEvent("push_dialog_show", params);
    }

    public static void pushDialogClickEvent(String pushId, String type, String action, long duration, int position,
            String pageName, String from) {
        JSONObject params = params(pushId, type, pageName, from);
        // A failing put is logged, and the event is still sent with the fields added so far.
        try {
            params.put("action", action);
            params.put("duration", duration);
            params.put("position", position);
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        AnalyticsManager.getInstance().sendEvent("push_dialog_click", params);
    }

    /** reason "1" is the countdown running out, "2" the user or a payment closing it. */
    public static void pushDialogCloseEvent(String pushId, String type, long duration, String reason,
            String pageName, String from) {
        JSONObject params = params(pushId, type, pageName, from);
        try {
            params.put("duration", duration);
            params.put("close_reason", reason);
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        AnalyticsManager.getInstance().sendEvent("push_dialog_close", params);
    }

    private static JSONObject params(String pushId, String type, String pageName, String from) {
        JSONObject params = new JSONObject();
        try {
            // A null push id or source is sent as an empty string; type and page go in as given,
            // and org.json leaves out a key whose value is null.
            params.put("push_id", pushId == null ? "" : pushId);
            params.put("type", type);
            params.put("page", pageName);
            params.put("from", from == null ? "" : from);
        } catch (JSONException e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
        return params;
    }
}
