/*
 * Decides, from the local user info, user config and stored VIP show count, whether the VIP-ads
 * dialog and entry should appear and whether ads should be preloaded. Every check reads
 * LocalDataSourceImpl afresh on each call, and a null user info makes every check return false.
 * The static becomeVip flag, set through setBecomeVip, suppresses both the dialog and the entry.
 */
package unnamed;

import com.quarovex.live.data.source.local.LocalDataSourceImpl;

public class AdsVipHelper {
    /**
     * Held only in memory; read by the dialog and entry checks but not by isAdsVipOpen.
     */
    public static boolean becomeVip = false;

    public static boolean isAdsVipOpen() {
        if(LocalDataSourceImpl.getInstance().getUserInfo()==null){
            return false;
        }
        return !LocalDataSourceImpl.getInstance().getUserInfo().isVipUser() &&
                (LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsDialogSwitch() == 1
                        || LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsEntrySwitch() == 1);
    }

    public static boolean isPreloadAds() {
        return isShowAdsVipDialog() || isShowAdsVipEntry();
    }

    public static boolean isPreloadAdsWhenVipShow() {
        // True on the show just before a threshold: with a dialog count of 3, a stored show count
        // of 2 qualifies, so ads can load before the dialog becomes due at 3.
        return isAdsVipOpen() && (LocalDataSourceImpl.getInstance().getVipShowCount() ==
                LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsDialogCount() - 1 ||
                LocalDataSourceImpl.getInstance().getVipShowCount() ==
                        LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsEntryCount() - 1);
    }

    public static boolean isShowAdsVipDialog() {
        if(LocalDataSourceImpl.getInstance().getUserInfo()==null){
            return false;
        }
        if (LocalDataSourceImpl.getInstance().getUserInfo().isVipUser() || becomeVip) {
            return false;
        }
        // A switch of 0 disables the dialog; any other value leaves it to the count.
        if (LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsDialogSwitch() == 0) {
            return false;
        }
        int showNum = LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsDialogCount();
        // Once reached, the threshold stays met as the count grows; a configured count of 0 or
        // less passes from the first check.
        return LocalDataSourceImpl.getInstance().getVipShowCount() >= showNum;
    }

    public static void setBecomeVip(boolean becomeVip) {
        AdsVipHelper.becomeVip = becomeVip;
    }

    public static boolean isBecomeVip() {
        return becomeVip;
    }

    public static boolean isShowAdsVipEntry() {
        if(LocalDataSourceImpl.getInstance().getUserInfo()==null){
            return false;
        }
        if (LocalDataSourceImpl.getInstance().getUserInfo().isVipUser() || becomeVip) {
            return false;
        }
        if (LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsEntrySwitch() == 0) {
            return false;
        }
        int showNum = LocalDataSourceImpl.getInstance().getUserConfig().getVipAdsEntryCount();
        return LocalDataSourceImpl.getInstance().getVipShowCount() >= showNum;
    }
}
