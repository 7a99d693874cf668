/*
 * Shows a non-cancelable, full-width confirmation dialog for unlocking a location, with the price
 * in a styled hint. create fixes the window settings and packs the avatar and price into the
 * fragment arguments. initView reads them back and builds the hint, colouring the price text and
 * drawing the diamond drawable where the icon text sits. Both buttons dismiss the dialog and send
 * a "geo_location_send" analytics event with from 0 for cancel or 1 for confirm; only confirm
 * notifies dialogConfirmListener.
 */
package com.quarovex.live.module.profile;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.databinding.DialogUnlockLocationBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.AnalyticsManager;
import unnamed.ParamBuilder;
import unnamed.ScreenUtils;

public class UnlockLocationDialog extends CommonMvvmDialogFragment<DialogUnlockLocationBinding, UnlockContactViewModel> {
    /**
     * Both fields are filled from the arguments in initView; price stays 0 when there are no
     * arguments.
     */
    public String avatar;
    public int price;

    /**
     * A public no-argument constructor lets Android re-create the fragment, which then gets avatar
     * and price back from its arguments, not from fields.
     */
    public UnlockLocationDialog() {
        this("");
    }

    public UnlockLocationDialog(String title) {
        super(title);
    }

    /**
     * The values go into the arguments Bundle so they survive re-creation through the no-argument
     * constructor.
     */
    public static UnlockLocationDialog create(String title, String myAvatar, int price) {
        UnlockLocationDialog dialog = new UnlockLocationDialog(title);
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(R.style.DialogBottomInAnimation);
        // Multiplying by 1 makes the dialog exactly as wide as the screen.
        dialog.setWidth((int) (1 * ScreenUtils.getScreenWidth()));
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        Bundle args = new Bundle();
        args.putString("avatar", myAvatar);
        args.putInt("price", price);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public String getClassName() {
        return UnlockLocationDialog.class.getSimpleName();
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_unlock_location;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<UnlockContactViewModel> onBindViewModel() {
        return UnlockContactViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // Views of the same view model class obtained through this factory are built from the
        // hosting activity's Application.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            avatar = arguments.getString("avatar");
            price = arguments.getInt("price");
        }
        // The hint resource is formatted with the price text and the literal iconStr, and both
        // spans then find their ranges by searching the formatted text. With price 30, "30" is
        // located through indexOf, so the colour covers the first place "30" appears in the hint.
        String priceStr = String.valueOf(price);
        String iconStr = "R.drawable.contact_unlock_diamond";
        String hint = getString(R.string.contact_bottom_tips, priceStr, iconStr);
        SpannableString str = new SpannableString(hint);
        int startIndex = hint.indexOf(priceStr);
        // A negative index means the formatted hint does not contain the price text, and the
        // colour span is skipped.
        if (startIndex >= 0) {
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#6349FF"));
                    ds.setUnderlineText(false);
                }
            }, startIndex, startIndex + priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int imageIndex = hint.indexOf(iconStr);
        if (imageIndex >= 0) {
            // The ImageSpan covers exactly the characters of iconStr, so the drawable is drawn in
            // their place instead of the text.
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.contact_unlock_diamond);
            str.setSpan(imageSpan, imageIndex, imageIndex + iconStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            }, imageIndex, imageIndex + iconStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The text is assigned only after all spans are attached, so it is rendered once with its
        // final styling.
        mBinding.tvHint.setText(str);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        // No AlertDialog builder is supplied; the dialog's content comes from the layout returned
        // by initContentView.
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.btnCancel.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw when the fragment's state has already been
            // saved, unlike dismiss.
            dismissAllowingStateLoss();
            AnalyticsManager.getInstance().sendEvent("geo_location_send", ParamBuilder.newBuilder().setFrom(0));
        });
        mBinding.btnConfirm.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so onConfirm gets a dialog that is
            // already closing.
            dismissAllowingStateLoss();
            AnalyticsManager.getInstance().sendEvent("geo_location_send", ParamBuilder.newBuilder().setFrom(1));
            // The listener is optional; without one, confirm only closes the dialog and logs the
            // event.
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
        });
    }
}
