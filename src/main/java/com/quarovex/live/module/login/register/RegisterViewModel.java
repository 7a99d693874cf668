package com.quarovex.live.module.login.register;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.google.gson.Gson;
import com.quarovex.live.R;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.eventbus.AppEventToken;
import com.quarovex.live.data.source.http.request.EmailCodeRequest;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.data.source.http.response.BindEmailResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.common.mvvm.CommonViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import unnamed.EventBus2;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ToastUtil;

/**
 * Signs the user up, or in by email, with a LoginRequestBean: the bean goes as the "data" part,
 * the avatar (a picked file, else a bitmap) as the image. The user in the answer is stored as
 * the signed-in user, and the user config is fetched before the result is told. Also sends
 * email codes and binds an email to the signed-in user.
 */
public class RegisterViewModel extends CommonViewModel<DataRepository> {

    private static final String VERSION = "V1";
    private static final Random RANDOM = new Random();
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /** True once the user is signed in and stored; false when the request failed. */
    public SingleLiveEvent<Boolean> registerResultEvent = new SingleLiveEvent<>();
    /** registerResultEvent, under the name the B form observes. */
    public SingleLiveEvent<Boolean> loginSuccessEvent = registerResultEvent;
    /** True once a code went out to the email, false when it could not be sent. */
    public SingleLiveEvent<Boolean> emailCodeEvent = new SingleLiveEvent<>();
    /** True once the email is bound to the user, false when the code was refused. */
    public SingleLiveEvent<Boolean> bindEmailEvent = new SingleLiveEvent<>();

    private UserInfoEntity mUserInfoEntity;
    private boolean mAvatarTipsShown;

    public RegisterViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /** The user of the last successful sign-up or sign-in, else null. */
    public UserInfoEntity getUserInfoEntity() {
        return mUserInfoEntity;
    }

    /** The avatar tips come before the first pick only. */
    public boolean showAvatarTips() {
        boolean show = !mAvatarTipsShown;
        mAvatarTipsShown = true;
        return show;
    }

    /** A name for a user who typed none: "User" and six random digits. */
    public String getRandomString() {
        return String.format(Locale.ENGLISH, "User%06d", RANDOM.nextInt(1_000_000));
    }

    public void registerLogin(Activity activity, LoginRequestBean request, String avatar, Bitmap bitmap) {
        RequestBody data = RequestBody.create(new Gson().toJson(request), MediaType.parse("application/json"));
        mModel.userLogin(VERSION, data, imagePart(avatar, bitmap)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call,
                            BaseResponse<UserInfoEntity> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            mUserInfoEntity = response.getData();
                            mModel.saveUserInfo(mUserInfoEntity);
                            mModel.setLoggedIn(true);
                            // The main screen builds its tabs from the user config, as after the splash.
                            mModel.loadUserConfig(RegisterViewModel.this, () -> registerResultEvent.setValue(true));
                        } else {
                            failed(activity, request);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<UserInfoEntity>> call, HttpError error) {
                        super.onError(call, error);
                        failed(activity, request);
                    }
                });
    }

    public void sendEmailCode(String email) {
        mModel.getEmailCode(VERSION, new EmailCodeRequest(email, null)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<Void>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        emailCodeEvent.setValue(response.isSuccess());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<Void>> call, HttpError error) {
                        super.onError(call, error);
                        emailCodeEvent.setValue(false);
                    }
                });
    }

    /** Binds the email to the signed-in user, stores it with the user and tells the screens that show it. */
    public void bindEmail(String email, String code) {
        mModel.bindEmailCode(VERSION, new EmailCodeRequest(email, code)).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<BindEmailResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<BindEmailResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<BindEmailResponse>> call,
                            BaseResponse<BindEmailResponse> response) {
                        UserInfoEntity user = getUserInfo();
                        if (response.isSuccess() && user != null) {
                            user.setBindEmail(email);
                            mModel.saveUserInfo(user);
                        }
                        if (response.isSuccess()) {
                            EventBus2.getDefault().sendNoMsg(AppEventToken.TOKEN_BIND_EMAIL_SUCCESS);
                        }
                        bindEmailEvent.setValue(response.isSuccess());
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<BindEmailResponse>> call, HttpError error) {
                        super.onError(call, error);
                        bindEmailEvent.setValue(false);
                    }
                });
    }

    private void failed(Activity activity, LoginRequestBean request) {
        ToastUtil.showShort(activity, activity.getString(request.getAccountType() == 4
                ? R.string.email_failed : R.string.register_failed));
        registerResultEvent.setValue(false);
    }

    /** The picked file if it is there, else the bitmap as a JPEG, else none. */
    private static MultipartBody.Part imagePart(String avatar, Bitmap bitmap) {
        RequestBody image;
        if (!TextUtils.isEmpty(avatar) && new File(avatar).isFile()) {
            image = RequestBody.create(new File(avatar), JPEG);
        } else if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            image = RequestBody.create(out.toByteArray(), JPEG);
        } else {
            return null;
        }
        return MultipartBody.Part.createFormData("image", "avatar.jpg", image);
    }
}
