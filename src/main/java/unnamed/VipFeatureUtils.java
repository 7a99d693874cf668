package unnamed;

import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

/**
 * The user's VIP state and the VIP feature switches, as LocalDataSourceImpl keeps them. A switch
 * counts only for a VIP.
 */
public class VipFeatureUtils {

    public static boolean isVipUser() {
        return LocalDataSourceImpl.getInstance().isVipUser();
    }

    /** Marks the stored VIP status at once, before the server's status arrives. */
    public static void setVipState(boolean vip) {
        LocalDataSourceImpl local = LocalDataSourceImpl.getInstance();
        VipStatusResponse status = local.getVipResult();
        if (status == null) {
            status = new VipStatusResponse();
        }
        status.setIsVip(vip ? 1 : 0);
        local.setVipResult(status);
    }

    public static boolean isVipTranslationSwitchOn() {
        return isVipUser() && LocalDataSourceImpl.getInstance().isVipTranslationSwitchOn();
    }

    public static boolean isVipCameraSwitchOn() {
        return isVipUser() && LocalDataSourceImpl.getInstance().isVipCameraSwitchOn();
    }
}
