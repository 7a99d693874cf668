package com.quarovex.live.module.splash;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.login.register.RegisterBActivity;
import com.quarovex.live.module.main.MainActivity;

import java.util.Locale;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * Fetches the app config, and for a signed-in user the user config, then names the screen that
 * comes next: the main screen for a signed-in user, else the registration style the app config
 * names (2 for the B form). Without an answer it goes on with what is stored.
 */
public class SplashViewModel extends CommonViewModel<DataRepository> {

    public SingleLiveEvent<Class<? extends Activity>> nextPageEvent = new SingleLiveEvent<>();

    public SplashViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    public void loadConfig() {
        mModel.getAppConfig("V1", Locale.getDefault().getCountry(), "").bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AppConfigResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<AppConfigResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<AppConfigResponse>> call,
                            BaseResponse<AppConfigResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mModel.setAppConfig(response.getData());
                        }
                        loadUserConfig();
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<AppConfigResponse>> call, HttpError httpError) {
                        loadUserConfig();
                    }
                });
    }

    /** A stored user with a token who signed up or in and did not sign out since. */
    private boolean isSignedIn() {
        UserInfoEntity user = getUserInfo();
        return user != null && !TextUtils.isEmpty(user.getAccessToken()) && mModel.isLoggedIn();
    }

    private void loadUserConfig() {
        if (!isSignedIn()) {
            next();
            return;
        }
        mModel.loadUserConfig(this, this::next);
    }

    private void next() {
        if (isSignedIn()) {
            nextPageEvent.setValue(MainActivity.class);
        } else {
            AppConfigResponse appConfig = getAppConfig();
            boolean formB = appConfig != null && appConfig.getRegisterStyle() == 2;
            nextPageEvent.setValue(formB ? RegisterBActivity.class : RegisterActivity.class);
        }
    }
}
