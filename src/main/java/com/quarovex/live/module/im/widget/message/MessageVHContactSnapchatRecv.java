/*
 * Received contact-card row. When the message carries a MsgContactEntity with a non-empty whatsapp
 * value, that value is drawn in orange on pale yellow into an off-screen BitmapView, blurred and
 * shown; an empty value hides the whole row. Bubble taps are reported as the contact action, and a
 * contact_info_show analytics event is sent once per message object.
 */
package com.quarovex.live.module.im.widget.message;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgContactEntity;
import com.android.im.model.newmsg.MsgExtensionData;
import com.quarovex.live.R;
import com.quarovex.live.module.im.widget.BitmapView;

import unnamed.AnalyticsManager;
import unnamed.BlurUtils;
import unnamed.ParamBuilder;

public class MessageVHContactSnapchatRecv extends MessageVHBaseRecv {
    public ImageView anchorView;
    public TextView nameText;
    public ImageView blurredImage;
    public MessageVHContactSnapchatRecv(@NonNull View itemView, @NonNull MessageAdapter adapter) {
        super(itemView, adapter);
        anchorView = bubbleContainer.findViewById(R.id.item_iv);
        blurredImage = bubbleContainer.findViewById(R.id.msg_item_contact_image_blurred);
        nameText = bubbleContainer.findViewById(R.id.msg_item_contact_text);
    }

    @Override
    public int getBubbleLayoutId() {
        return R.layout.messagevh_contact_recv;
    }

    @Override
    public void updateStatus(IMMessage data) {
    }

    @Override
    public void bindView(IMMessage data, int position, IMUser use) {
        super.bindView(data, position, use);
        MsgExtensionData extensionData = data.extensionData;
        // Other extension types leave itemView's visibility as an earlier binding set it.
        if(extensionData instanceof MsgContactEntity){
            MsgContactEntity entity = (MsgContactEntity)extensionData;
            // The VISIBLE call is needed because this reused holder may have been hidden for an
            // earlier message with an empty value.
            if(!TextUtils.isEmpty(entity.whatsapp)){
                itemView.setVisibility(View.VISIBLE);
                // Any exception while building or blurring the bitmap is printed, and the image
                // view keeps whatever it showed before.
                try {
                    BitmapView bitmapView = new BitmapView(anchorView.getContext());
                    bitmapView.setLayoutId(R.layout.reward_check_sign_layout);
                    TextView rewardCheckSignText = (TextView)bitmapView.findViewById(R.id.sign_id);
                    rewardCheckSignText.setTextColor(Color.parseColor("#FFA800"));
                    rewardCheckSignText.setBackgroundColor(Color.parseColor("#ffffb3"));
                    rewardCheckSignText.setText(entity.whatsapp);
                    // The contact value reaches the screen only as this blurred bitmap from
                    // BlurUtils.blur.
                    Bitmap bitmap = BlurUtils.blur(bitmapView.getBitmap(), 25, true);
                    blurredImage.setImageBitmap(bitmap);
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }else {
                itemView.setVisibility(View.GONE);
            }
        }
        bindClickListener(bubbleContainer, "ACTION_CLICK_CONTACT", data, position);
        // contactExposure on the message object keeps the event to one send per message object,
        // even across rebinds.
        if (!data.contactExposure) {
            AnalyticsManager
                    .getInstance()
                    .sendEvent("contact_info_show", ParamBuilder.newBuilder()
                            .setFrom(2));
            data.contactExposure = true;
        }
    }
}
