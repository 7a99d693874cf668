/*
 * Runs the receiving side of a party invitation on its own layout, using BaseCallConnectFragment's
 * connect logic like the one-to-one incoming screen. The offer, an optional tracker and the
 * auto-connect flag are read from the arguments before the base setup. setUserInfo then shows the
 * inviter and either answers at once or starts the ring timeout that autoHung acts on. answer() is
 * guarded by the answered flag, clears that timeout and sends a single accept. Hang-up cancels,
 * closes the screen and reports a cancelled call. Chat attachment is on only while the screen is
 * resumed.
 */
package com.quarovex.live.module.match.connect;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.databinding.FragmentPassivePartyBinding;

import unnamed.ClickThrottle;
import unnamed.ImageLoader;
import unnamed.LiveMessageSender;
import unnamed.ServerClock;

/**
 * An incoming party call: a user invites this user into a party. Accepting answers the call and
 * the party screen opens once the call connects; declining, or leaving it unanswered for the ring
 * time, refuses it. "bundle_auto_connect" (a tap on the call notification) answers at once.
 */
public class PassivePartyFragment extends BaseCallConnectFragment<FragmentPassivePartyBinding, CallConnectViewModel> {

    /**
     * The offer from the arguments. It is used only when no tracker was passed, to build the
     * tracker's price and call type.
     */
    private IMMediaCallConnectInfo mConnectInfo;
    /**
     * May come from the arguments; otherwise it is built on first use in getVideoCallTrackerInfo.
     */
    private VideoCallTrackerInfo videoCallTrackerInfo;
    private boolean autoConnect;
    /**
     * Set by the first successful answer(); later calls return at once.
     */
    private boolean answered;
    /**
     * Taken at construction, so the connecting duration counts from when this screen was created.
     */
    private final long connectingStartTime = ServerClock.get().getRealTime();

    public PassivePartyFragment(String pageNode) {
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
    public int initContentView() {
        return R.layout.fragment_passive_party;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<CallConnectViewModel> onBindViewModel() {
        return CallConnectViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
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
        // Light status bar icons over this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Unlike the super-call screen, hang-up here sends the cancelled-call event whether or not
        // the call was answered. closeReason is set before cancelAndFinish so the close carries
        // it.
        mBinding.tvHangUp.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                closeReason = 5;
                cancelAndFinish();
                sendCallCancelledEvent();
            }
        });
        mBinding.tvAccept.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                answer();
            }
        });
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper value) {
        super.setUserInfo(value);
        IMUser user = value.getImUser();
        ImageLoader.with(mBinding.ivAvatar)
                .load(user.getAvatar())
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.img_default_head)
                        .error(R.drawable.img_default_head))
                .into(mBinding.ivAvatar);
        mBinding.tvNickname.setText(user.getNickname());
        // Auto-connect answers without starting the ring timeout, and has no delayed show-button
        // step as the one-to-one screen does.
        if (autoConnect) {
            answer();
        } else {
            mHandler.postDelayed(autoHung, mViewModel.getRingTime());
        }
    }

    /** Answers the call and prepares this user's stream for the party. */
    private void answer() {
        IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
        // A missing user, or a call already answered, makes this a no-op, so only one accept is
        // sent.
        if (value == null || answered) {
            return;
        }
        answered = true;
        // Cleared so the ring timeout cannot refuse a call already accepted.
        mHandler.removeCallbacks(autoHung);
        pauseMediaCallSound();
        // Accept is hidden and the invite line switches to the calling text, leaving only hang-up.
        mBinding.tvAccept.setVisibility(View.GONE);
        mBinding.tvInvite.setText(R.string.match_calling_up);
        IMUser user = value.getImUser();
        LiveMessageSender.getInstance().acceptMediaCall(user.getUid(), user, IMMediaCallType.VIDEO, value.getRoomId(),
                source.source);
        value.setCallConnectStartTime(ServerClock.get().getRealTime());
        onConnectStart();
        preloadZGPublish();
    }

    /** The decline button shows from the start. */
    @Override
    public void showHungButton() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Chat attachment is on only between onResume and onPause.
        mViewModel.setChatAttach(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.setChatAttach(false);
    }
}
