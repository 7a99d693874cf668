/*
 * Keeps per-user daily counters, daily flags and last-show times in a private SharedPreferences
 * file whose name is built from the current user id at each access. Every count and flag access
 * goes through dayPrefs. dayPrefs compares the stored day number with today's local day and, when
 * they differ, deletes every "count_" key before the read or write goes on. "time_" keys skip that
 * check, so they last across days. setUserId should come first: until then all values go to the
 * file for user 0. The public accessors only bind fixed names to the private helpers.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

/**
 * Per-user ad and guide limits. Counts belong to one local day: the first read or write on a new
 * day starts them from zero. Show times are kept across days, for the interval checks of
 * LocalDataSourceImpl. Kept in a private preferences file per user.
 */
public class AdLimitManager {

    /**
     * 86,400,000 ms, the length used to turn a local time into a whole day number.
     */
    private static final long DAY_MS = 24 * 60 * 60 * 1000L;
    /**
     * This key itself starts with "count_", so the reset loop removes it too. The putLong on the
     * same editor then writes it back with today's value.
     */
    private static final String KEY_DAY = "count_day";

    private static final AdLimitManager INSTANCE = new AdLimitManager();

    /**
     * Stays 0 until setUserId runs, so earlier calls use the file "ad_limit_0".
     */
    private long userId;

    private AdLimitManager() {
    }

    public static AdLimitManager get() {
        return INSTANCE;
    }

    /** Later counts and times are read and written for this user. */
    public synchronized void setUserId(long userId) {
        this.userId = userId;
    }

    private SharedPreferences prefs() {
        // The application context: this helper is reached before any screen hands it a context.
        Context context = ContextHolder.getInstance().getContext();
        // The file name is rebuilt on every call. After setUserId, all later counts and times come
        // from the new user's file at once, with no cached handle to replace.
        return context.getSharedPreferences("ad_limit_" + userId, Context.MODE_PRIVATE);
    }

    private static long today() {
        // The local day number is taken from epoch time shifted by the default zone's offset at
        // that instant. For example, with an offset of +8 hours, 16:00 UTC becomes local midnight:
        // the sum reaches a multiple of DAY_MS and the number rises by one right then.
        long now = System.currentTimeMillis();
        return (now + TimeZone.getDefault().getOffset(now)) / DAY_MS;
    }

    /** Clears the counts of an earlier day, so each day starts from zero. */
    private SharedPreferences dayPrefs() {
        SharedPreferences prefs = prefs();
        long today = today();
        // The default of -1 never equals a real day, so a new user's file is reset and stamped on
        // its first access.
        if (prefs.getLong(KEY_DAY, -1) != today) {
            SharedPreferences.Editor editor = prefs.edit();
            for (String key : prefs.getAll().keySet()) {
                if (key.startsWith("count_")) {
                    editor.remove(key);
                }
            }
            // commit, not apply, so the removals and the new day stamp are already in place when
            // the caller's own read or write follows.
            editor.putLong(KEY_DAY, today).commit();
        }
        return prefs;
    }

    /**
     * Every path into dayPrefs is one of these synchronized helpers, so the day check, the reset
     * and a read-modify-write never interleave on this instance.
     */
    private synchronized int count(String name) {
        return dayPrefs().getInt("count_" + name, 0);
    }

    private synchronized void addCount(String name) {
        // Example: "vip_ad_show" held 3 yesterday. The day check clears it to 0, so today's first
        // add stores 1 rather than 4.
        SharedPreferences prefs = dayPrefs();
        prefs.edit().putInt("count_" + name, prefs.getInt("count_" + name, 0) + 1).apply();
    }

    private synchronized void setCount(String name, int value) {
        dayPrefs().edit().putInt("count_" + name, value).apply();
    }

    private synchronized boolean flag(String name) {
        return dayPrefs().getBoolean("count_" + name, false);
    }

    private synchronized void setFlag(String name, boolean value) {
        dayPrefs().edit().putBoolean("count_" + name, value).apply();
    }

    private synchronized long time(String name) {
        // This reads plain prefs(), not dayPrefs, so a time from an earlier day remains for
        // interval checks. The value is 0 when the event never happened.
        return prefs().getLong("time_" + name, 0L);
    }

    private synchronized void updateTime(String name) {
        prefs().edit().putLong("time_" + name, System.currentTimeMillis()).apply();
    }

    public int getVipAdShowCount() {
        return count("vip_ad_show");
    }

    public void addVipAdShowCount() {
        addCount("vip_ad_show");
    }

    public long getVipAdShowTime() {
        return time("vip_ad_show");
    }

    public void updateVipAdShowTime() {
        updateTime("vip_ad_show");
    }

    public int getProfileAdShowCount() {
        return count("profile_ad_show");
    }

    public void addProfileAdShowCount() {
        addCount("profile_ad_show");
    }

    public long getProfileAdShowTime() {
        return time("profile_ad_show");
    }

    public void updateProfileAdShowTime() {
        updateTime("profile_ad_show");
    }

    public int getEnterProfileLimitCount() {
        return count("enter_profile");
    }

    public void addEnterProfileLimitCount() {
        addCount("enter_profile");
    }

    public long getEnterProfileTime() {
        return time("enter_profile");
    }

    public void updateEnterProfileTime() {
        updateTime("enter_profile");
    }

    public int getEnterChatPageLimitCount() {
        return count("enter_chat_page");
    }

    public void addEnterChatPageLimitCount() {
        addCount("enter_chat_page");
    }

    public long getEnterChatPageTime() {
        return time("enter_chat_page");
    }

    public void updateEnterChatPageTime() {
        updateTime("enter_chat_page");
    }

    public int getAdVipPopupCloseLimitCount() {
        return count("ad_vip_popup_close");
    }

    public long getAdVipPopupCloseTime() {
        return time("ad_vip_popup_close");
    }

    public int getCloseFakeVideoLimitCount() {
        return count("close_fake_video");
    }

    public long getCloseFakeVideoTime() {
        return time("close_fake_video");
    }

    public int getFreeGemsCloseLimitCount() {
        return count("free_gems_close");
    }

    public long getFreeGemsCloseTime() {
        return time("free_gems_close");
    }

    public int getMessageAdShowCount() {
        return count("message_ad_show");
    }

    public long getMessageAdShowTime() {
        return time("message_ad_show");
    }

    public int getQuitChatPageLimitCount() {
        return count("quit_chat_page");
    }

    public long getQuitChatPageTime() {
        return time("quit_chat_page");
    }

    public int getQuitProfileLimitCount() {
        return count("quit_profile");
    }

    public long getQuitProfileTime() {
        return time("quit_profile");
    }

    public int getRandomMatchAdShowCount() {
        return count("random_match_ad_show");
    }

    public long getRandomMatchAdShowTime() {
        return time("random_match_ad_show");
    }

    /** Counts a shown interstitial of a close or exit scene ("quit_profile", ...) and keeps its time. */
    public void addSceneAdShow(String scene) {
        // The same name goes under both prefixes. addSceneAdShow("quit_profile") therefore feeds
        // both getQuitProfileLimitCount and getQuitProfileTime.
        addCount(scene);
        updateTime(scene);
    }

    public int getVipPopCloseLimitCount() {
        return count("vip_pop_close");
    }

    public long getVipPopCloseTime() {
        return time("vip_pop_close");
    }

    /** Messages translated today. */
    public int getTranslateCount() {
        return count("translate");
    }

    public void addTranslateCount() {
        addCount("translate");
    }

    /** Dream lover cards unlocked today. */
    public int getDreamLoverUnlockCount() {
        return count("dream_lover_unlock");
    }

    public void addDreamLoverUnlockCount() {
        addCount("dream_lover_unlock");
    }

    public void setShowRewardAd(boolean show) {
        // Flags are stored under the "count_" prefix, so they too are cleared on the first access
        // of a new day.
        setFlag("show_reward_ad", show);
    }

    public void setGenderBothMaleCount(int count) {
        // This overwrites rather than adds, and the value goes back to absent, read as 0, the next
        // day.
        setCount("gender_both_male", count);
    }

    public void setRewardBothCount(int count) {
        setCount("reward_both", count);
    }

    public void setNeedGanderGuide(int count) {
        setCount("need_gender_guide", count);
    }

    /** The notify guide float in a chat shows until the user closes it, once a day. */
    public boolean isIMNotifyFloatEnable() {
        // The flag defaults to false, so the float is enabled until disableIMNotifyFloat stores
        // true, and again after the daily reset clears it.
        return !flag("im_notify_float_closed");
    }

    public void disableIMNotifyFloat() {
        setFlag("im_notify_float_closed", true);
    }

    public boolean isConversationNotifyFloatEnable() {
        return !flag("conversation_notify_float_closed");
    }

    public void disableConversationNotifyFloat() {
        setFlag("conversation_notify_float_closed", true);
    }

    public void disableConversationNotifyDialog() {
        setFlag("conversation_notify_dialog_shown", true);
    }
}
