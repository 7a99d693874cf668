/*
 * Collects the profile a new account needs (name, birthday, gender and an optional avatar) and
 * submits it through RegisterViewModel. Values may arrive pre-filled in a LoginRequestBean intent
 * extra; after that, each field changes through its dialog or the image picker, which call back
 * into getSelectedName, getSelectedDate or onActivityResult. Each change ends in checkUI, which
 * restyles the next button from isComplete. registerLogin goes ahead only when name, birthday and
 * gender are set and checkAge found the user at least 18. The name passes through a sensitive-word
 * filter in a background task before the bean is filled and sent, and the result event either
 * clears the activity stack and opens MainActivity or restores the next button.
 */
package com.quarovex.live.module.login.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.utils.DateUtil;
import com.module.common.photocrop.filter.MimeType;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.eventbus.UserExpiredEvent;
import com.quarovex.live.data.source.http.response.AppConfigResponse;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.databinding.ActivityRegisterBinding;
import com.quarovex.live.module.common.dialog.AvatarTipsDialog;
import com.quarovex.live.module.common.dialog.EditNameDialog;
import com.quarovex.live.module.common.dialog.ForbiddenDialog;
import com.quarovex.live.module.common.dialog.SelectDateDialog;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.login.email.EmailLoginActivity;
import com.quarovex.live.module.main.MainActivity;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.AppManager;
import unnamed.BackgroundTask;
import unnamed.CaptureStrategy;
import unnamed.CardEventTracker;
import unnamed.CircleCropTransform;
import unnamed.Constellation;
import unnamed.ConstellationUtil;
import unnamed.DeviceUtil;
import unnamed.DrawableUtil;
import unnamed.FileUtil;
import unnamed.GlideEngine;
import unnamed.LogUtil;
import unnamed.PictureSelector;
import unnamed.SensitiveWordFilter;
import unnamed.TaskExecutor;
import unnamed.ViewUtil;
import com.bumptech.glide.request.transition.Transition;
import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

public class RegisterActivity extends CommonMvvmActivity<ActivityRegisterBinding, RegisterViewModel> implements
        EditNameDialog.NameListener, SelectDateDialog.DateListener {

    /**
     * Ties the picker launched in requestAvatarPermission to the result handled in
     * onActivityResult; both must use this same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    private ForbiddenDialog mForbiddenDialog;
    /**
     * Kept in the dashed form the bean and date dialog supply, and read by checkAge, updateZodiac
     * and the request bean.
     */
    private String mBirthday;
    private String mName;
    /**
     * Local file path of the picked image; it is not required by isComplete, so registration can
     * proceed without it.
     */
    private String mAvatar;
    /**
     * Stays false until checkAge passes, and a false value blocks isComplete even when every field
     * is filled.
     */
    private boolean isOverAge;
    /**
     * Set while the avatar tips dialog is open so repeated taps cannot stack a second dialog;
     * cleared on confirm or dismiss.
     */
    private boolean isClickAvatar;
    private SelectDateDialog mSelectDateDialog;
    private EditNameDialog mEditNameDialog;
    /**
     * Null when the page opens without the extra; registerLogin then creates a fresh bean, and
     * sendEvent reports source 0 until then.
     */
    private LoginRequestBean mLoginRequestBean;
    /**
     * Filled only from the pre-filled avatar loaded in onCreate; picking a new image does not
     * change it.
     */
    private Bitmap mBitmap;
    public AppViewModel mSharedViewModel;

    private int mGender = -1; // 判断是否有性别选择、记录选择的性别、进入页面的性别

    @Override
    public int initContentView() {
        return 2131558468;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each pre-filled field below is applied only when non-empty, so a missing value leaves
        // its row in the unset style.
        mLoginRequestBean = (LoginRequestBean) getIntent().getSerializableExtra("LoginRequestBean");
        if (mLoginRequestBean != null) {
            boolean isBirthdaySet = false;
            boolean isNameSet = false;
            boolean isAvatarSet = false;
            boolean isGenderSet = false;
            if (!TextUtils.isEmpty(mLoginRequestBean.getBirthday())) {
                isBirthdaySet = true;
                mBirthday = mLoginRequestBean.getBirthday();
                // Only the display form changes, e.g. "2000-03-01" is shown as "2000/03/01" while
                // mBirthday keeps the dashes.
                String mTargetTime = mBirthday.replaceAll("-", "/");
                mBinding.tvBirthday.setText(mTargetTime);
                mBinding.tvBirthday.setTextColor(Color.BLACK);
                mBinding.tvBirthday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                updateZodiac(mBirthday);
                // Runs on entry, so a pre-filled birthday under 18 shows the forbidden dialog as
                // soon as the page opens.
                checkAge();
            }
            if (!TextUtils.isEmpty(mLoginRequestBean.getName())) {
                isNameSet = true;
                mName = mLoginRequestBean.getName();
                mBinding.tvName.setText(mName);
                mBinding.tvName.setTextColor(Color.BLACK);
                mBinding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            if (!TextUtils.isEmpty(mLoginRequestBean.getAvatar())) {
                isAvatarSet = true;
                // A custom target keeps the loaded drawable so its bitmap can be captured, rather
                // than only being drawn into the view.
                RequestBuilder<Drawable> imageRequest = Glide.with(RegisterActivity.this).load(mLoginRequestBean.getAvatar()).error(2131232836);
                imageRequest.into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mBinding.ivAvatar.setImageDrawable(resource);
                        // Other drawable types still show in the view but leave mBitmap null.
                        if (resource instanceof BitmapDrawable) {
                            mBitmap = ((BitmapDrawable) resource).getBitmap();
                        }
                    }
                });
            }
            // Any gender value other than 0 or 1 leaves mGender at -1, so the user must pick one.
            if (mLoginRequestBean.getGender() == 0) {
                isGenderSet = true;
                mBinding.btnGender0.setBackgroundResource(2131232555);
                mBinding.btnGender1.setBackgroundResource(2131232557);
                mGender = 0;
            } else if (mLoginRequestBean.getGender() == 1) {
                isGenderSet = true;
                mBinding.btnGender0.setBackgroundResource(2131232557);
                mBinding.btnGender1.setBackgroundResource(2131232555);
                mGender = 1;
            }
            // Called once after every pre-filled field is applied, so the next button reflects the
            // combined state.
            checkUI();
            // Each flag is 1 when the bean supplied that field and 0 otherwise.
            CardEventTracker.loginProfileInfoShowEvent(isAvatarSet ? 1 : 0, isNameSet ? 1 : 0, isBirthdaySet ? 1 : 0, isGenderSet ? 1 : 0, mLoginRequestBean.getAccountType());
        }
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // SRC_IN keeps the spinner's shape but paints it fully in the given colour.
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(2131099776),
                PorterDuff.Mode.SRC_IN);
        initToolbar(mBinding.toolbar);
        ViewUtil.expandTouchArea(mBinding.layoutNext);
        // The app config names the account kinds; with email accounts (4) a returning user signs in by email.
        AppConfigResponse appConfig = mViewModel.getAppConfig();
        // The match is on whole comma-separated tokens, e.g. "1,4" shows the link but "14" does
        // not.
        if (appConfig != null && appConfig.getAppAccountType() != null
                && Arrays.asList(appConfig.getAppAccountType().split(",")).contains("4")) {
            mBinding.tvEmailLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        mBinding.layoutNext.setOnClickListener(v -> registerLogin());
        mBinding.tvEmailLogin.setOnClickListener(v -> EmailLoginActivity.start(this, false, true));

        mBinding.layoutAvatar.setOnClickListener(v -> {
            // When showAvatarTips is false the picker permission is requested straight away, with
            // no dialog.
            if (!isClickAvatar) {
                if (mViewModel.showAvatarTips()) {
                    isClickAvatar = true;
                    AvatarTipsDialog dialog = new AvatarTipsDialog(pageNode);
                    dialog.setAvatarTipsListener(() -> {
                        requestAvatarPermission();
                        isClickAvatar = false;
                    });
                    dialog.setOnDisMissListener(dialog1 -> isClickAvatar = false);
                    dialog.show(getSupportFragmentManager());
                } else {
                    requestAvatarPermission();
                }
            }
        });

        mBinding.btnGender0.setOnClickListener(v -> {
            // The two buttons swap backgrounds, so exactly one looks selected and mGender holds
            // which.
            mBinding.btnGender0.setBackgroundResource(2131232555);
            mBinding.btnGender1.setBackgroundResource(2131232557);
            mGender = 0;
            checkUI();
            sendEvent(4);
        });

        mBinding.btnGender1.setOnClickListener(v -> {
            mBinding.btnGender0.setBackgroundResource(2131232557);
            mBinding.btnGender1.setBackgroundResource(2131232555);
            mGender = 1;
            checkUI();
            sendEvent(4);
        });

        mBinding.layoutName.setOnClickListener(v -> {
            // The dialog is built once and reused; the current name is passed as its argument only
            // at that first build.
            if (mEditNameDialog == null) {
                mEditNameDialog = new EditNameDialog(pageNode);
                CharSequence name = mBinding.tvName.getText();
                if (name != null && name.length() > 0) {
                    Bundle args = new Bundle();
                    args.putString("key", name.toString());
                    mEditNameDialog.setArguments(args);
                }
                mEditNameDialog.setListener(this);
            }
            mEditNameDialog.show(getSupportFragmentManager());
            sendEvent(2);
        });

        mBinding.layoutBirthday.setOnClickListener(v -> {
            if (mSelectDateDialog == null) {
                mSelectDateDialog = new SelectDateDialog(pageNode);
                mSelectDateDialog.setListener(this);
            }
            // Arguments are replaced on every open so the dialog starts from the latest chosen
            // birthday, or null before any choice.
            Bundle arguments = new Bundle();
            arguments.putString("key", mBirthday);
            mSelectDateDialog.setArguments(arguments);
            mSelectDateDialog.show(getSupportFragmentManager());
            sendEvent(3);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendEvent(1);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.registerResultEvent.observe(this, aBoolean -> {
            // 注册成功或者登录成功
            if (aBoolean) {
                AppManager.getAppManager().finishAllActivity();
                // Passes the deep link from this page's intent, the email binding reward (0
                // without user info) and whether the account type is 4.
                MainActivity.startFromRegister(RegisterActivity.this,
                        getIntent().getStringExtra("deep_link_url"),
                        mViewModel.getUserInfoEntity() != null ? mViewModel.getUserInfoEntity().getBindingEmailReward() : 0,
                        mViewModel.getUserInfoEntity() != null && mViewModel.getUserInfoEntity().getAccountType() == 4);
            } else {
                // On failure the spinner gives way to the arrow again so the user can retry.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.ivNext.setVisibility(View.VISIBLE);
            }
        });
        // The view model comes from the application-wide provider, so expiry events raised
        // elsewhere in the app reach this page.
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mSharedViewModel.showExpiredDialogEvent.observe(this, (UserExpiredEvent event) -> showExpiredToast(event));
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
    public void getSelectedDate(String data, String targetTime) {
        // Empty data is ignored, keeping the previous birthday.
        if (!TextUtils.isEmpty(data)) {
            mBirthday = data;
            mBinding.tvBirthday.setText(targetTime);
            mBinding.tvBirthday.setTextColor(Color.BLACK);
            mBinding.tvBirthday.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // checkAge runs before checkUI so the button state uses the new isOverAge.
            checkAge();
            updateZodiac(mBirthday);
            checkUI();
        }
    }

    @Override
    public void getSelectedName(String data) {
        if (!TextUtils.isEmpty(data)) {
            mName = data;
            mBinding.tvName.setText(mName);
            mBinding.tvName.setTextColor(Color.BLACK);
            mBinding.tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            checkUI();
        }
    }

    private void registerLogin() {
        // Tapping next while incomplete does nothing, matching the greyed style checkUI set.
        if (!isComplete()) {
            return;
        }
        sendEvent(5);
        // The arrow is swapped for the spinner until registerResultEvent reports the outcome.
        mBinding.ivNext.setVisibility(View.GONE);
        mBinding.progressBar.setVisibility(View.VISIBLE);
        TaskExecutor.execute(new BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                // 敏感词过滤
                return SensitiveWordFilter.getInstance().replaceSensitiveWord(mName, '*');
            }

            @Override
            public void onSuccess(String filteredName) {
                // The filtered name replaces mName, so the bean and any later submit carry the
                // masked text.
                mName = filteredName;
                if (mLoginRequestBean == null) {
                    mLoginRequestBean = new LoginRequestBean();
                }
                mLoginRequestBean.setName(mName);
                mLoginRequestBean.setBirthday(mBirthday);
                mLoginRequestBean.setGender(mGender);
                // The picked file path and the pre-filled bitmap are both handed over; either may
                // be null.
                mViewModel.registerLogin(RegisterActivity.this, mLoginRequestBean, mAvatar, mBitmap);
                // Reports 1 only when a pre-filled avatar bitmap was loaded.
                CardEventTracker.loginProfilePhotoClick(mBitmap != null ? 1 : 0);
            }
        });
    }

    private void checkAge() {
        Date date = DateUtil.parseTime(mBirthday, DateUtil.FormatType.yyyyMMdd);
        Date current = new Date(System.currentTimeMillis());
        try {
            long mIntervalDay = DateUtil.daysBetween(date, current);
            // 年龄判定限制 >= 18岁: 365 * 18 days is a lower bound; the calendar check accounts for leap days.
            Calendar adultDate = Calendar.getInstance();
            // Adding 18 calendar years handles leap days, e.g. a birthday of 2000-03-01 gives
            // 2018-03-01, so on 2018-02-28 the date is still after today and isOverAge is false.
            adultDate.setTime(date);
            adultDate.add(Calendar.YEAR, 18);
            // Both tests must pass; failing either marks the user under age.
            if (mIntervalDay >= (365 * 18) && !adultDate.getTime().after(current)) {
                isOverAge = true;
            } else {
                isOverAge = false;
                if (mForbiddenDialog == null) {
                    mForbiddenDialog = new ForbiddenDialog(pageNode);
                    mForbiddenDialog.setAnimStyle(2131951891);
                }
                // The dialog is created once and reused for later failing checks.
                mForbiddenDialog.show(getSupportFragmentManager(), "ForbiddenDialog");
            }
        } catch (ParseException e) {
            // A parse failure marks the user under age but shows no dialog.
            isOverAge = false;
        }
    }

    private void checkUI() {
        // Called after every field change, so the button colour always matches what registerLogin
        // will accept.
        if (isComplete()) {
            mBinding.ivNext.setImageResource(2131231756);
            mBinding.tvNext.setTextColor(Color.parseColor("#6349FF"));
        } else {
            mBinding.ivNext.setImageResource(2131231690);
            mBinding.tvNext.setTextColor(Color.parseColor("#FF9DABBB"));
        }
    }

    private boolean isComplete() {
        // Avatar is not part of the check; gender -1 means none chosen.
        return !TextUtils.isEmpty(mName) && !TextUtils.isEmpty(mBirthday) && mGender != -1 && isOverAge;
    }

    // 更新星座显示
    private void updateZodiac(String birthday) {
        // If no constellation is found the previous zodiac text and icon stay as they were.
        Constellation constellation = ConstellationUtil.date2Constellation(getContext(), birthday, null);
        if (constellation != null) {
            mBinding.tvZodiac.setText(constellation.getName());
            DrawableUtil.setDrawableStart(mBinding.tvZodiac, constellation.getIcon());
        }
    }

    private void requestAvatarPermission() {
        // Both storage read and camera are requested because the picker allows choosing from
        // storage and taking a photo.
        XXPermissions.with(this).permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean isAll) {
                // One image at most, with capture and crop enabled; the capture file is exposed
                // through the given file provider authority.
                PictureSelector.from(RegisterActivity.this)
                        .choose(MimeType.ofImage())
                        .maxSelectable(1)
                        .thumbnailScale(0.85f)
                        .capture(true)
                        .enableCrop(true)
                        .captureStrategy(new CaptureStrategy(true, "com.quarovex.live.fileprovider", "quarovex"))
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }

            @Override
            public void onDenied(List<String> permissions, boolean isAny) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            List<String> realPathResult = PictureSelector.obtainPathResult(data);
            List<Uri> uriResult = PictureSelector.obtainResult(data);
            if (realPathResult != null && realPathResult.size() > 0) {
                // The real file path is tried first; if that file does not exist the URI path is
                // tried next, and if neither exists nothing changes.
                String avatarPath = realPathResult.get(0);
                if (FileUtil.isFileExists(avatarPath)) {
                    uploadAvatar(avatarPath);
                    return;
                }
            }
            if (uriResult != null && uriResult.size() > 0) {
                String avatarPath = uriResult.get(0).getPath();
                if (FileUtil.isFileExists(avatarPath)) {
                    uploadAvatar(avatarPath);
                }
            }
        }
    }

    /**
     * Shows the picked image circle-cropped and records its path; the file itself is only passed
     * on later by registerLogin.
     */
    private void uploadAvatar(String avatar) {
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(RegisterActivity.this).load(avatar).error(2131232836)
                    .placeholder(2131232836).transform(new CircleCropTransform()).into(mBinding.ivAvatar);
            mAvatar = avatar;
            checkUI();
        }
    }

    private void sendEvent(int type) {
        try {
            // The account type from the bean is the source, or 0 when there is no bean.
            int source = 0;
            if(mLoginRequestBean != null){
                source = mLoginRequestBean.getAccountType();
            }
            JSONObject data = new JSONObject();
            data.put("source", source);
            data.put("type", type);   // 1:返回、2:name、3:birthday、4:gender、5:（下一步）
            data.put("device_id", DeviceUtil.getInstance().getDeviceUUID(BaseApplication.getInstance()));
            AnalyticsManager.getInstance().sendEvent("login_profile_setting_click", data);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }
}
