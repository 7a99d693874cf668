package unnamed;

import com.android.im.model.message.ChatDirection;
import com.android.im.model.message.ChatStatus;
import com.android.im.model.message.ChatType;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;

/**
 * Builds the chat list's native ad row: a local message of type BANNER_AD that is never sent or
 * stored, shown where a message received now would be.
 */
public class NativeAdMessageBuilder {

    private final IMMessage<MsgExtensionData> message = new IMMessage<>();

    private NativeAdMessageBuilder(long conversationId) {
        message.convId = conversationId;
    }

    public static NativeAdMessageBuilder newBuilder(long conversationId) {
        return new NativeAdMessageBuilder(conversationId);
    }

    /** The ad's id is made from the conversation, so a list holds one ad row at most. */
    public NativeAdMessageBuilder buildNativeAd() {
        message.msgId = "native_ad_" + message.convId;
        message.msgType = ChatType.BANNER_AD;
        message.direction = ChatDirection.RECV;
        message.status = ChatStatus.RECV_READED;
        message.timestamp = ServerClock.get().getRealTime();
        return this;
    }

    public IMMessage<MsgExtensionData> build() {
        return message;
    }
}
