package unnamed;

import com.android.im.model.newmsg.MsgVideoPreloadEntity;

/**
 * A command listener that also takes video preload commands.
 */
public interface CommandHandler extends CommandListener {
    void onVideoPreload(MsgVideoPreloadEntity entity);
}
