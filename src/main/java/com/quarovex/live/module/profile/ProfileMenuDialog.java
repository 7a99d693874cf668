/*
 * Bottom-sheet menu of actions on another user: report, block and delete, plus auto-translate,
 * favourite and online-reminder switches when the conditions below are met. create packs the user,
 * the chat-origin flag and an optional relation into arguments, and onCreate reads them back.
 * onViewCreated hands the user and relation to the view model, which publishes the relation or
 * fetches it, and the observer then shows the friend switches. Each action delegates to the view
 * model and dismisses the dialog, and chat-origin actions also send an analytics event keyed by
 * the target uid.
 */
package com.quarovex.live.module.profile;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.FriendRelationResponse;
import com.quarovex.live.databinding.DialogProfileMenuBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.module.report.UserReportDialog;

import org.json.JSONObject;

import unnamed.AdLimitManager;
import unnamed.AnalyticsManager;
import unnamed.LogUtil;

public class ProfileMenuDialog extends CommonMvvmBottomDialogFragment<DialogProfileMenuBinding, ProfileMenuViewModel> {

    /**
     * Restored from arguments in onCreate; every click handler reads its uid, so it must be set
     * before any action runs.
     */
    public IMUser user;
    /**
     * True when opened from chat; gates the delete, block and auto-translate rows and most
     * analytics events.
     */
    public boolean fromIm;

    /**
     * Replaced by each non-null relation the view model publishes; the switch listeners compare
     * against its current flags.
     */
    public FriendRelationResponse friendRelation;

    public ProfileMenuDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Without a relation, the view model requests one from the server after the view is created.
     */
    public static ProfileMenuDialog create(IMUser imUser, boolean fromIm, String pageNode) {
        return create(imUser, fromIm, null, pageNode);
    }

    public static ProfileMenuDialog create(IMUser imUser, boolean fromIm, FriendRelationResponse
            friendRelation, String pageNode) {
        ProfileMenuDialog menuDialog = new ProfileMenuDialog(pageNode);
        Bundle bundle = new Bundle();
        // The keys used here must match those read back in onCreate; arguments outlive the
        // instance, unlike constructor state.
        bundle.putSerializable("bundle_data", imUser);
        bundle.putBoolean("data", fromIm);
        // The key is left out when null, so onCreate reads null and setImUser later triggers a
        // fetch.
        if (friendRelation != null) {
            bundle.putSerializable("key_friend", friendRelation);
        }
        menuDialog.setArguments(bundle);
        return menuDialog;
    }

    @Override
    public int getResId() {
        return 2131558658;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ProfileMenuViewModel> onBindViewModel() {
        return ProfileMenuViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, 2131951894);
        // Without arguments the fields keep their defaults: null user, false flag and null
        // relation.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            user = (IMUser) bundle.getSerializable("bundle_data");
            fromIm = bundle.getBoolean("data");
            friendRelation = (FriendRelationResponse) bundle.getSerializable("key_friend");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A non-null relation is published at once and reaches setInFriendMode through the
        // observer; a null one is fetched asynchronously.
        mViewModel.setImUser(user, friendRelation);
        if (fromIm) {
            updateAutoTranslate();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.friendRelationLiveData.observe(this, response -> {
            // Null values are ignored, so an absent relation leaves the friend switches hidden.
            if (response != null) {
                this.friendRelation = response;
                setInFriendMode();
            }
        });
    }

    @Override
    public void bindData() {
        mBinding.cancel.setOnClickListener(v -> dismissAllowingStateLoss());
        mBinding.delete.setOnClickListener(v -> delete());
        mBinding.report.setOnClickListener(v -> {
            // The report dialog is shown before this one is dismissed.
            UserReportDialog.create(user, 5, pageNode).show(getFragmentManager());
            dismissAllowingStateLoss();
            if (fromIm) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("to_uid", user.getUid());
                    AnalyticsManager.getInstance().sendEvent("im_more_report_click", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });
        mBinding.block.setOnClickListener(v -> sendBlockUser());

        // Outside chat these two rows keep whatever visibility the layout gives them.
        if (fromIm) {
            mBinding.delete.setVisibility(View.VISIBLE);
            mBinding.block.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The block request is not awaited; the dialog closes right after it is issued.
     */
    private void sendBlockUser() {
        mViewModel.blockUser(user);
        dismissAllowingStateLoss();
        if (fromIm) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", user.getUid());
                AnalyticsManager.getInstance().sendEvent("im_more_blocker", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    private void delete() {
        mViewModel.deleteFriend(user.getUid());
        dismissAllowingStateLoss();
        if (fromIm) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("to_uid", user.getUid());
                AnalyticsManager.getInstance().sendEvent("im_more_delete", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
    }

    private void setInFriendMode() {
        FriendRelationResponse friendRelation1 = friendRelation;
        // The switches appear only for a relation whose type is zero or more, whatever the chat
        // flag.
        if (friendRelation1 != null && friendRelation1.getType() >= 0) {
            mBinding.collectLayout.setVisibility(View.VISIBLE);
            // Listeners are attached before setChecked below, so the initial setChecked calls
            // them; comparing against the relation's current flag keeps that call from sending a
            // request or an event.
            mBinding.collectSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if ((isChecked ? 1 : 0) != friendRelation.getCollect()) {
                    mViewModel.collectFriend(user.getUid(), isChecked ? 1 : 0);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("to_uid", user.getUid());
                        jsonObject.put("action", isChecked ? "1" : "0");
                        AnalyticsManager.getInstance().sendEvent("im_more_favorites_switch", jsonObject);
                    } catch (Exception e) {
                        LogUtil.e(AnalyticsManager.TAG, e);
                    }
                }
            });
            mBinding.reminderLayout.setVisibility(View.VISIBLE);
            mBinding.reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if ((isChecked ? 1 : 0) != friendRelation.getOnlineNotification()) {
                    mViewModel.reminderFriend(user.getUid(), isChecked ? 1 : 0);
                }
                // Unlike the favourite switch, this event is sent on every callback, including the
                // one caused by the initial setChecked.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("to_uid", user.getUid());
                    jsonObject.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("im_more_online_reminder_switch", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
            });

            // A flag of 1 shows the switch on; any other value shows it off.
            mBinding.collectSwitch.setChecked(friendRelation1.getCollect() == 1);
            mBinding.reminderSwitch.setChecked(friendRelation1.getOnlineNotification() == 1);
        }
    }

    private void updateAutoTranslate() {
        mBinding.autoTranslateLayout.setVisibility(View.VISIBLE);
        // The state is set before the listener exists, so restoring it writes nothing back.
        mBinding.autoTranslateSwitch.setChecked(mViewModel.isAutoTranslate());
        // Tapping the whole row toggles the switch, which then goes through the listener below.
        mBinding.autoTranslateLayout.setOnClickListener(v -> mBinding.autoTranslateSwitch.setChecked(!mBinding.autoTranslateSwitch.isChecked()));
        mBinding.autoTranslateSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mViewModel.isAutoTranslate() != isChecked) {
                mViewModel.setAutoTranslate(isChecked);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("to_uid", user.getUid());
                    jsonObject.put("action", isChecked ? "1" : "0");
                    AnalyticsManager.getInstance().sendEvent("im_more_auto_translation_switch", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
            }
        });
        // Shows the remaining translations as the maximum minus the count used, floored at zero;
        // for example, maximum 10 with 12 used shows 0.
        mBinding.autoTranslateTip.setText(getString(2131886850, Math.max(mViewModel.getTranslateMaxCount() - AdLimitManager.get().getTranslateCount(), 0)));
    }

}
