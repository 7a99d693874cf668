/*
 * A dialog that plays a rewarded video when one is ready. When the video closes, it posts a
 * BigShopAdEvent carrying this ad config's id, and a listener elsewhere claims the reward. The
 * config is stored in the arguments by getInstance and read back in initParam. A missing config or
 * no ready video shows a toast and dismisses the dialog. AdCounter goes up when the video shows
 * and down when it closes.
 */
package com.quarovex.live.module.reward;

import android.app.AlertDialog;
import android.os.Bundle;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.eventbus.BigShopAdEvent;
import com.quarovex.live.data.source.http.response.BigShopAdResponse;
import com.quarovex.live.databinding.DialogPayDiamondBinding;

import unnamed.AdCallback;
import unnamed.AdCounter;
import unnamed.AdManager;
import unnamed.EventBus2;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;

/**
 * Offered when the user leaves the big shop without paying: a rewarded video for free diamonds.
 * Once the video closes, BigShopAdEvent asks the server for the reward of this ad config.
 */
public class BigShopDiamondDialog extends BaseDialogBindingFragment<DialogPayDiamondBinding> {

    /** The same unit the shop checks with hasReadyRewardAd. */
    private static final String AD_CODE = "YOUR_REWARD_AD_UNIT_ID";

    /**
     * null when the arguments are absent or lack "bundle_data"; the watch tap then only toasts and
     * dismisses.
     */
    private BigShopAdResponse mAdConfig;

    public BigShopDiamondDialog(String pageNode) {
        super(pageNode);
    }

    public static BigShopDiamondDialog getInstance(String pageNode, BigShopAdResponse adConfig) {
        BigShopDiamondDialog dialog = new BigShopDiamondDialog(pageNode);
        // The width is 82% of the screen, cut down to whole pixels. For example, 1080 px gives 885
        // (885.6 truncated).
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        Bundle args = new Bundle();
        args.putSerializable("bundle_data", adConfig);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getClassName() {
        return BigShopDiamondDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_pay_diamond;
    }

    @Override
    public void initParam() {
        super.initParam();
        mAdConfig = getArguments() == null ? null : (BigShopAdResponse) getArguments().getSerializable("bundle_data");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.tvWatch.setOnClickListener(v -> {
            if (mAdConfig == null || !AdManager.getInstance().hasReadyRewardAd(AD_CODE)) {
                ToastUtil.showShort(getString(R.string.payshop_video_not_ready));
                dismissDialog();
                return;
            }
            // The id is copied to a local before the video starts, so the close callback keeps it
            // after this dialog is gone.
            int adId = mAdConfig.getId();
            AdManager.getInstance().showRewardAd(AD_CODE, new AdCallback() {
                @Override
                public void onShow() {
                    super.onShow();
                    AdCounter.getInstance().rewardAdIncrease();
                }

                @Override
                public void onClosed() {
                    super.onClosed();
                    AdCounter.getInstance().rewardAdDecrease();
                    // The event is sent on each close of the video.
                    EventBus2.getDefault().send(new BigShopAdEvent(adId), BigShopAdEvent.class);
                }
            }, true);
            // The dialog is dismissed right after the video is asked to show. The callback holds
            // only adId, so the dialog does not need to stay open.
            dismissDialog();
        });
    }
}
