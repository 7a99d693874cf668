package com.quarovex.live.module.member.discount;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.VipDiscountPopupResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogVipDiscountBinding;
import com.quarovex.live.module.pay.PayDialog;

import unnamed.EventBus2;
import unnamed.RoundingUtil;
import unnamed.ScreenUtils;

/**
 * The VIP discount popup that the main screen shows for a scene (closing the VIP screen unpaid):
 * the VIP plan the server discounts, its share off and price. Buy pays for it through
 * ShopPayViewModel as the other pay dialogs do; only the close button closes it.
 */
public class VipDiscountDialog extends BaseDialogBindingFragment<DialogVipDiscountBinding> {

    private VipDiscountPopupResponse popup;
    private ShopPayViewModel payViewModel;

    public VipDiscountDialog(String fromPage) {
        super(fromPage);
    }

    public static VipDiscountDialog create(String fromPage, VipDiscountPopupResponse popup) {
        VipDiscountDialog dialog = new VipDiscountDialog(fromPage);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setWidth(ScreenUtils.getScreenWidth());
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", popup);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getClassName() {
        return VipDiscountDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_vip_discount;
    }

    @Override
    public void initParam() {
        super.initParam();
        popup = (VipDiscountPopupResponse) getArguments().getSerializable("bundle_data");
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public void initView(@NonNull View view) {
        super.initView(view);
        ShopProductInfo product = popup.productInfo;
        long off = Math.round((product.getOriginalPrice() - product.getPrice()) / product.getOriginalPrice() * 100.0);
        binding.tvOff.setText(getString(R.string.percent_off, String.valueOf(off), "%"));
        binding.tvPlan.setText(getString(R.string.vip_discount_plan, product.getSubTime(), product.getSubUnit()));
        binding.tvPrice.setText(product.getCurrencySymbol() + RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(product.getPrice())));
        // Counted as shown, for the scene's times and interval limits that the main screen checks.
        LocalDataSourceImpl.getInstance().addVipDiscountPopTimes(popup.currentScene, popup.currentLiveTime);
        LocalDataSourceImpl.getInstance().setVipDiscountLastPopTime(popup.currentScene, System.currentTimeMillis(), popup.currentLiveTime);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.ivClose.setOnClickListener(v -> dismissDialog());
        binding.btnBuy.setOnClickListener(v -> {
            ShopProductInfo product = popup.productInfo;
            if (payViewModel.isGooglePlayAvailable(getContext(), product)) {
                if (product.getProductChannels().size() == 1) {
                    payViewModel.pay(getActivity(), product.getProductChannels().get(0), true, 5, 6, "-1", pageNode);
                } else {
                    PayDialog.create(product, true, 5, 6, 0, product.getIsHot(), "-1", pageNode, true).show(getParentFragmentManager());
                }
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The VIP screen's close waits for this popup's end before its interstitial, as it does
        // for a popup that does not show.
        if ("AFTER_BUY_VIP".equals(popup.currentScene)) {
            EventBus2.getDefault().send(new InterstitialAdEvent(2), InterstitialAdEvent.class);
        }
    }
}
