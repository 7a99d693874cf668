/*
 * Runs the receiving side of a one-to-one video call on the shared CallConnectFragment screen.
 * initView reads the offer, an optional tracker and the auto-connect flag before the base setup,
 * then sets the call type from the tracker's price type. setUserInfo either answers at once or
 * starts the ring timeout. The answered flag guards answer(), so a tap, the auto path or a repeat
 * sends at most one accept.
 */
package com.quarovex.live.module.match.connect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.data.im.IMLiveUserWrapper;

import unnamed.ClickThrottle;
import unnamed.LiveMessageSender;
import unnamed.ServerClock;
import unnamed.TaskExecutor;

/**
 * An incoming one-to-one video call: accepting answers the call and the call page opens once the
 * call connects; declining, or leaving it unanswered for the ring time, refuses it.
 * "bundle_auto_connect" (a tap on the call notification) answers at once, and the hang-up button
 * then shows after the configured delay unless the answer is confirmed first.
 */
public class PassiveFragment extends CallConnectFragment {

    private IMMediaCallConnectInfo mConnectInfo;
    /**
     * May come from the arguments; otherwise getVideoCallTrackerInfo builds it from the offer on
     * first use.
     */
    private VideoCallTrackerInfo videoCallTrackerInfo;
    private boolean autoConnect;
    private boolean answered;
    /**
     * Taken at construction, so the connecting duration counts from when this screen was created.
     */
    private final long connectingStartTime = ServerClock.get().getRealTime();

    public PassiveFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public long getIMConnectingDuration() {
        return ServerClock.get().getRealTime() - connectingStartTime;
    }

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        if (videoCallTrackerInfo == null) {
            // Fallback when neither a passed tracker nor an offer exists: price -1 and call type
            // 1.
            videoCallTrackerInfo = mConnectInfo == null ? new VideoCallTrackerInfo(12, -1, 1)
                    : new VideoCallTrackerInfo(12, (int) mConnectInfo.gold, mConnectInfo.callType);
        }
        return videoCallTrackerInfo;
    }

    @Override
    public boolean isUserCall() {
        return false;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mConnectInfo = (IMMediaCallConnectInfo) bundle.getSerializable("bundle_media_call_info");
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
            autoConnect = bundle.getBoolean("bundle_auto_connect", false);
        }
        super.initView();
        // Returns the passed tracker if there is one, otherwise one built from the offer or the
        // fallback.
        setCallType(getVideoCallTrackerInfo().priceType);
        if (autoConnect) {
            mBinding.i.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.d.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                answer();
            }
        });
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper value) {
        super.setUserInfo(value);
        if (autoConnect) {
            // The show-button runnable is posted to the UI thread after the view model's delay,
            // and onDestroyView removes it.
            TaskExecutor.runOnUIThread(showBtnRunnable, mViewModel.getShowBtnTime());
            answer();
        } else {
            // Without auto-connect, the ring timeout lets autoHung refuse an unanswered call.
            mHandler.postDelayed(autoHung, mViewModel.getRingTime());
        }
    }

    /** Answers the call and prepares this user's stream. */
    private void answer() {
        IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
        // The answered flag sends a second tap, or a tap after the auto answer, back from here.
        if (value == null || answered) {
            return;
        }
        answered = true;
        // The ring timeout is removed first so it cannot refuse a call that is already accepted.
        mHandler.removeCallbacks(autoHung);
        pauseMediaCallSound();
        hideAcceptButton();
        IMUser user = value.getImUser();
        LiveMessageSender.getInstance().acceptMediaCall(user.getUid(), user, IMMediaCallType.VIDEO, value.getRoomId(),
                source.source);
        value.setCallConnectStartTime(ServerClock.get().getRealTime());
        onConnectStart();
        preloadZGPublish();
    }

    @Override
    public void onDestroyView() {
        // Removed before the base teardown so the delayed runnable does not run once the view is
        // gone.
        TaskExecutor.removeUICallback(showBtnRunnable);
        super.onDestroyView();
    }
}
