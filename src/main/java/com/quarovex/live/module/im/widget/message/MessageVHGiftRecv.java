/*
 * Shows a received gift's picture, name and diamond price inside a received bubble, and makes the
 * bubble tappable only when the gift has an effect. bindGift holds the shared drawing so the
 * sent-gift row shows gifts the same way.
 */
package com.quarovex.live.module.im.widget.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.quarovex.live.R;

import unnamed.ImageLoader;

/**
 * A gift the other user sent. A tap plays its effect again.
 */
public class MessageVHGiftRecv extends MessageVHBaseRecv {
    public ImageView giftImage;
    public TextView giftName;
    public TextView giftDiamond;

    public MessageVHGiftRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        giftImage = bubbleContainer.findViewById(R.id.msg_item_gift_image);
        giftName = bubbleContainer.findViewById(R.id.msg_item_gift_name);
        giftDiamond = bubbleContainer.findViewById(R.id.msg_item_gift_diamond);
    }

    /**
     * Shows the gift's picture, name and price; true when the gift has an effect to play.
     */
    static boolean bindGift(IMMessage data, ImageView image, TextView name, TextView diamond) {
        // Non-gift data leaves the views as they were and reports no effect, so no click is bound.
        if (!(data.extensionData instanceof MsgGiftEntity)) {
            return false;
        }
        MsgGiftEntity gift = (MsgGiftEntity) data.extensionData;
        ImageLoader.with(image).load(gift.image).into(image);
        name.setText(gift.name);
        // The diamond count is shown as its plain number, e.g. 99 becomes "99".
        diamond.setText(String.valueOf(gift.diamond));
        // An empty or null effect means there is nothing to replay.
        return !TextUtils.isEmpty(gift.effect);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_gift;
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        // The effect-play action is attached only when bindGift reports an effect.
        if (bindGift(data, giftImage, giftName, giftDiamond)) {
            bindClickListener(bubbleContainer, "ACTION_CLICK_GIFT_EFFECT_PLAY", data, position);
        }
    }
}
