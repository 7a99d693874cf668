package com.quarovex.live.module.live;

import android.view.View;

import com.android.im.model.IMUser;
import com.quarovex.live.R;
import com.quarovex.live.databinding.DialogLiveGiftBinding;

import unnamed.GiftPanelDialog;

/**
 * The gift sheet of a live call, in the call's own style: gifts go to the user in the call as
 * gifts of the call.
 */
public class LiveGiftDialog extends GiftPanelDialog {

    public LiveGiftDialog(String pageNode) {
        super(pageNode);
    }

    public static LiveGiftDialog create(IMUser user, String pageNode, int guideStyle, boolean showCharge, int giftFrom,
            boolean fromGuide, int giftScene) {
        LiveGiftDialog dialog = new LiveGiftDialog(pageNode);
        dialog.setArguments(createBundle(user, guideStyle, showCharge, false, giftFrom, fromGuide, giftScene));
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_live_gift;
    }

    @Override
    protected View getPanelContainer() {
        return DialogLiveGiftBinding.bind(requireView()).layoutGiftPanel;
    }
}
