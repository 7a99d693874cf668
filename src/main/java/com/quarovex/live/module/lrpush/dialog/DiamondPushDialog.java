/*
 * Shows a full-screen, non-cancelable offer for one shop product, with a countdown that closes it
 * on expiry and a button that starts payment. The product travels in the fragment arguments from
 * create to initParam. initView fills the price labels and starts the timer, and initData records
 * the start time and subscribes to SKU updates and payment events. While a pay dialog is visible
 * or an order request is active, the expired timer leaves the offer open.
 */
package com.quarovex.live.module.lrpush.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.BaseDialogBindingFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogPushDiamondBinding;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.pay.event.PayResultEvent;

import java.util.List;

import unnamed.RoundingUtil;
import unnamed.CountDownListener;
import unnamed.TimeUtils;
import unnamed.ScreenUtils;
import unnamed.EventBus2;
import unnamed.CardEventTracker;
import unnamed.ToastUtil;
import unnamed.DiscoverPageState;
import unnamed.PushCountDownTimer;

/**
 * Describe: 钻石推送对话框
 */
public class DiamondPushDialog extends BaseDialogBindingFragment<DialogPushDiamondBinding> {

    public PushCountDownTimer countDownTimer;
    /**
     * Set only on the timer's expiry path, so onDismiss reports "1" for expiry and "2" for any
     * other close.
     */
    public boolean timedOut; // 是否超时自动关闭
    /**
     * Makes the click tracking event fire once per dialog, however many times the button is
     * tapped.
     */
    public boolean clicked; // 是否点击过
    public ShopProductInfo productInfo; // 弹窗推送商品信息
    /**
     * Set in initData. The click and close events report the milliseconds elapsed since this
     * value.
     */
    public long startTime; // 弹窗开始显示时间
    public PayDialog payDialog;
    public ShopPayViewModel payViewModel;
    public OnChargeListener chargeListener;
    public String pageName;

    public DiamondPushDialog(String fromPage) {
        super(fromPage);
    }

    /**
     * Back press and outside touches cannot close the result. The product is stored under
     * "bundle_data" for initParam to read back.
     */
    public static DiamondPushDialog create(ShopProductInfo productInfo, String position) {
        DiamondPushDialog dialog = new DiamondPushDialog(position);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(R.style.GiftDialogFragmentAnimMiddle);
        dialog.setWidth(ScreenUtils.getScreenWidth());
        dialog.setHeight(ScreenUtils.getScreenHeight());
        dialog.setDimAmount(0.8f);
        dialog.setTransparent(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", productInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getClassName() {
        return DiamondPushDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_push_diamond;
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getArguments() != null) {
            productInfo = (ShopProductInfo) getArguments().getSerializable("bundle_data");
        }
        // Taken from the application's provider rather than this fragment's, so its order-request
        // flags and SKU list are not tied to this dialog.
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public void initView(@NonNull View view) {
        super.initView(view);
        pageName = DiscoverPageState.getPushPageName();
        // Without a product, the labels stay unfilled and no timer or show event starts.
        if (productInfo == null) {
            return;
        }
        updateView();
        // Runs for getRemainSeconds() seconds with one-second ticks. For example, 90 remaining
        // seconds gives a 90000 ms timer.
        countDownTimer = new PushCountDownTimer(productInfo.getRemainSeconds() * 1000L, 1000L);
        countDownTimer.setOnCountDownTimerListener(new CountDownListener() {

            @Override
            public void onTick(long millisUntilFinished) {
                if (isDialogShowing()) {
                    String content = TimeUtils.getCountTimeFromLong(millisUntilFinished);
                    binding.g.setText(content);
                }
            }

            @Override
            public void onFinish() {
                // Expiry is ignored while the pay dialog shows or a GP or web order is being
                // requested, so payment is not cut off. The timer still counts as finished, which
                // the cancel handler in initData relies on.
                if ((payDialog != null && payDialog.isDialogShowing()) || payViewModel.isRequestGPOrder() || payViewModel.isRequestWebOrder()) {
                    return;
                }
                timedOut = true;
                dismissDialog();
            }

            @Override
            public void onCancel() {
            }
        });
        countDownTimer.start();
        DiscoverPageState.pushDialogShowEvent("8", null, pageName, pageNode);
    }

    @Override
    public void initData() {
        super.initData();
        startTime = System.currentTimeMillis();
        // Re-renders prices whenever the SKU list changes, since SKU details can arrive after the
        // view was first filled.
        payViewModel.getSkuProductsAndPurchasesList().observe(this, skuProductsAndPurchases -> {
            if (productInfo != null && isDialogShowing()) {
                updateView();
            }
        });
        // 支付结果事件
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, payResultEvent -> {
            dismissPushDialog();
        });
        // 支付取消事件
        EventBus2.getDefault().register(this, "token_user_pay_cancel", () -> {
            // If the countdown ran out while payment held the offer open, cancelling closes it.
            // Otherwise the offer stays and a toast reports the cancel.
            if (countDownTimer != null && countDownTimer.isFinish()) {
                dismissPushDialog();
            } else {
                ToastUtil.showShort(getString(R.string.txt_pay_cancel));
            }
        });
    }

    private void updateView() {
        binding.i.setText(String.valueOf(productInfo.getGold()));
        String discount = getDiscount(getContext(), productInfo);
        binding.j.setText(discount);
        // Only the first channel's SKU is looked up. When its details are not loaded yet, or the
        // item is not GP-only, the text is the currency symbol plus the rounded server price.
        if (payViewModel.isItemShowGpOnly(productInfo)) {
            SkuDetails skuDetails = payViewModel.getItemProductSku(productInfo.getProductChannels().get(0));
            if (skuDetails != null) {
                binding.m.setText(skuDetails.getPrice());
            } else {
                String price = String.format("%s%s", productInfo.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice())));
                binding.m.setText(price);
            }
        } else {
            String price = String.format("%s%s", productInfo.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(productInfo.getPrice())));
            binding.m.setText(price);
        }
    }

    public String getDiscount(Context context, ShopProductInfo productInfo) {
        // The float cast avoids integer division. Original 10 and price 7 give (3 / 10.0) * 100 =
        // 30, so the string is formatted with "30" and "%".
        long discount = Math.round((productInfo.getOriginalPrice() - productInfo.getPrice()) / (float) productInfo.getOriginalPrice() * 100.0);
        return context.getResources().getString(R.string.percent_off, String.valueOf(discount), "%");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // 前往充值页面
        binding.n.setOnClickListener(v -> {
            if (productInfo != null) {
                if (payViewModel.isGooglePlayAvailable(getContext(), productInfo)) {
                    // A single channel pays at once. With several, the locally saved channel type
                    // picks a match, and only when none is saved (-1) or none matches does
                    // PayDialog open.
                    if (productInfo.getProductChannels().size() == 1) {
                        payViewModel.pay(getActivity(), productInfo.getProductChannels().get(0), true, 41, 7, "-1", pageNode);
                    } else {
                        int payChannel = LocalDataSourceImpl.getInstance().getPayChannelType();
                        if (payChannel != -1) {
                            List<ProductChannels> productChannelsList = productInfo.getProductChannels();
                            for (int i = 0; i < productChannelsList.size(); i++) {
                                ProductChannels productChannels = productChannelsList.get(i);
                                if (payChannel == productChannels.getChannel()) {
                                    payViewModel.pay(getActivity(), productChannels, true, 41, 7, "-1", pageNode);
                                    // This leaves the whole click handler, so the limited-pay
                                    // event, the click event and chargeListener are skipped on
                                    // this path.
                                    return;
                                }
                            }
                        }

                        showPayDialog();
                    }
                    // Uses the first channel's platform product id even when another channel was
                    // chosen.
                    if (productInfo != null && productInfo.getProductChannels().get(0) != null) {
                        CardEventTracker.diamondLimitedPayEvent(productInfo.getProductChannels().get(0).getPlatformProductId(), "12", "6");
                    }
                }
                // Also reached when isGooglePlayAvailable returns false. In that case no payment
                // starts but the click is still tracked.
                if (!clicked) {
                    clicked = true;
                    DiscoverPageState.pushDialogClickEvent(null, "8", "3", System.currentTimeMillis() - startTime, 0, pageName, pageNode);
                }
            }
            // Runs on every tap that gets here, including when productInfo is null.
            if (chargeListener != null) {
                chargeListener.charge();
            }
        });
    }

    private void dismissPushDialog() {
        // A null activity still dismisses. Only a finishing or destroyed activity skips it, since
        // event callbacks can arrive while the host is closing.
        if (getActivity() != null) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
        }
        dismissDialog();
    }

    private void showPayDialog() {
        payDialog = PayDialog.create(productInfo, true, 41, 7, 0, productInfo.getIsHot(), "-1", pageNode, false);
        payDialog.setOnDisMissListener(dialog -> {

        });
        payDialog.show(getFragmentManager());
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every close path, including the close button and payment events, ends here, so one close
        // event is sent per dismissal.
        DiscoverPageState.pushDialogCloseEvent(null, "8", System.currentTimeMillis() - startTime, timedOut ? "1" : "2", pageName, pageNode);
    }

    public void setOnChargeListener(OnChargeListener chargeListener) {
        this.chargeListener = chargeListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer exists only if initView had a product.
        if (countDownTimer != null) {
            countDownTimer.reset();
        }
    }

    public interface OnChargeListener {
        void charge();
    }
}
