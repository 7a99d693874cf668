/*
 * Footer row that inflates the footer layout, binds through the base class only, and offers
 * showFooter to show or hide its content container.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

public class MessageVHFooter extends MessageVHBase {

    public MessageVHFooter(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.messagevh_footer;
    }

    // The footer inflates no bubble layout.
    @Override
    public int getBubbleLayoutId() {
        return 0;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
    }

    public void showFooter(boolean needShow) {
        // With false, the container is set to GONE rather than INVISIBLE, so it takes no layout
        // space.
        if (needShow) {
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }
}
