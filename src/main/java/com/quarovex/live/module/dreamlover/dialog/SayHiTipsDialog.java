/*
 * Shows a tips dialog with another user's avatar next to the current user's own avatar. The only
 * controls are a close button and a confirm button. create() sets the window options and stores
 * the other avatar's path in the arguments, which initView reads back. Confirm calls the inherited
 * dialogConfirmListener, if one is set, and then dismisses; close only dismisses.
 */
package com.quarovex.live.module.dreamlover.dialog;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogSayHiTipsBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.CircleCropTransform;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;

public class SayHiTipsDialog extends CommonMvvmDialogFragment<DialogSayHiTipsBinding, SayHiTipsViewModel> {
    public SayHiTipsDialog(String tag) {
        super(tag);
    }

    public static SayHiTipsDialog create(String imgpath, String tag) {
        SayHiTipsDialog dialog = new SayHiTipsDialog(tag);
        // Back and outside taps cannot close it, so only the two buttons do.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(R.style.MyDialogFirst);
        // Width is 82% of the screen, truncated by the int cast: a 1080 px screen gives 885 px.
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        bundle.putString("bundle_data", imgpath);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_say_hi_tips;
    }

    @Override
    public Class<SayHiTipsViewModel> onBindViewModel() {
        return SayHiTipsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public String getClassName() {
        return SayHiTipsDialog.class.getName();
    }

    @Override
    public void initListener() {
        super.initListener();

        mBinding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());


        // dialogConfirmListener comes from the base class and may be null; the dialog is dismissed
        // either way.
        mBinding.confirmButton.setOnClickListener(v -> {
            if (dialogConfirmListener != null) {
                dialogConfirmListener.onConfirm(this);
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // The view model's user info is used only to decide whether to load the own avatar. The
        // avatar path itself is read from LocalDataSourceImpl below.
        UserInfoEntity userInfoEntity = mViewModel.getUserInfo();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("bundle_data");
            // With a null or empty path the other avatar keeps the layout's image; a failed load
            // shows the default head.
            if (!TextUtils.isEmpty(data)) {
                ImageLoader.with(mBinding.avatarImage)
                        .load(CountryUtils.getSmallAvatar(data))
                        .error(R.drawable.icon_boy_default_head)
                        .placeholder(R.drawable.icon_boy_default_head)
                        .transform(new CircleCropTransform())
                        .into(mBinding.avatarImage);
            }
        }

        // The own avatar is loaded only when user info is present; otherwise the layout's image
        // stays.
        if (userInfoEntity != null) {
            ImageLoader.with(mBinding.myAvatarImage)
                    .load(CountryUtils.getSmallAvatar(LocalDataSourceImpl.getInstance().getUserInfo().getAvatar()))
                    .error(R.drawable.icon_boy_default_head)
                    .placeholder(R.drawable.icon_boy_default_head)
                    .transform(new CircleCropTransform())
                    .into(mBinding.myAvatarImage);
        }
    }
}
