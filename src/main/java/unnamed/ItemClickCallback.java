package unnamed;

import android.view.View;

import com.android.im.model.newmsg.IMMessage;

/**
 * A tap on a message row or on one of its parts; action names what was tapped.
 */
public interface ItemClickCallback {
    void onItemClickCallback(View view, String action, IMMessage message, int position);
}
