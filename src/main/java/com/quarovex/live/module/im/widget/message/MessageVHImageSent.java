/*
 * Shows a sent picture message through the received row's pictureUrl and loadPicture, so a picture
 * still on this device loads from its local path. A tap on the bubble sends the image action to
 * the adapter.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * Sent picture. A tap opens the picture pager.
 */
public class MessageVHImageSent extends MessageVHBaseSent {
    public ImageView pictureView;
    public ProgressBar loadingProgress;

    public MessageVHImageSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        pictureView = bubbleContainer.findViewById(R.id.msg_item_picture);
        loadingProgress = bubbleContainer.findViewById(R.id.msg_item_pic_loading);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_image;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        // Same loading as the received row: clears the view, shows the spinner and hides it when
        // the load ends.
        MessageVHImageRecv.loadPicture(data, pictureView, loadingProgress);
        bindClickListener(bubbleContainer, "ACTION_CLICK_IMAGE", data, position);
    }
}
