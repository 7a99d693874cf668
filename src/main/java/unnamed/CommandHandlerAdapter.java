package unnamed;

import com.android.im.model.message.CmdType;
import com.android.im.model.newmsg.MsgVideoPreloadEntity;

/**
 * A command handler that ignores every command; override the ones wanted.
 */
public abstract class CommandHandlerAdapter implements CommandHandler {

    @Override
    public void onVideoPreload(MsgVideoPreloadEntity entity) {
    }

    @Override
    public void onSimpleCommand(CmdType type, Object param) {
    }
}
