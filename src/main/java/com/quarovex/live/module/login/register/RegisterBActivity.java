/*
 * Runs the second registration step, where the user confirms a name, birthday and gender before
 * the account is registered and logged in. initView reads the LoginRequestBean from the intent,
 * fills in missing fields with defaults, then configures the date wheel, so the birthday chosen
 * from the intent decides the wheel's first position. Each user change updates shared fields,
 * reruns the age check or completeness check, and reports a click event. Submission filters the
 * name on a background task, copies the fields into the bean and hands it to RegisterViewModel,
 * whose loginSuccessEvent either opens the main screen or restores the button.
 */
package com.quarovex.live.module.login.register;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseApplication;
import com.common.architecture.utils.DateUtil;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.AppViewModel;
import com.quarovex.live.data.source.http.request.LoginRequestBean;
import com.quarovex.live.databinding.ActivityRegisterBBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.ui.widget.wheelpicker.WheelView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

import unnamed.AppManager;
import unnamed.AnalyticsManager;
import unnamed.CardEventTracker;
import unnamed.DeviceInfoHelper;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.SensitiveWordFilter;
import unnamed.BackgroundTask;
import unnamed.TaskExecutor;
import com.gyf.immersionbar.ImmersionBar;

public class RegisterBActivity extends CommonMvvmActivity<ActivityRegisterBBinding, RegisterViewModel> {
    /**
     * Starts null and is filled from the intent or with a random string from the view model, so it
     * stays empty only when no bean was passed.
     */
    private String mName;
    private String mBirthday;
    /**
     * Passed unchanged to registerLogin in the view model; nothing in this class assigns it
     * another value.
     */
    private String mAvatar = "";
    /**
     * -1 means no gender chosen yet, 0 is male and 1 is female, as set by the two buttons.
     */
    private int mGender = -1;
    /**
     * Set asynchronously by the avatar load in initRegister, so it may still be null when the user
     * submits.
     */
    private Bitmap mBitmap;
    /**
     * Written only by checkAge, so it stays false, and isComplete fails, until a birthday has been
     * checked.
     */
    private boolean isOverAge;
    private LoginRequestBean mLoginRequestBean;
    public AppViewModel mSharedViewModel;


    /**
     * Stores the result in isOverAge as well as returning it. Example: born 2000-03-01, checked on
     * 2018-03-01: there are 6574 days between, counted by DateUtil.daysBetween, and the birth date
     * plus 18 years is not after now, so the result is true; a day earlier the calendar test
     * fails.
     */
    private boolean checkAge(String select) {
        Date selectDate = DateUtil.parseTime(select, DateUtil.FormatType.yyyyMMdd);
        Date currentDate = new Date(System.currentTimeMillis());
        try {
            int days = DateUtil.daysBetween(selectDate, currentDate);
            // 6570 days is a lower bound for 18 years; the calendar check accounts for leap days.
            Calendar adultDate = Calendar.getInstance();
            adultDate.setTime(selectDate);
            adultDate.add(Calendar.YEAR, 18);
            isOverAge = days >= 6570 && !adultDate.getTime().after(currentDate);
        } catch (ParseException e) {
            isOverAge = false;
        }

        return isOverAge;
    }

    /**
     * Reads the wheel's current selection, not mBirthday, so it is correct even when called before
     * mBirthday is updated.
     */
    private void checkBirthday() {
        if (checkAge(mBinding.datePicker.getSelectDate())) {
            mBinding.ageWarning.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ageWarning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The next button's look and the register button's enabled state both follow isComplete, which
     * registerLogin checks again before submitting.
     */
    private void checkUI() {
        if (isComplete()) {
            mBinding.nextButton.setBackgroundResource(R.mipmap.bg_register_b_next_button);
        } else {
            mBinding.nextButton.setBackgroundResource(R.mipmap.bg_register_b_next_button_gray);
        }
        mBinding.registerButton.setEnabled(isComplete());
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
    public int initContentView() {
        return R.layout.activity_register_b;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();

        // The click always reaches registerLogin, which does nothing while the form is incomplete.
        mBinding.nextButton.setOnClickListener(v -> {
            registerLogin();
        });

        mBinding.maleButton.setOnClickListener(v -> {
            mBinding.maleButton.setSelected(true);
            mBinding.femaleButton.setSelected(false);
            mBinding.maleCheck.setVisibility(View.VISIBLE);
            mBinding.femaleCheck.setVisibility(View.GONE);
            // Both gender buttons keep the two selected states and the two check marks mutually
            // exclusive, then recompute the button state and report event type 4.
            mGender = 0;
            checkUI();
            sendEvent(4);
        });

        mBinding.femaleButton.setOnClickListener(v -> {
            mBinding.maleButton.setSelected(false);
            mBinding.femaleButton.setSelected(true);
            mBinding.maleCheck.setVisibility(View.GONE);
            mBinding.femaleCheck.setVisibility(View.VISIBLE);
            mGender = 1;
            checkUI();
            sendEvent(4);
        });

    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initToolbar(mBinding.toolbar);
        initRegister();
        initDate();
    }

    /**
     * Must run before initDate, which positions the wheel from mBirthday. When no bean is in the
     * intent, nothing here runs and every field keeps its starting value.
     */
    private void initRegister() {
        mLoginRequestBean = (LoginRequestBean) getIntent().getSerializableExtra("LoginRequestBean");
        if (mLoginRequestBean != null) {
            // The has* flags record only what the intent supplied, before any defaults are filled
            // in below, and are sent with the profile-shown event.
            int hasBirthday = 0;
            int hasName = 0;
            int hasAvatar = 0;
            int hasGender = 0;
            if (!TextUtils.isEmpty(mLoginRequestBean.getBirthday())) {
                mBirthday = mLoginRequestBean.getBirthday();
                hasBirthday = 1;
            }
            if (!TextUtils.isEmpty(mLoginRequestBean.getName())) {
                mName = mLoginRequestBean.getName();
                hasName = 1;
            }
            if (!TextUtils.isEmpty(mLoginRequestBean.getAvatar())) {
                ((RequestBuilder) ImageLoader.with(this).load(mLoginRequestBean.getAvatar()).error(R.mipmap.ic_default_avatar)).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource instanceof BitmapDrawable) {
                            mBitmap = ((BitmapDrawable) resource).getBitmap();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                // Set as soon as the load starts, whatever its outcome.
                hasAvatar = 1;
            }

            // Only 0 and 1 are taken as a supplied gender; any other value falls through to the
            // male default below, with hasGender left at 0.
            if (mLoginRequestBean.getGender() == 0) {
                mBinding.maleButton.setSelected(true);
                mBinding.femaleButton.setSelected(false);
                mBinding.maleCheck.setVisibility(View.VISIBLE);
                mBinding.femaleCheck.setVisibility(View.GONE);
                mGender = 0;
                checkUI();
                hasGender = 1;
            } else if (mLoginRequestBean.getGender() == 1) {
                mBinding.maleButton.setSelected(false);
                mBinding.femaleButton.setSelected(true);
                mBinding.maleCheck.setVisibility(View.GONE);
                mBinding.femaleCheck.setVisibility(View.VISIBLE);
                mGender = 1;
                checkUI();
                hasGender = 1;
            }

            // Matches the wheel's fallback position of 2000-01-01 used in initDate.
            if (TextUtils.isEmpty(mBirthday)) {
                mBirthday = "2000-01-01";
            }

            if (TextUtils.isEmpty(mName)) {
                mName = mViewModel.getRandomString();
            }

            // Defaults to male without calling checkUI here; the call just after covers it.
            if (mGender == -1) {
                mBinding.maleButton.setSelected(true);
                mBinding.femaleButton.setSelected(false);
                mBinding.maleCheck.setVisibility(View.VISIBLE);
                mBinding.femaleCheck.setVisibility(View.GONE);
                mGender = 0;
            }
            checkUI();
            CardEventTracker.loginProfileInfoShowEvent(hasAvatar, hasName, hasBirthday, hasGender, mLoginRequestBean.getAccountType());
        }
    }

    private boolean isComplete() {
        return !TextUtils.isEmpty(mName)
                && !TextUtils.isEmpty(mBirthday)
                && mGender != -1
                && isOverAge;
    }

    /**
     * Hides the register button and shows the loading view while the request runs;
     * initViewObservable restores them if login fails.
     */
    private void registerLogin() {
        if (isComplete()) {
            sendEvent(5);
            mBinding.registerButton.setVisibility(View.GONE);
            mBinding.loadingView.setVisibility(View.VISIBLE);
            TaskExecutor.execute(new BackgroundTask<String>() {
                @Override
                public String doInBackground() {
                    // Runs off the main thread; any sensitive word in the name is replaced with
                    // '*' characters, and the filtered name is what gets registered.
                    return SensitiveWordFilter.getInstance().replaceSensitiveWord(mName, '*');
                }

                @Override
                public void onSuccess(String result) {
                    // The filtered name also replaces mName, so a later retry starts from the
                    // filtered value.
                    mName = result;
                    mLoginRequestBean.setName(mName);
                    mLoginRequestBean.setBirthday(mBirthday);
                    mLoginRequestBean.setGender(mGender);
                    mViewModel.registerLogin(RegisterBActivity.this, mLoginRequestBean, mAvatar, mBitmap);
                    // Reports 1 when an avatar bitmap was ready at submission time and 0
                    // otherwise.
                    CardEventTracker.loginProfilePhotoClick(mBitmap != null ? 1 : 0);
                }
            });

        }
    }

    private void initDate() {
        mBinding.datePicker.setTextSize(20, true);
        mBinding.datePicker.setCurved(false);
        mBinding.datePicker.setCyclic(true);
        mBinding.datePicker.setShowLabel(false);
        mBinding.datePicker.setTextBoundaryMargin(2, true);
        mBinding.datePicker.setShowDivider(false);
        mBinding.datePicker.setDividerType(0);
        mBinding.datePicker.setDividerColor(Color.parseColor("#9e9e9e"));
        mBinding.datePicker.setNormalItemTextColor(Color.parseColor("#C7D3E0"));
        mBinding.datePicker.setLineSpacing(8, true);
        mBinding.datePicker.setDividerPaddingForWrap(10, true);
        mBinding.datePicker.setVisibleItems(5);
        mBinding.datePicker.setSelectedItemTextColor(Color.BLACK);
        //设置字体类型
        mBinding.datePicker.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL), true);
        // An empty birthday only happens when no bean was passed; the wheel is positioned but
        // checkAge is not run, so the form stays incomplete until the user picks a date.
        if (TextUtils.isEmpty(mBirthday)) {
            mBinding.datePicker.setSelectedYear(2000);
            mBinding.datePicker.setSelectedMonth(1);
            mBinding.datePicker.setSelectedDay(1);
        } else {
            String[] dates = mBirthday.split("-");
            // Expects year, month and day separated by dashes; with fewer parts the wheel keeps
            // its position, but the age check still runs on the whole string.
            if (dates.length >= 3) {
                int year = Integer.parseInt(dates[0]);
                int month = Integer.parseInt(dates[1]);
                int day = Integer.parseInt(dates[2]);
                mBinding.datePicker.setSelectedYear(year);
                mBinding.datePicker.setSelectedMonth(month);
                mBinding.datePicker.setSelectedDay(day);
            }
            checkAge(mBirthday);
            checkUI();
        }
        WheelView yearWv = mBinding.datePicker.getYearWv();
        WheelView monthWv = mBinding.datePicker.getMonthWv();
        WheelView dayWv = mBinding.datePicker.getDayWv();
        yearWv.setIntegerNeedFormat(getResources().getString(R.string.string_years));
        monthWv.setIntegerNeedFormat(getResources().getString(R.string.string_months));
        dayWv.setIntegerNeedFormat(getResources().getString(R.string.string_days));

        //设置日期选择器最大日期为今天
        Calendar defaultMaxDate = Calendar.getInstance();
        defaultMaxDate.set(Calendar.YEAR, defaultMaxDate.get(Calendar.YEAR));
        // The maximum is the current date and time, so future birthdays cannot be selected.
        mBinding.datePicker.setMaxDate(defaultMaxDate);

        //设置日期选择器最小日期(1900年)
        Calendar defaultMinDate = Calendar.getInstance();
        defaultMinDate.set(Calendar.YEAR, 1900);
        defaultMinDate.set(Calendar.MONTH, Calendar.JANUARY);
        defaultMinDate.set(Calendar.DAY_OF_MONTH, 1);
        mBinding.datePicker.setMinDate(defaultMinDate);


        // checkBirthday runs before mBirthday is updated, which is fine because it reads the wheel
        // directly; checkUI runs after both, then event type 3 is sent.
        mBinding.datePicker.setOnDateSelectedListener((view, year, month, day, date) -> {
            checkBirthday();
            mBirthday = mBinding.datePicker.getSelectDate();
            checkUI();
            sendEvent(3);
        });

        mBinding.datePicker.setSoundEffect(true);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // On success every activity is finished before MainActivity starts, passing the deep link
        // from the intent, the email binding reward (0 when no user info) and whether the account
        // type is 4.
        mViewModel.loginSuccessEvent.observe(this, aBoolean -> {
            if (aBoolean) {
                AppManager.getAppManager().finishAllActivity();
                MainActivity.startFromRegister(
                        RegisterBActivity.this,
                        getIntent().getStringExtra("deep_link_url"),
                        mViewModel.getUserInfoEntity() != null ? mViewModel.getUserInfoEntity().getBindingEmailReward() : 0,
                        mViewModel.getUserInfoEntity() != null && mViewModel.getUserInfoEntity().getAccountType() == 4
                );
            } else {
                // A failed login puts the register button back so the user can try again.
                mBinding.loadingView.setVisibility(View.GONE);
                mBinding.registerButton.setVisibility(View.VISIBLE);
            }
        });
        // Taken from the application-wide provider, so the expired event is shared with other
        // screens rather than scoped to this activity.
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mSharedViewModel.showExpiredDialogEvent.observe(this, event -> {
            showExpiredToast(event);
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sendEvent(1);
    }

    /**
     * Event payload has the account type as source, 0 when there is no bean, the given type code
     * and the device UUID; any exception from building or sending it is logged and dropped, so
     * tracking never interrupts the screen.
     */
    private void sendEvent(int type) {
        try {
            int source = 0;
            if (mLoginRequestBean != null) {
                source = mLoginRequestBean.getAccountType();
            }
            JSONObject object = new JSONObject();
            object.put("source", source);
            object.put("type", type);
            object.put("device_id", DeviceInfoHelper.getInstance().getDeviceUUID(BaseApplication.getInstance()));
            AnalyticsManager.getInstance().sendEvent("login_profile_setting_click", object);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }
}
