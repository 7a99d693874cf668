/*
 * Shows a gift this user sent in a sent bubble, drawn by the same bindGift routine as received
 * gifts. A tap replays the effect and is bound only when the gift has one.
 */
package com.quarovex.live.module.im.widget.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.quarovex.live.R;

/**
 * A gift this user sent. A tap plays its effect again.
 */
public class MessageVHGiftSent extends MessageVHBaseSent {
    public ImageView giftImage;
    public TextView giftName;
    public TextView giftDiamond;

    public MessageVHGiftSent(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        giftImage = bubbleContainer.findViewById(R.id.msg_item_gift_image);
        giftName = bubbleContainer.findViewById(R.id.msg_item_gift_name);
        giftDiamond = bubbleContainer.findViewById(R.id.msg_item_gift_diamond);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_gift;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser user) {
        super.bindView(data, position, user);
        // Reusing the received row's drawing means both sides show a gift the same way and agree
        // on when it has an effect.
        if (MessageVHGiftRecv.bindGift(data, giftImage, giftName, giftDiamond)) {
            bindClickListener(bubbleContainer, "ACTION_CLICK_GIFT_EFFECT_PLAY", data, position);
        }
    }
}
