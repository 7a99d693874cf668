package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Receives the official messages about free diamonds and the VIP daily reward. Each message is a
 * guide whose extra names its kind under "type". Called on the main thread.
 */
public interface DiamondMessageHandler {
    /** type "diamond_countdown": the time of the next free diamonds. */
    void onMessageCountDown(IMMessage message);

    /** type "diamond": free diamonds are ready. */
    void onMessageReceived(IMMessage message);

    /** type "vip_reward": the VIP daily reward is ready. */
    void onVipMessageReceived(IMMessage message);

    /** type "vip_expired": the VIP membership ended. */
    void onVipMessageExpired(IMMessage message);
}
