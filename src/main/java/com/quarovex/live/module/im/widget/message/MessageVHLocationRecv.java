/*
 * Shows a shared location's title and description in a received bubble and forwards taps to the
 * adapter as a location action.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgLocationEntity;
import com.quarovex.live.R;

/**
 * A shared location: its title and description. A tap shows it.
 */
public class MessageVHLocationRecv extends MessageVHBaseRecv {
    public TextView titleText;
    public TextView descText;

    public MessageVHLocationRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        titleText = bubbleContainer.findViewById(R.id.msg_item_location_title);
        descText = bubbleContainer.findViewById(R.id.msg_item_location_desc);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_location;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // Only a location entity fills the two texts; other data leaves them as they were.
        if (data.extensionData instanceof MsgLocationEntity) {
            MsgLocationEntity location = (MsgLocationEntity) data.extensionData;
            titleText.setText(location.locationTitle);
            descText.setText(location.locationDesc);
        }
        // The location action is bound for every row, carrying the message and position for the
        // handler.
        bindClickListener(bubbleContainer, "ACTION_CLICK_LOCATION", data, position);
    }
}
