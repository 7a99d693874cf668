/*
 * Stores ad display settings and counters in one private SharedPreferences file, read and written
 * through static getter and setter pairs keyed by string constants. There are two groups of
 * counters, one for ads in general and one for "Rv" ads, each with a shown count, a last-show time
 * and a limit, plus two freeze-time values. Getters return a fixed default when a key has never
 * been written, and setters persist one key at a time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPreferences {

    public static int getAdCountLimit(Context context) {
        // Falls back to 20 until setAdCountLimit has stored a value.
        return getSharePreferences(context).getInt("pref_ad_count_limit", 20);
    }

    public static int getAdCurrentShownCount(Context context) {
        return getSharePreferences(context).getInt("pref_ad_current_show_count", 0);
    }

    public static int getAdFreezeTimeHigh(Context context) {
        return getSharePreferences(context).getInt("pref_ad_freeze_time_high", 60);
    }

    public static int getAdFreezeTimeNew(Context context) {
        return getSharePreferences(context).getInt("pref_ad_freeze_time_new", 120);
    }

    public static long getAdLastShowTime(Context context) {
        // An unset value defaults to the current clock time, so it reads as "just shown", and
        // repeated calls before any write return different times.
        return getSharePreferences(context).getLong("pref_ad_last_show_time", System.currentTimeMillis());
    }

    /**
     * Each call opens a new editor, so every setter commits exactly one key on its own.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharePreferences(context).edit();
    }

    public static int getRvAdCurrentShownCount(Context context) {
        return getSharePreferences(context).getInt("pref_rv_ad_current_show_count", 0);
    }

    public static long getRvAdLastShowTime(Context context) {
        // Like getAdLastShowTime, this returns the current time when nothing is stored yet.
        return getSharePreferences(context).getLong("pref_rv_ad_last_show_time", System.currentTimeMillis());
    }

    public static int getRvAdShowLimitCount(Context context) {
        return getSharePreferences(context).getInt("pref_rv_ad_show_limit_count", 30);
    }

    /**
     * Every accessor opens the same "Ad_Preference" file in MODE_PRIVATE, so all keys share one
     * store.
     */
    private static SharedPreferences getSharePreferences(Context context) {
        return context.getSharedPreferences("Ad_Preference", Context.MODE_PRIVATE);
    }

    public static void setAdCountLimit(Context context, int adCountLimit) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so a
        // getter called right after sees the new value.
        getEditor(context).putInt("pref_ad_count_limit", adCountLimit).apply();
    }

    public static void setAdCurrentShownCount(Context context, int adCurrentShownCount) {
        getEditor(context).putInt("pref_ad_current_show_count", adCurrentShownCount).apply();
    }

    public static void setAdFreezeTimeHigh(Context context, int freezeTime) {
        getEditor(context).putInt("pref_ad_freeze_time_high", freezeTime).apply();
    }

    public static void setAdFreezeTimeNew(Context context, int freezeTime) {
        getEditor(context).putInt("pref_ad_freeze_time_new", freezeTime).apply();
    }

    public static void setAdLastShowTime(Context context, long lastShowTime) {
        getEditor(context).putLong("pref_ad_last_show_time", lastShowTime).apply();
    }

    public static void setRvAdCurrentShownCount(Context context, int rvAdCurrentShownCount) {
        getEditor(context).putInt("pref_rv_ad_current_show_count", rvAdCurrentShownCount).apply();
    }

    public static void setRvAdLastShowTime(Context context, long rvAdLastShowTime) {
        getEditor(context).putLong("pref_rv_ad_last_show_time", rvAdLastShowTime).apply();
    }

    public static void setRvAdShowLimitCount(Context context, int rvAdShowLimitCount) {
        getEditor(context).putInt("pref_rv_ad_show_limit_count", rvAdShowLimitCount).apply();
    }
}
