package unnamed;

import com.android.im.model.message.CmdType;

/**
 * Receives the server's simple commands; param is the message or message id they concern.
 */
public interface CommandListener {
    void onSimpleCommand(CmdType type, Object param);
}
