/*
 * Shows a gift the other user asks for, with a Send button that forwards the send action to the
 * adapter's click handling. It reuses the gift bubble layout, whose send button is made visible
 * here.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.quarovex.live.R;

import unnamed.ImageLoader;

/**
 * The other user asks for a gift; "Send" sends it.
 */
public class MessageVHGiftRequestRecv extends MessageVHBaseRecv {
    public ImageView giftImage;
    public TextView giftName;
    public TextView giftDiamond;
    public TextView sendButton;

    public MessageVHGiftRequestRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        giftImage = bubbleContainer.findViewById(R.id.msg_item_gift_image);
        giftName = bubbleContainer.findViewById(R.id.msg_item_gift_name);
        giftDiamond = bubbleContainer.findViewById(R.id.msg_item_gift_diamond);
        sendButton = bubbleContainer.findViewById(R.id.msg_item_gift_send);
        // The gift layout is shared with plain gift rows, so the button is switched on once for
        // this holder.
        sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_gift;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // Only a gift-request entity fills picture, name and price; other data leaves them
        // unchanged.
        if (data.extensionData instanceof MsgGiftRequestEntity) {
            MsgGiftRequestEntity gift = (MsgGiftRequestEntity) data.extensionData;
            ImageLoader.with(giftImage).load(gift.image).into(giftImage);
            giftName.setText(gift.name);
            giftDiamond.setText(String.valueOf(gift.diamond));
        }
        // The Send action is bound whatever the data, with the message and position so the handler
        // knows which request was tapped.
        bindClickListener(sendButton, "ACTION_CLICK_GIFT_REQUEST_SEND", data, position);
    }
}
