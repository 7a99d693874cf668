package com.quarovex.live.module.splash;

import android.content.Intent;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.BR;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;

/**
 * The launcher: shows the logo while SplashViewModel loads the config, then opens the screen it
 * names, passing on a deep link the app was opened with.
 */
public class SplashActivity extends CommonMvvmActivity<ViewDataBinding, SplashViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_splash_acitivity;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<SplashViewModel> onBindViewModel() {
        return SplashViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        mViewModel.nextPageEvent.observe(this, page -> {
            Intent intent = new Intent(this, page);
            // The register forms fill in and send this request (account type 1: quick sign-up); no
            // gender is given (-1), so the user picks one.
            LoginRequestBean request = new LoginRequestBean();
            request.setAccountType(1);
            request.setGender(-1);
            intent.putExtra("LoginRequestBean", request);
            if (getIntent().getData() != null) {
                intent.putExtra("deep_link_url", getIntent().getData().toString());
            }
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void initData() {
        mViewModel.loadConfig();
    }
}
