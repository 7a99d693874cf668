/*
 * Hosts a group video call. It reads the session id and the matched users from its arguments, asks
 * the view model to start video communication with the local preview, and adds or removes one
 * TextureView per remote stream as the view model reports stream ids. streamViews maps each stream
 * id to its view and is shared by the add, remove and destroy paths; when the last remote stream
 * goes, the activity finishes. Gift, report and text-input taps open child dialogs over the same
 * avatars list, and a report chains a stream snapshot, a background file write and a report
 * dialog.
 */
package com.quarovex.live.module.live.groupmatch;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.message.GiftScene;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.databinding.FragmentGroupMatchLivingBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.gift.GiftQueueView;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.zego.helper.ZGBaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AdCounter;
import unnamed.BackgroundTask;
import unnamed.BitmapFileUtils;
import unnamed.ChatStateManager;
import unnamed.FeatureSwitchManager;
import unnamed.LiveMessageSender;
import unnamed.LogUtil;
import unnamed.MessageBuilder;
import unnamed.ServerClock;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;

/**
 * The video call of a group match: every matched user's stream, this user's preview, the call's
 * messages and gifts. The arguments carry the call's session ("bundle_session_id") and the
 * matched users ("bundle_data_random_match"). The messages typed here go to the call's room. The
 * call ends when the user hangs up or when everyone else has left.
 */
public class GroupMatchLivingFragment extends CommonMvvmFragment<FragmentGroupMatchLivingBinding, GroupMatchLivingViewModel> {

    private static final int GIFT_SHOP_FROM = 11;

    private String sessionId;
    /**
     * Starts as an empty list, so the emptiness checks in showGiftDialog and showReportDialog
     * never meet null when the arguments carry no users.
     */
    private ArrayList<GroupMatchAvatar> avatars = new ArrayList<>();
    private final Map<String, TextureView> streamViews = new HashMap<>();
    private GiftQueueView giftQueueView;
    /**
     * Taken when the fragment is constructed; reportUser subtracts it from the current server time
     * to get the seconds spent on the page.
     */
    private final long pageStartTime = ServerClock.get().getRealTime();

    public GroupMatchLivingFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_group_match_living;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<GroupMatchLivingViewModel> onBindViewModel() {
        return GroupMatchLivingViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        // Added here and cleared in onDestroyView; the two must stay paired or the screen would
        // stay on after the call.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionId = bundle.getString("bundle_session_id");
            // A null extra leaves avatars as its empty default instead of replacing it.
            ArrayList<GroupMatchAvatar> users = (ArrayList<GroupMatchAvatar>) bundle.getSerializable("bundle_data_random_match");
            if (users != null) {
                avatars = users;
            }
        }
        mBinding.videoList.init();
        // Only the gift-request action is handled here; any other action the list reports is
        // ignored.
        mBinding.videoList.setItemClickCallback((view, action, message, position) -> {
            if ("ACTION_CLICK_GIFT_REQUEST_SEND".equals(action)) {
                showGiftDialog();
            }
        });
        mBinding.textInput.setOnClickListener(v -> GroupMatchInputDialog.create(pageNode, avatars, sessionId)
                .show(getChildFragmentManager()));
        mBinding.textGift.setOnClickListener(v -> showGiftDialog());
        mBinding.textReport.setOnClickListener(v -> showReportDialog());
        mBinding.textHangUp.setOnClickListener(v -> finishActivity());
        // Without a session id the activity is finished right after the listeners are set, and
        // neither the video call nor the IM call is started.
        if (TextUtils.isEmpty(sessionId)) {
            finishActivity();
            return;
        }
        // The local stream is keyed by this user's uid as a string; reportUser looks up a peer's
        // stream by the peer's uid in the same way.
        mViewModel.startVideoCommunication(sessionId, mBinding.textureLocal,
                String.valueOf(mViewModel.getUserInfo().getUid()));
        // Entering the call's room with the IM, whose messages (the session as their group) then
        // reach everyone in it.
        LiveMessageSender.getInstance().startMultiMediaCallPermissionReq(sessionId, IMMediaCallType.VIDEO);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.addedStreamId.observe(this, this::addStreamView);
        mViewModel.removedStreamId.observe(this, this::removeStreamView);
        mViewModel.giftSentMessage.observe(this, message -> {
            // The gift queue view is created on the first gift message and reused for every later
            // one.
            if (giftQueueView == null) {
                giftQueueView = GiftQueueView.createAndAddTo(mBinding.frameGift, true);
            }
            giftQueueView.addData(message);
        });
        mViewModel.guideMessage.observe(this, text -> {
            // Empty guide texts are dropped; any other text is built into a live video tip from
            // this user's uid and dispatched as a message rather than added to a view directly.
            if (!TextUtils.isEmpty(text)) {
                ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(
                        MessageBuilder.newBuilder(mViewModel.getUserInfo().getUid()).builderLiveVideoTips(text).build());
            }
        });
    }

    private void addStreamView(String streamId) {
        // Null ids and ids that are already shown are ignored, so a repeated add for the same
        // stream neither creates a second view nor starts playback twice.
        if (streamId == null || streamViews.containsKey(streamId)) {
            return;
        }
        TextureView view = new TextureView(mActivity);
        // A height of 0 with weight 1 gives each stream an equal share of layoutVideos along its
        // orientation; for example, three streams each take a third.
        mBinding.layoutVideos.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        streamViews.put(streamId, view);
        ZGBaseHelper.sharedInstance().startPlayingStream(streamId, view);
    }

    private void removeStreamView(String streamId) {
        // Removing from the map first turns an unknown or already-removed id into a no-op before
        // any playback is stopped.
        TextureView view = streamViews.remove(streamId);
        if (view == null) {
            return;
        }
        ZGBaseHelper.sharedInstance().stopPlayingStream(streamId);
        mBinding.layoutVideos.removeView(view);
        // Once no remote stream is left, the user is told and the activity closes, which ends the
        // call.
        if (streamViews.isEmpty()) {
            ToastUtil.showShort(getString(R.string.group_live_all_left));
            finishActivity();
        }
    }

    private void showGiftDialog() {
        // Without matched users there is nobody to gift, so no dialog opens.
        if (avatars.isEmpty()) {
            return;
        }
        GroupMatchGiftDialog.create(pageNode, GIFT_SHOP_FROM, false, 0, false, avatars, GiftScene.MEDIA_CALL.value())
                .show(getChildFragmentManager());
    }

    private void showReportDialog() {
        if (avatars.isEmpty()) {
            return;
        }
        GroupMatchReportDialog reportDialog = GroupMatchReportDialog.create(pageNode, avatars);
        reportDialog.setReportListener(imUser -> {
            reportUser(imUser);
            // The picker closes as soon as reportUser starts, because the report then continues
            // asynchronously in its own dialog.
            reportDialog.dismissAllowingStateLoss();
        });
        reportDialog.show(getChildFragmentManager());
    }

    /**
     * Reports a user with a picture of the user's stream; the report button stays off until the
     * report dialog closes.
     */
    private void reportUser(IMUser user) {
        // Disabled so that a second snapshot cannot start. It is re-enabled when the snapshot is
        // null, when the report dialog is dismissed, or when building that dialog throws.
        mBinding.textReport.setEnabled(false);
        ZGBaseHelper.sharedInstance().takeSnapshotOfStream(String.valueOf(user.getUid()), bitmap -> {
            if (bitmap == null) {
                mBinding.textReport.setEnabled(true);
                return;
            }
            TaskExecutor.execute(new BackgroundTask<File>() {
                @Override
                public File doInBackground() {
                    // Saving the bitmap to a file runs off the main thread; onSuccess then builds
                    // the report dialog around the saved file.
                    return BitmapFileUtils.saveBitmapFile(VideoChatApp.get(), bitmap);
                }

                @Override
                public void onSuccess(File file) {
                    try {
                        UserReportInLiveDialog dialog = UserReportInLiveDialog.create(user, file, 1, pageNode);
                        dialog.setOnDisMissListener(d -> mBinding.textReport.setEnabled(true));
                        dialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                            @Override
                            public void confirm() {
                                // Confirming the report also leaves the call.
                                finishActivity();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        // The elapsed time is truncated to whole seconds by the integer cast; for
                        // example, 61,999 ms since pageStartTime gives 61.
                        dialog.setReportRequest(new ReportRequest(user.getUid(), 0, sessionId,
                                (int) ((ServerClock.get().getRealTime() - pageStartTime) / 1000), 0));
                        dialog.show(getChildFragmentManager());
                    } catch (Exception e) {
                        LogUtil.e(e);
                        mBinding.textReport.setEnabled(true);
                    }
                }
            });
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Raised here and lowered in onPause with the same class key, so the counts stay balanced
        // across each pause and resume cycle.
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }

    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Quitting video communication and emptying the stream map here means a recreated view
        // starts with no stale TextureViews.
        ZGBaseHelper.sharedInstance().quitVideoCommunication();
        streamViews.clear();
        mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
