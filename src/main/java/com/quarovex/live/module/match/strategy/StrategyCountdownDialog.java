/*
 * A modal countdown dialog shown at the end of a video call, offering hang up or continue calling.
 * create stores the target uid in the arguments and the listener in a field. initView reads the
 * uid back and starts a CountdownHelper whose length comes from StrategyViewModel. It also reveals
 * optional rows based on profile settings in the user config. The helper drives onProgress, which
 * rewrites the label, and onFinish, which notifies the listener and closes the dialog. The button
 * clicks report video_end_window_click with the uid and an action code. onDestroyView stops and
 * releases the timer.
 */
package com.quarovex.live.module.match.strategy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.databinding.DialogStrategyBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.CountdownHelper;
import unnamed.DrawableUtil;
import unnamed.LogUtil;
import unnamed.ScreenUtils;

public class StrategyCountdownDialog extends CommonMvvmDialogFragment<DialogStrategyBinding, StrategyViewModel> implements CountdownHelper.Callback {

    /**
     * Created in initView and stopped and released in onDestroyView, which calls it without a null
     * check.
     */
    public CountdownHelper countdownTimer;
    public CountdownListener actionListener;
    /**
     * Stays 0 unless the "id" argument is present. sendEvent skips only negative values, so 0 is
     * still reported.
     */
    public long targetUid;

    public StrategyCountdownDialog(String tag) {
        super(tag);
    }

    /**
     * Sets the dialog as non-cancelable, 92% of screen width, transparent, with 0.8 dim. The uid
     * goes into the arguments Bundle, while the listener is held only in a field.
     */
    public static StrategyCountdownDialog create(String tag, long id, CountdownListener listener) {
        StrategyCountdownDialog instance = new StrategyCountdownDialog(tag);
        instance.setIsCancelable(false);
        instance.setIsCanceledOnTouchOutside(false);
        instance.setAnimStyle(2131951891);
        instance.setWidth(((int) (ScreenUtils.getScreenWidth() * 0.92)));
        instance.setTransparent(true);
        instance.setDimAmount(0.8f);
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        instance.setArguments(bundle);
        instance.setListener(listener);
        return instance;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return 2131558685;
    }

    @Override
    public String getClassName() {
        return StrategyCountdownDialog.class.getName();
    }

    @Override
    public Class<StrategyViewModel> onBindViewModel() {
        return StrategyViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Hang up notifies the listener, reports action 2 and closes the dialog.
        mBinding.text4.setOnClickListener((v)->{
            if (actionListener != null) {
                actionListener.onHangUp();
            }
            sendEvent(DEFAULT_HUNG_UP);
            dismissAllowingStateLoss();
        });
        // Continue reports action 1 but leaves the dialog open with the countdown still running.
        // Closing it is left to the listener or to onFinish.
        mBinding.text2.setOnClickListener((v)->{
            if (actionListener != null) {
                actionListener.onContinueCall();
            }
            sendEvent(DEFAULT_CONTINUE_CALLING);
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            targetUid = bundle.getLong("id");
        }
        // The label is filled with the starting value at once, so it is not blank before the first
        // onProgress tick.
        int countdown = mViewModel.getStrategyDialogCountdown();
        countdownTimer = new CountdownHelper(countdown);
        mBinding.text3.setText(DrawableUtil.resourceString(2131887988, String.valueOf(countdown)));
        countdownTimer.setListener(this);
        countdownTimer.start();
        initContent();
    }

    private void initContent() {
        UserConfigResponse response = mViewModel.getUserConfig();
        // text6 is shown only when getProfileShowContact is 0 and the contact order is anything
        // but "0", including null. text7 is shown when getProfileShowDistance is 0. Nothing is
        // hidden here, so the layout sets the default visibility.
        if (response.getProfileShowContact() == 0 && !"0".equals(response.getProfileContactOrder())) {
            mBinding.text6.setVisibility(View.VISIBLE);
        }
        if (response.getProfileShowDistance() == 0) {
            mBinding.text7.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Action codes sent as the "action" field of the click event.
     */
    private static final int DEFAULT_CONTINUE_CALLING     = 1;
    private static final int DEFAULT_HUNG_UP              = 2;

    private void sendEvent(int action) {
        // A negative uid means there is no target, so nothing is reported.
        if (targetUid < 0) return;
        // JSONObject.put declares a checked JSONException. Catching it here means a click only
        // logs the error instead of throwing.
        try {
            JSONObject object = new JSONObject();
            object.put("to_uid", targetUid);
            object.put("action", action);
            AnalyticsManager.getInstance().sendEvent("video_end_window_click", object);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void onProgress(int time) {
        mBinding.text3.setText(DrawableUtil.resourceString(2131887988, String.valueOf(time)));
    }

    @Override
    public void onFinish() {
        if (actionListener != null) {
            actionListener.onCountdownFinish();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before it is released, so no further ticks arrive for a view that
        // has been destroyed.
        countdownTimer.stop();
        countdownTimer.release();
    }

    public interface CountdownListener {
        void onHangUp();
        void onContinueCall();
        void onCountdownFinish();
    }

    public void setListener(CountdownListener listener) {
        this.actionListener = listener;
    }
}
