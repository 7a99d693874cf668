package unnamed;

/**
 * The purchase clicks of the chat's gift panel: the shop events of CardEventTracker, sent
 * without a fake video or a pay method.
 */
public class PayEventTracker {

    private PayEventTracker() {
    }

    public static void vipItemClickEvent(int packageId, int subTime, int from, int discount, double originalPrice,
                                         double price) {
        CardEventTracker.vipItemClickEvent(packageId, subTime, from, discount, originalPrice, price);
    }

    /** channel: "0" paid straight through the only channel, "1" the channel chooser opened. */
    public static void diamondItemClickEvent(int type, String packageId, int from, String profileFrom, String channel,
                                             String discount) {
        CardEventTracker.diamondItemClickEvent(type, packageId, from, profileFrom, channel, discount, 0L, null);
    }
}
