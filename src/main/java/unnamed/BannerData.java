/*
 * Builds the ordered list of feature banners from the stored user configuration, and maps a banner
 * id back to its index in that list. Ids run 0 to 7, but ids 1 and 2 may be left out. Because of
 * that, an id is not always equal to its list position, and getPosition does that lookup.
 */
package unnamed;

import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;

import java.util.ArrayList;
import java.util.List;

public class BannerData {

    /**
     * Returns six to eight items in ascending id order; only ids 1 and 2 depend on the user
     * configuration.
     */
    public static List<BannerItem2> getBannerData() {
        UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();

        List<BannerItem2> bannerItems = new ArrayList<>();
        bannerItems.add(new BannerItem2(0, R.drawable.bg_host, R.string.host_title, R.string.host_dialog));

        // Id 1 is added only when the contact flag is 0 and the contact order is not the string
        // "0"; a null order also passes.
        if (userConfig.getProfileShowContact() == 0 && !"0".equals(userConfig.getProfileContactOrder())) {
            bannerItems.add(new BannerItem2(1, R.drawable.bg_message, R.string.message_title, R.string.message_dialog));
        }
        if (userConfig.getProfileShowDistance() == 0) {
            bannerItems.add(new BannerItem2(2, R.drawable.bg_location, R.string.location_title, R.string.location_dialog));
        }
        bannerItems.add(new BannerItem2(3, R.drawable.bg_create_club, R.string.create_club_title, R.string.create_club_dialog));

        //红包
        bannerItems.add(new BannerItem2(4, R.drawable.bg_red_envelope, R.string.red_envelope_title, R.string.red_envelope_dialog));
        bannerItems.add(new BannerItem2(5, R.drawable.bg_call, R.string.call_title, R.string.call_dialog));
        //赠送礼物
        bannerItems.add(new BannerItem2(6, R.drawable.bg_gift, R.string.gift_title, R.string.gift_dialog));
        //直播
        bannerItems.add(new BannerItem2(7, R.drawable.bg_broadcast, R.string.broadcast_title, R.string.broadcast_dialog));

        return bannerItems;
    }

    /**
     * Scans for the first item with the given id and returns its index. For example, if id 1 was
     * omitted, id 3 sits at index 2.
     */
    public static int getPosition(List<BannerItem2> bannerItems, int id) {
        if (bannerItems != null && bannerItems.size() != 0) {
            for (int i = 0; i < bannerItems.size(); i++) {
                BannerItem2 bannerItem = bannerItems.get(i);
                if (bannerItem.getId() == id) {
                    return i;
                }
            }
            // An id that is not found gives 0, which cannot be told apart from a match on the
            // first item.
            return 0;
        } else {
            // A null or empty list also yields 0.
            return 0;
        }

    }
}
