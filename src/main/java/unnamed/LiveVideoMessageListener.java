package unnamed;

import com.android.im.model.newmsg.IMMessage;

/**
 * Messages of a live video call (gifts, hide-camera, gift requests).
 */
public interface LiveVideoMessageListener {
    void onLiveVideoMessage(IMMessage message);
}
