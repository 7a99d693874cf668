/*
 * Each check reads one switch from the user config. A missing config, or any value other than the
 * exact string "1", counts as off.
 */
package unnamed;

import com.quarovex.live.data.source.http.response.UserConfigResponse;

/**
 * Which discover pages the user config switches on: a switch is on when it is "1".
 */
public class PageConfigChecker {

    /**
     * The nearby page follows the discover tab switch, not a switch of its own name.
     */
    public static boolean hasNearbyPage(UserConfigResponse config) {
        return config != null && "1".equals(config.getDiscoveTabShow());
    }

    public static boolean hasNewPage(UserConfigResponse config) {
        return config != null && "1".equals(config.getNewSwitch());
    }

    public static boolean hasGodPage(UserConfigResponse config) {
        return config != null && "1".equals(config.getGodnessSwitch());
    }

    public static boolean hasHotPage(UserConfigResponse config) {
        return config != null && "1".equals(config.getHotSwitch());
    }

    public static boolean hasCardPage(UserConfigResponse config) {
        return config != null && "1".equals(config.getCardSwitch());
    }
}
