package com.quarovex.live.module.login.email;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.BR;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.ActivityEmailLoginBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.login.register.RegisterViewModel;
import com.quarovex.live.module.main.MainActivity;

import unnamed.AppManager;
import unnamed.ToastUtil;

/**
 * Email sign-in, or binding an email to the signed-in user (isBind): the user types the email,
 * has a code sent there and types the code. Signing in registers a new email user or signs in the
 * one bound to the email. When done, toMain opens the main screen in place of all others; else
 * the screen closes.
 */
public class EmailLoginActivity extends CommonMvvmActivity<ActivityEmailLoginBinding, RegisterViewModel> {

    private static final String EXTRA_IS_BIND = "is_bind";
    private static final String EXTRA_TO_MAIN = "to_main";
    /** Account type of a user who signed up with an email. */
    private static final int ACCOUNT_TYPE_EMAIL = 4;

    private boolean isBind;
    private boolean toMain;
    private String mEmail = "";
    /** The email the last code went to; the code is checked against it. */
    private String mCodeEmail;

    public static void start(Context context, boolean isBind, boolean toMain) {
        Intent intent = new Intent(context, EmailLoginActivity.class);
        intent.putExtra(EXTRA_IS_BIND, isBind);
        intent.putExtra(EXTRA_TO_MAIN, toMain);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_email_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public Class<RegisterViewModel> onBindViewModel() {
        return RegisterViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        isBind = getIntent().getBooleanExtra(EXTRA_IS_BIND, false);
        toMain = getIntent().getBooleanExtra(EXTRA_TO_MAIN, false);
    }

    @Override
    public void initView() {
        initToolbar(mBinding.toolbar);
        mBinding.confirmButton.setText(isBind ? R.string.email_bind : R.string.email_sign_in);
        EmailInputFragment fragment = EmailInputFragment.getInstance(pageNode, isBind);
        fragment.setEmailInputListener(email -> {
            mEmail = email.trim();
            mBinding.sendButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(mEmail).matches());
        });
        getSupportFragmentManager().beginTransaction().replace(R.id.email_container, fragment).commitNow();
        mBinding.sendButton.setEnabled(false);
    }

    @Override
    public void initListener() {
        mBinding.sendButton.setOnClickListener(v -> {
            mBinding.sendButton.setEnabled(false);
            mCodeEmail = mEmail;
            mViewModel.sendEmailCode(mCodeEmail);
        });
        mBinding.confirmButton.setOnClickListener(v -> confirm());
    }

    @Override
    public void initViewObservable() {
        mViewModel.emailCodeEvent.observe(this, sent -> {
            mBinding.sendButton.setEnabled(true);
            if (sent) {
                ToastUtil.showShort(this, R.string.email_code_sent);
                mBinding.codeInput.requestFocus();
            } else {
                mCodeEmail = null;
                ToastUtil.showShort(this, R.string.email_failed);
            }
        });
        mViewModel.registerResultEvent.observe(this, signedIn -> {
            if (signedIn) {
                done();
            } else {
                showLoading(false);
            }
        });
        mViewModel.bindEmailEvent.observe(this, bound -> {
            showLoading(false);
            ToastUtil.showShort(this, bound ? R.string.email_bound : R.string.email_failed);
            if (bound) {
                done();
            }
        });
    }

    /** Sends the code with the email it went to; nothing happens before a code was sent and typed. */
    private void confirm() {
        String code = mBinding.codeInput.getText().toString().trim();
        if (TextUtils.isEmpty(mCodeEmail) || TextUtils.isEmpty(code)) {
            return;
        }
        showLoading(true);
        if (isBind) {
            mViewModel.bindEmail(mCodeEmail, code);
        } else {
            LoginRequestBean request = new LoginRequestBean();
            request.setEmail(mCodeEmail);
            request.setCode(code);
            request.setAccountType(ACCOUNT_TYPE_EMAIL);
            mViewModel.registerLogin(this, request, null, null);
        }
    }

    private void done() {
        if (toMain) {
            UserInfoEntity user = mViewModel.getUserInfoEntity();
            AppManager.getAppManager().finishAllActivity();
            MainActivity.startFromRegister(this, null, user != null ? user.getBindingEmailReward() : 0,
                    user != null && user.getAccountType() == ACCOUNT_TYPE_EMAIL);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void showLoading(boolean loading) {
        mBinding.confirmButton.setVisibility(loading ? View.GONE : View.VISIBLE);
        mBinding.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
