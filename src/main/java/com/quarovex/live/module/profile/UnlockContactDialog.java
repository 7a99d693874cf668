/*
 * Modal prompt showing a user's avatar, a contact-type icon and a price sentence, which reports
 * the user's choice. create sets the window options and packs the avatar, price and type into
 * arguments. initView reads them back and builds the sentence, colouring the price and putting an
 * icon over a placeholder token. Close and unlock both dismiss and send the same event, told apart
 * by the from value. Only unlock calls the confirm listener, which is left to do any further work.
 */
package com.quarovex.live.module.profile;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.databinding.DialogUnlockContactBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.AnalyticsManager;
import unnamed.CircleCropTransform;
import unnamed.ImageLoader;
import unnamed.ParamBuilder;
import unnamed.ScreenUtils;

public class UnlockContactDialog extends CommonMvvmDialogFragment<DialogUnlockContactBinding, UnlockContactViewModel> {

    public int type;
    public int price;
    public String avatarUrl;

    public UnlockContactDialog(String pageNode) {
        super(pageNode);
    }

    public static UnlockContactDialog create(String pageNode, String avatar, int price, int type) {
        UnlockContactDialog dialog = new UnlockContactDialog(pageNode);
        // Not cancelable and not closed by an outside touch, so the close and unlock buttons are
        // the ways out.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(2131951891);
        // Sized to the full screen width.
        dialog.setWidth((int) (1.0 * ScreenUtils.getScreenWidth()));
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        bundle.putString("avatar", avatar);
        bundle.putInt("price", price);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public String getClassName() {
        return UnlockContactDialog.class.getSimpleName();
    }

    @Override
    public int initContentView() {
        return 2131558688;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            // from is 0 for close and 1 for unlock.
            AnalyticsManager.getInstance().sendEvent("contact_iinfo_send", ParamBuilder.newBuilder().setFrom(0));
        });

        mBinding.unlock.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            AnalyticsManager.getInstance().sendEvent("contact_iinfo_send", ParamBuilder.newBuilder().setFrom(1));
            // The listener is optional; without one, unlock only dismisses the dialog.
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        // Without arguments the defaults apply: a null avatar (so the placeholder image shows),
        // price 0 and type 0.
        if (bundle != null) {
            avatarUrl = bundle.getString("avatar");
            price = bundle.getInt("price");
            type = bundle.getInt("type");
        }

        ImageLoader.with(UnlockContactDialog.this).load(avatarUrl)
                .transform(new CircleCropTransform()).placeholder(2131231795)
                .error(2131231795)
                .into(mBinding.avatar);
        // Type 1 picks one icon; any other value picks the other.
        if (type == 1) {
            mBinding.typeIcon.setImageResource(2131231209);
        } else {
            mBinding.typeIcon.setImageResource(2131231210);
        }

        String price_str = String.valueOf(price);
        // The literal token passed here must equal image_str below, which is searched for and
        // covered by the icon.
        String content = getString(2131887633, price_str, "R.drawable.contact_unlock_diamond");
        SpannableString spannableString = new SpannableString(content);
        // indexOf finds the first occurrence; -1 skips the styling.
        int price_start = content.indexOf(price_str);
        if (price_start >= 0) {
            // The empty onClick span is used for its draw hook, which colours the price orange and
            // removes the underline.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#FF9900"));
                    ds.setUnderlineText(false);
                }
            }, price_start, price_start + price_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The placeholder text in the string is replaced by the diamond icon
        String image_str = "R.drawable.contact_unlock_diamond";
        int image_start = content.indexOf(image_str);
        // If the formatted string lacks the token, the text is shown without the icon.
        if (image_start >= 0) {
            ImageSpan imageSpan = new ImageSpan(getActivity(), 2131231207);
            spannableString.setSpan(imageSpan, image_start, image_start + image_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                }
            }, image_start, image_start + image_str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mBinding.content.setText(spannableString);
    }

    @Override
    public Class<UnlockContactViewModel> onBindViewModel() {
        return UnlockContactViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

}
