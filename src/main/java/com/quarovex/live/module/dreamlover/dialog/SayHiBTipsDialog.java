/*
 * Shows a tips dialog with another user's avatar and three actions: close, open chat and VIP. Each
 * action sends an analytics event and then dismisses the dialog. create() builds the fragment and
 * stores the avatar path, the chat-entry flag and the source in its arguments. initView reads
 * these back into fromChat and source, which sendEvent later reports. Chat and VIP clicks reach
 * the optional ClickCallback before the event is sent. A dialog style read through the view model
 * decides whether the chat button is restyled and the VIP button shown.
 */
package com.quarovex.live.module.dreamlover.dialog;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.databinding.DialogNewSayHiTipsBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmDialogFragment;

import org.json.JSONObject;

import unnamed.AnalyticsManager;
import unnamed.CircleCropTransform;
import unnamed.CountryUtils;
import unnamed.DrawableUtil;
import unnamed.ImageLoader;
import unnamed.LogUtil;
import unnamed.ScreenUtils;

public class SayHiBTipsDialog extends CommonMvvmDialogFragment<DialogNewSayHiTipsBinding, SayHiBTipsViewModel> {

    /**
     * Optional; every listener checks it for null, so the buttons still send events and dismiss
     * when no callback is set.
     */
    public ClickCallback callback;
    /**
     * False until initView copies it from the arguments; sendEvent reports type "2" when true and
     * "1" otherwise.
     */
    public boolean fromChat;
    public int source;

    public SayHiBTipsDialog(String tag) {
        super(tag);
    }


    /**
     *
     * @param imgpath 打招呼的头像地址
     * @param from true 从IM聊天页面进入
     */
    public static SayHiBTipsDialog create(String imgpath, String tag, boolean from, int source) {
        // Width is 91% of the screen, truncated by the int cast: a 1080 px screen gives 982 px.
        SayHiBTipsDialog dialog = new SayHiBTipsDialog(tag);
        // Back and outside taps cannot close it, so only the buttons do.
        dialog.setIsCancelable(false);
        dialog.setIsCanceledOnTouchOutside(false);
        dialog.setAnimStyle(R.style.MyDialogFirst);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.91));
        dialog.setTransparent(true);
        dialog.setDimAmount(0.8f);
        // These keys must match the ones initView reads back.
        Bundle bundle = new Bundle();
        bundle.putString("bundle_data", imgpath);
        bundle.putBoolean("bundle_from", from);
        bundle.putInt("source", source);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * All three values are sent as strings. Any exception while building or sending the event is
     * logged and not rethrown, so a click still dismisses the dialog.
     */
    private void sendEvent(int action) {
        try {
            JSONObject object = new JSONObject();
            object.put("action", String.valueOf(action)); //1.  dismiss 关闭 2. message  消息页面  3.vip
            object.put("type", fromChat ? "2" : "1");  //弹出场景。 1.  打招呼 2. IM
            object.put("source", String.valueOf(source));
            AnalyticsManager.getInstance().sendEvent("read_msg_window_click", object);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_new_say_hi_tips;
    }

    @Override
    public Class<SayHiBTipsViewModel> onBindViewModel() {
        return SayHiBTipsViewModel.class;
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
        return SayHiBTipsDialog.class.getName();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Close reports action 1 and skips the callback.
        mBinding.closeButton.setOnClickListener(v -> {
            sendEvent(1);
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });


        // The chat view and the chat button behave the same: the callback runs first, then action
        // 2 is reported.
        mBinding.chatView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onIMChatClick();
            }
            sendEvent(2);
            dismissAllowingStateLoss();
        });


        mBinding.chatButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onIMChatClick();
            }
            sendEvent(2);
            dismissAllowingStateLoss();
        });
        mBinding.vipButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onVipClick();
            }
            sendEvent(3);
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String data = bundle.getString("bundle_data");
            // With a null or empty path the image view keeps whatever the layout gives it; a
            // failed load falls back to the default head.
            if (!TextUtils.isEmpty(data)) {
                ImageLoader.with(mBinding.avatarImage)
                        .load(CountryUtils.getSmallAvatar(data))
                        .error(R.drawable.icon_boy_default_head)
                        .placeholder(R.drawable.icon_boy_default_head)
                        .transform(new CircleCropTransform())
                        .into(mBinding.avatarImage);
            }
            // Missing keys give false and 0.
            fromChat = bundle.getBoolean("bundle_from");
            source = bundle.getInt("source");
            // The title changes only for the chat entry; otherwise the layout's title stays.
            if (fromChat) {
                mBinding.titleText.setText(DrawableUtil.resourceString(R.string.new_sayhi_tips_title2));
            }
        }

        // style 1 highlights the chat button and shows the VIP button
        if (mViewModel.getSayHiCallDialogStyle() == 1) {
            mBinding.chatButton.setTextColor(Color.parseColor("#FF82B2"));
            mBinding.chatButton.setBackgroundResource(R.drawable.shape_3280ff_stroke80dp_cornor_25);
            // Any style other than 1 leaves the chat button and VIP visibility as the layout sets
            // them.
            mBinding.vipButton.setVisibility(View.VISIBLE);
        }
    }

    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public interface ClickCallback {
        void onIMChatClick();

        void onVipClick();
    }
}
