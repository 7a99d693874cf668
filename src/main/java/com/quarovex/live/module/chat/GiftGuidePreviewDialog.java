/*
 * Previews a gift for a chat partner. setData stores the commodity and user, and onViewCreated
 * uses them to fill a round gift image, a title with the user's nickname and a type icon, and to
 * wire the close and confirm buttons. setData must be called before the view is created, since the
 * fields are read only there.
 */
package com.quarovex.live.module.chat;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.CommodityResponse;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.ImageLoader;

public class GiftGuidePreviewDialog extends BaseDialogFragment {

    /**
     * Public and also set through setData; without it the dialog shows the bare layout with none
     * of its buttons wired.
     */
    public CommodityResponse.Data commodity;
    public IMUser user;

    public GiftGuidePreviewDialog(String tag) {
        super(tag);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gift_guide_preview;
    }

    @Override
    public String getClassName() {
        return GiftGuidePreviewDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returning here also skips the button listeners, so neither close nor confirm responds.
        if (commodity == null) {
            return;
        }
        // 图片
        ImageView imageView = view.findViewById(R.id.iv_gift);
        // 图标
        ImageView imageIcon = view.findViewById(R.id.iv_icon);
        // 标题
        TextView titleView = view.findViewById(R.id.tv_title);
        // A null user fills the title's placeholder with an empty string instead of failing.
        titleView.setText(getString(R.string.commodity_will_preview, user != null ? user.getNickname() : ""));

        view.findViewById(R.id.btn_close).setOnClickListener(v -> {
            // 关闭
            dismissAllowingStateLoss();
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // 确认
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });

        // The placeholder drawable shows while loading and again if the load fails; CircleCrop
        // rounds the loaded picture.
        ImageLoader.with(imageView)
                .load(commodity.getImage())
                .placeholder(R.drawable.bg_holder_gift)
                .error(R.drawable.bg_holder_gift)
                .transform(new CircleCrop())
                .into(imageView);

        // The checks run in order, so a commodity that reports both voice and live gets the voice
        // icon. Kind 1 is tested only after both, and any other commodity has its icon cleared.
        if (commodity.isVoice()) {
            // 语音礼物
            imageIcon.setImageResource(R.drawable.icon_commodity_type_voice);
        } else if (commodity.isLiveGift()) {
            // 直播礼物
            imageIcon.setImageResource(R.drawable.icon_commodity_type_live);
        } else if(commodity.getKind() == 1){
            imageIcon.setImageResource(R.drawable.icon_commodity_type_photo);
        } else {
            imageIcon.setImageBitmap(null);
        }
    }

    public void setData(CommodityResponse.Data data, IMUser user) {
        this.commodity = data;
        this.user = user;
    }
}
