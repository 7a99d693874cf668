/*
 * Shows a VIP registration dialog fragment whose view model comes from the app-wide
 * AppViewModelFactory. create() sets up the dialog before it is shown: back presses and outside
 * taps cannot close it, it spans the screen width, and the area around it is dimmed at 0.8. The
 * close button, wired in initListener, is the only way out set up in this class.
 */
package com.quarovex.live.module.login;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.databinding.DialogRegisterVipBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import unnamed.ScreenUtils;

public class RegisterVipDialog extends CommonMvvmDialogFragment<DialogRegisterVipBinding, RegisterVipViewModel> {
    public RegisterVipDialog(String className) {
        super(className);
    }

    /**
     * Use this factory rather than the constructor so the dialog's flags and size are set. The
     * bundle stays empty, so getArguments() in initView has nothing to read.
     */
    public static RegisterVipDialog create(String className) {
        RegisterVipDialog fragment = new RegisterVipDialog(className);
        fragment.setIsCancelable(false);
        fragment.setIsCanceledOnTouchOutside(false);
        fragment.setAnimStyle(2131951891);
        fragment.setWidth(ScreenUtils.getScreenWidth());
        fragment.setTransparent(true);
        fragment.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public String getClassName() {
        return RegisterVipDialog.class.getName();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // dismissAllowingStateLoss avoids an IllegalStateException if the tap lands after the host
        // activity has saved its state.
        mBinding.closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        getArguments();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    @Override
    public int initContentView() {
        return 2131558676;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<RegisterVipViewModel> onBindViewModel() {
        return RegisterVipViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // mActivity must already be attached here, because its Application is handed to the shared
        // factory instance.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
