package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * What the message list asks of its screen while it shows messages.
 */
public interface MessageListCallback {
    void checkSendEvent(long createTime);

    /** A received gift with an effect to play. */
    void showEffectGift(IMMessage message);

    /** The other user answered, so one more reply round passed. */
    void onMessageReplyRoundCountIncrease();
}
