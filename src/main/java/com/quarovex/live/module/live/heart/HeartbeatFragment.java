/*
 * Shows the heart-match home page and drives its matching overlay. A tap asks for camera and
 * microphone permission, and a full grant posts the start token. The ViewModel turns that token
 * into matchStartEvent, and the fragment then opens a MatchingViewHolder and starts auto matching.
 * Observers pass load status and the first matched user to the overlay, hide the start content
 * while matching, and show a countdown when the limit is reached. A back press or onStop posts the
 * stop token. A connection opens HeartMatchFragment with the last match list. The first-run guide
 * and two resume-time flags can also post the start token.
 */
package com.quarovex.live.module.live.heart;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.RandomMatchEntity;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentLiveMatchBinding;
import com.quarovex.live.module.live.BaseMatchFragment;
import com.quarovex.live.module.match.heart.HeartMatchFragment;

import java.util.List;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.AnalyticsManager;
import unnamed.ActionTracker;
import unnamed.LogUtil;
import unnamed.AvatarSvgaManager;
import unnamed.HeartMatchConfig;
import unnamed.HeartMatchLimitViewHolder;
import unnamed.GuideManager;
import unnamed.EventBus2;
import unnamed.MatchingViewHolder;
import unnamed.ContextHolder;
import unnamed.TaskExecutor;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import unnamed.MatchHolder;

public class HeartbeatFragment extends BaseMatchFragment<FragmentLiveMatchBinding, HeartMatchViewModel> implements MatchHolder.ConnectedListener {

    public boolean mFirstAnimator = true;
    /**
     * Static, so it can be set before this page is showing. The next onResume posts the start
     * token if it is true, and every onResume clears it.
     */
    public static boolean sAutoHeartMatch;
    /**
     * Only posts the limit countdown; onDestroyView clears its queue.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mPendingGuideRunnable = () -> {
        // Runs the page guide only when the guide is enabled and the fragment is still resumed
        // when the delayed post fires. Finishing the guide starts matching through the bus token.
        if (GuideManager.getInstance().isGuideEnable(0, 2)) {
            if (isResumed()) {
                GuideManager.getInstance().guideHeartbeatPage2(getContext(), () -> {
                    EventBus2.getDefault().sendNoMsg("token_start_heart_match_new");
                });
            }
        }
    };

    public HeartbeatFragment() {
        // Fragments need a no-argument constructor so the framework can recreate them; this one
        // passes an empty string to the base class.
        this("");
    }

    public HeartbeatFragment(String data) {
        super(data);
    }

    public static HeartbeatFragment create(String data) {
        return new HeartbeatFragment(data);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_live_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initView() {
        super.initView();
        ImmersionBar.setStatusBarView(mActivity, mBinding.viewLeft);
        setButton();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Visibility is checked once here, so the tap target is fixed for the life of this view.
        if (mBinding.textName.getVisibility() == View.VISIBLE) {
            mBinding.textName.setOnClickListener(v -> checkPermission());
        } else {
            mBinding.layoutContent.setOnClickListener(v -> checkPermission());
        }
        // Goes through handleOnBackPressed, so the stop token is only sent if the overlay actually
        // closes.
        EventBus2.getDefault().register(this, "token_check_stop_match", () -> {
            if (mMatchingViewHolder != null) {
                handleOnBackPressed();
            }
        });
        EventBus2.getDefault().register(this, "token_heart_beat_start", () -> {
            checkFirstGuide();
        });
    }

    private void checkFirstGuide() {
        // Removing before posting resets the 1000 ms delay, so several calls within a second run
        // the guide check once.
        TaskExecutor.removeUICallback(mPendingGuideRunnable);
        TaskExecutor.runOnUIThread(mPendingGuideRunnable, 1000);
    }

    private void checkPermission() {
        XXPermissions.with(this).permission(Manifest.permission.CAMERA).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) { //权限被拒绝，而且点击了不再提示
                    try {
                        XXPermissions.startPermissionActivity(mActivity, permissions);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A partial grant does nothing, so matching starts only with both camera and
                // microphone.
                if (all) {
                    EventBus2.getDefault().sendNoMsg("token_start_heart_match_new");
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.loadStatus.observe(this, loadStatus -> { //加载数据状态变化
            if (mMatchingViewHolder != null) {
                mMatchingViewHolder.setMatchStatus(loadStatus);
            }
        });
        mViewModel.matchList.observe(this, heartMatchData -> { //拿到匹配数据
            // Only the first matched user is shown in the overlay; the full list is read back when
            // a call connects.
            if (heartMatchData != null && heartMatchData.size() > 0) {
                if (mMatchingViewHolder != null) {
                    mMatchingViewHolder.setMatchedUser(heartMatchData.get(0));
                }
            }
        });

        mViewModel.autoMatching.observe(this, isMatching -> { //匹配状态变化
            // Hiding the start content while matching keeps it from being tapped again; cancelling
            // shows it again.
            if (isMatching) {
                mBinding.layoutContent.setVisibility(View.INVISIBLE);
            } else {
                mBinding.layoutContent.setVisibility(View.VISIBLE);
            }
        });
        mViewModel.matchStartEvent.observe(this, isStart -> {
            // matchStartEvent is a single event, so a fragment recreated later does not start
            // matching again from a stale value.
            if (isStart) {
                startMatch();
            }
        });
        mViewModel.limitReached.observe(this, reached -> {
            if (reached) {
                // Skips a second call while a countdown is already running, so the countdown does
                // not restart.
                if (mHeartMatchLimitViewHolder == null || !mHeartMatchLimitViewHolder.isRunning()) {
                    showMatchLimit();
                }
            }
        });
        // The ViewModel listens for the same token, so each start post runs both handlers. This
        // one clears auto-unlock again and records the start action.
        EventBus2.getDefault().register(this, "token_start_heart_match_new", this::onStartHeartbeat);
        mViewModel.getUserInfoEntity().observe(this, new Observer<UserInfoEntity>() {
            @Override
            public void onChanged(UserInfoEntity userInfoEntity) {
                if (userInfoEntity != null) {
                    AvatarSvgaManager.getInstance().loadMeAvatar(userInfoEntity);
                }
            }
        });
    }

    private MatchingViewHolder mMatchingViewHolder;

    private void startMatch() {
        // The overlay is created once per view and reused. onDestroyView clears it, so the next
        // view builds a new one.
        if (mMatchingViewHolder == null) {
            mMatchingViewHolder = new MatchingViewHolder(mBinding.layoutTimer);
            mMatchingViewHolder.setOnBackPressListener(this::handleOnBackPressed);
            mMatchingViewHolder.setConnectedListener(this);
        }
        mMatchingViewHolder.startMatch();
        // A no-op if auto matching is already on, so repeated starts only restart the overlay.
        mViewModel.startAutoMatch();
        try {
            JSONObject params = new JSONObject();
            params.put("diamond", mViewModel.getGold());
            // This index is incremented by the ViewModel before each match request, so it counts
            // requests already made.
            params.put("match_index", LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            AnalyticsManager.getInstance().sendEvent("heartbeat_click", params);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void setAvatar() {
        mBinding.textStatus.setVisibility(View.VISIBLE);
        mBinding.textTimer.setVisibility(View.GONE);
        mBinding.textCountdown.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(ContextHolder.getInstance().getContext());
        // Decoding runs asynchronously; the avatar view gets the animation only on success, and a
        // failed decode leaves it as it was.
        parser.decodeFromAssets("natch_avatar.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                AvatarSvgaManager.getInstance().setImageView(mBinding.svgaView);
                AvatarSvgaManager.getInstance().setAvatar(videoItem);
            }

            @Override
            public void onError() {

            }
        });
    }

    private void setButton() {
        // The start state shown when the view is built: the match group and timer are visible, and
        // the countdown and store container are hidden.
        mBinding.groupMatch.setVisibility(View.VISIBLE);
        mBinding.textCountdown.setVisibility(View.GONE);
        mBinding.frameContainer.setVisibility(View.GONE);
        mBinding.textTimer.setVisibility(View.VISIBLE);
    }

    private void setGesture() {
        mBinding.textTimer.setVisibility(View.VISIBLE);
        mBinding.textTip.setVisibility(View.VISIBLE);
        mBinding.lottieMatch.setAnimation(R.raw.anim_heartbeat);
        mBinding.lottieMatch.playAnimation();
        mBinding.textCountdown.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.svgaView.getLayoutParams();
        // Moves the animation slightly above centre and anchors the tip's bottom to it, so the tip
        // follows the animation.
        layoutParams.verticalBias = 0.45f;
        mBinding.svgaView.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) mBinding.textTip.getLayoutParams();
        layoutParams2.bottomToBottom = mBinding.svgaView.getId();
        mBinding.textTip.setLayoutParams(layoutParams2);
    }

    private HeartMatchLimitViewHolder mHeartMatchLimitViewHolder;

    private void showMatchLimit() {
        if (mHeartMatchLimitViewHolder == null) {
            // Built lazily on the same timer layout as the matching overlay; when its countdown
            // ends, the start content shows again.
            mHeartMatchLimitViewHolder = new HeartMatchLimitViewHolder(mBinding.layoutTimer);
            mHeartMatchLimitViewHolder.setCountDownListener(() -> {
                hideMatchLimit();
            });
        }
        if (mMatchingViewHolder != null) {
            // Stops the overlay's matching, since the ViewModel has already cancelled auto
            // matching when it set the limit.
            mMatchingViewHolder.stopMatch();
        }
        mBinding.layoutContent.setVisibility(View.INVISIBLE);
        // Posting defers the countdown to a later message; onDestroyView drops it if the view goes
        // first.
        mHandler.post(() -> mHeartMatchLimitViewHolder.startCountDown());
    }

    private void hideMatchLimit() {
        if (mHeartMatchLimitViewHolder != null) {
            mHeartMatchLimitViewHolder.stopCountDown();
        }
        mBinding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            // Forwards the lifecycle to the overlay only once it exists, that is after a match has
            // started.
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        AnalyticsManager.getInstance().sendEvent("home_heartbeat_show");
        // The no-data flag wins over sAutoHeartMatch and is cleared once the token is sent, so one
        // flag set gives one start.
        if (HeartMatchConfig.isFinishByNoData()) {
            EventBus2.getDefault().sendNoMsg("token_start_heart_match_new");
            HeartMatchConfig.setFinishByNoData(false);
        } else if (sAutoHeartMatch) {
            EventBus2.getDefault().sendNoMsg("token_start_heart_match_new");
        }
        sAutoHeartMatch = false;
        // Schedules the guide check on every resume; the one-second delay plus the isResumed check
        // drop it if the user leaves quickly.
        checkFirstGuide();
    }

    public void onStartHeartbeat() {
        HeartMatchConfig.clearAutoUnlock();
        ActionTracker.getInstance().sendEvent("start_hearbeat");
    }

    @Override
    public void onConnected(RandomMatchEntity randomMatchEntity, long time) {
        Bundle bundle = new Bundle();
        // Passes the last list the ViewModel published, which may be null if no match list has
        // been delivered.
        bundle.putSerializable("bundle_data", mViewModel.matchList.getValue());
        startContainerActivity(HeartMatchFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public boolean handleOnBackPressed() {
        // The overlay decides whether it consumed the back press; if it did not, the base class
        // handles it.
        if (mMatchingViewHolder != null && mMatchingViewHolder.handleOnBackPressed()) {
            // Closing the overlay ends the match loop too, so the start button shows again.
            EventBus2.getDefault().sendNoMsg("token_stop_heart_match");
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public ViewGroup getHomeStoreParent() {
        return mBinding.frameContainer;
    }

    @Override
    public View getHomeBottomController() {
        return mBinding.bottomController.getRoot();
    }

    @Override
    public View getHistoryView() {
        return mBinding.imageClose;
    }

    @Override
    public View getHistoryRedView() {
        return mBinding.viewMask;
    }

    @Override
    public int getHistoryGuideType() {
        return 2;
    }

    @Override
    public View getViewPlace() {
        return mBinding.viewCenter;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMatchingViewHolder != null) {
            // Each stop ends the overlay's matching and the ViewModel loop with it, so nothing is
            // fetched for an overlay that no longer shows: after a match the page waits for the
            // user to start again.
            mMatchingViewHolder.stopMatch();
            mMatchingViewHolder.onStop();
            EventBus2.getDefault().sendNoMsg("token_stop_heart_match");
        }
    }

    @Override
    public void onDestroyView() {
        // Releases both holders and nulls them, so a new view creates fresh ones bound to its own
        // layout.
        super.onDestroyView();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
        if (mHeartMatchLimitViewHolder != null) {
            mHeartMatchLimitViewHolder.stopCountDown();
            mHeartMatchLimitViewHolder = null;
        }
        // Drops a countdown post that has not run yet, so it cannot start on a holder that was
        // just released.
        mHandler.removeCallbacksAndMessages(null);
        // Frees the avatar animation state held by the shared manager, which was loaded from the
        // user info observer.
        AvatarSvgaManager.getInstance().release();
    }

    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The shared factory builds HeartMatchViewModel with its Application and repository
        // dependencies.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }
}
