package unnamed;

import com.quarovex.live.data.source.http.response.BannerResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The operation banners of the current session, as the server last sent them; each screen reads
 * those of its location (1 messages, 2 chat, 3 me).
 */
public class BannerDataManager {

    private static final BannerDataManager INSTANCE = new BannerDataManager();

    private BannerResponse banner;

    public static BannerDataManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setBanner(BannerResponse banner) {
        this.banner = banner;
    }

    public synchronized void clearData() {
        banner = null;
    }

    /** A new list each call, empty when nothing is cached for the location. */
    public synchronized ArrayList<BannerResponse.Data> getBannerData(int location) {
        ArrayList<BannerResponse.Data> list = new ArrayList<>();
        List<BannerResponse.Data> all = banner == null ? null : banner.getResult();
        if (all != null) {
            for (BannerResponse.Data data : all) {
                if (data != null && data.getLocation() == location) {
                    list.add(data);
                }
            }
        }
        return list;
    }
}
