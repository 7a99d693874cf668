/*
 * A row placed above the messages whose visibility is switched by showHeader, not by the bound
 * data; bindView adds nothing to the base binding.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * The row above the first message: a spinner while an older page loads.
 */
public class MessageVHHeader extends MessageVHBase {

    public MessageVHHeader(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_header;
    }

    @Override
    public int getBubbleLayoutId() {
        return 0;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
    }

    public void showHeader(boolean show) {
        // GONE rather than INVISIBLE so a hidden header takes no height in the list.
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
