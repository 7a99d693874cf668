/*
 * Drives the add-friend button and the flow that turns a super call into a friend call on the
 * living-party screen. The constructor wires the button, registers mediaCallHandler with
 * ChatStateManager and subscribes to view model LiveData; onDestroy unregisters the handler, and
 * onStart and onStop attach and detach this as the IM friend listeners. superCallState goes to
 * WAITING when a transform response arrives, to SUCCESS when a permission update reports
 * transitionResult for the current room, to TIMEOUT when a new call minute begins while waiting,
 * and to FAILED on load failure. A payment result event retries from FAILED or TIMEOUT.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.android.im.model.newmsg.IMMessage;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.im.listener.FriendAgreeListener;
import com.quarovex.live.data.im.listener.FriendRequestListener;
import com.quarovex.live.databinding.FragmentLivingPartyBinding;
import com.quarovex.live.databinding.LayoutLivePartySingleBinding;
import com.quarovex.live.module.match.party.LivingPartyFragment;
import com.quarovex.live.module.match.party.LivingPartyViewModel;
import com.quarovex.live.module.pay.event.PayResultEvent;

public class SuperCallFriendPresenter implements FriendAgreeListener, FriendRequestListener {

    public static final String TAG = "lw3";

    /**
     * Marks a friend status that is not yet known; updateFriendStatus returns early on it, and the
     * status observer starts its previousStatus at the same value.
     */
    private static final int FRIEND_STATUS_UNDEFINED = -2;
    /**
     * Reaching this status turns touch interception off and, when it follows a different known
     * status, triggers checkDispatchSuperToFriend.
     */
    private static final int FRIEND_STATUS_ACCEPTED = 1;

    // 超级通话转好友通话的状态
    private static final int STATE_TRANSFORM_INIT = 0;
    /**
     * Set once the transform request is accepted; only from this state can a new call minute lead
     * to TIMEOUT.
     */
    private static final int STATE_TRANSFORM_WAITING = 1;
    private static final int STATE_TRANSFORM_TIMEOUT = 2;
    private static final int STATE_TRANSFORM_SUCCESS = 3;
    /**
     * Set on load failure; a payment result resets it to INIT and sends the request again.
     */
    private static final int STATE_TRANSFORM_FAILED = 4;

    public final LivingPartyFragment fragment;
    public final LayoutLivePartySingleBinding singleBinding;
    public final FragmentLivingPartyBinding fragmentBinding;
    public final LivingPartyViewModel viewModel;
    public final VideoCallTrackerInfo trackerInfo;
    /**
     * Starts at STATE_TRANSFORM_INIT through default int initialization.
     */
    public int superCallState;
    /**
     * May be null; then isTouchIntercepted returns false and setInterceptEnabled does nothing.
     */
    public TouchInterceptor touchInterceptor;
    /**
     * "-1" means no transform response yet; the first digit is 1 for auto mode and 2 for manual,
     * the second is 0 once the request is accepted and 1 once the transition succeeds.
     */
    public String superCallToFriendCallStatus = "-1";
    /**
     * Only the multi-room onPermission acts; transformed makes the success branch run once, and
     * lastLiveMinutes of -1 means no update has been seen yet.
     */
    public final MediaCallHandler mediaCallHandler = new MediaCallHandler() {
        private boolean transformed;
        private int lastLiveMinutes = -1;

        // Linear scan comparing room ids with the null-tolerant TextUtils.equals; returns null for
        // null info, an empty item list or no match.
        private IMMediaCallPermissionInfo findInfoByRoomId(IMMultiMediaCallPermissionInfo info, String roomId) {
            if (info != null && !info.items.isEmpty()) {
                for (IMMediaCallPermissionInfo item : info.items) {
                    if (TextUtils.equals(roomId, item.roomId)) {
                        return item;
                    }
                }
            }
            return null;
        }

        @Override
        public void onPermission(IMMultiMediaCallPermissionInfo info) {
            IMMediaCallPermissionInfo roomInfo = findInfoByRoomId(info, viewModel.currentChatInfo.getRoomId());
            long liveTime = fragment.getLiveTime(roomInfo);
            viewModel.checkFriendGuide(liveTime);
            // Whole minutes after subtracting a 2000 ms offset; for example 62000 ms gives 1 and
            // 61999 ms gives 0, and the clamp below keeps very small or negative times at 0.
            int liveMinutes = (int) ((liveTime - 2000L) / 60000L);
            boolean minutePassed = false;
            if (liveMinutes < 0) {
                liveMinutes = 0;
            }
            // 通话时长进入新的一分钟
            if (lastLiveMinutes >= 0 && liveMinutes >= 1 && liveMinutes != lastLiveMinutes) {
                minutePassed = true;
            }
            lastLiveMinutes = liveMinutes;
            LogUtil.i(TAG, "onPermission:" + info);
            // Success wins over the timeout check, and transformed keeps later updates with
            // transitionResult from repeating it.
            if (roomInfo != null && roomInfo.transitionResult && !transformed) {
                transformed = true;
                superCallState = STATE_TRANSFORM_SUCCESS;
                // Left at "-1" when no transform response was observed, so only an accepted
                // request is upgraded to its success code.
                if (!TextUtils.equals(superCallToFriendCallStatus, "-1")) {
                    if (viewModel.getUserConfig().isSuperToFriendAuto()) {
                        superCallToFriendCallStatus = "1-1";
                    } else {
                        superCallToFriendCallStatus = "2-1";
                    }
                }
                fragment.onSuperCallTransformFriendCall(roomInfo);
            } else if (superCallState == STATE_TRANSFORM_WAITING && minutePassed) {
                superCallState = STATE_TRANSFORM_TIMEOUT;
                fragment.onSuperCallTransformFailure();
            }
        }

        // Single-connection callbacks are left empty; only the multi-room permission update drives
        // the state.
        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
        }
    };

    /**
     * Fields are assigned before setup because setupAddFriendButton and initViewObservable read
     * the bindings, view model and fragment.
     */
    public SuperCallFriendPresenter(LivingPartyFragment fragment, FragmentLivingPartyBinding mBinding,
            LayoutLivePartySingleBinding mSingleBinding,
            LivingPartyViewModel viewModel,
            VideoCallTrackerInfo trackerInfo) {
        this.fragment = fragment;
        this.fragmentBinding = mBinding;
        this.singleBinding = mSingleBinding;
        this.viewModel = viewModel;
        this.trackerInfo = trackerInfo;
        setupAddFriendButton();
        initViewObservable();
    }

    /**
     * 发送好友请求
     */
    public void sendFriendRequest() {
        viewModel.postFriendRequest(0, fragment.getAddFriendFromType(),
                fragment.getVideoCallFrom());

        // Deactivating the button makes later clicks show a toast instead of sending again, until
        // setupAddFriendButton runs again.
        singleBinding.ivAddFriend.setImageResource(R.drawable.friend_add_icon);
        singleBinding.ivAddFriend.setActivated(false);
        viewModel.getLiveReportEvent().setRelation_create(0);
        // 隐藏加好友提示
        singleBinding.addFriendTipLayout.setVisibility(View.GONE);
        singleBinding.addFriendTipView.setVisibility(View.GONE);

        // Tagged with the peer's uid, so currentChatInfo must hold a user at this point.
        ActionTracker.getInstance()
                .sendEvent("add_friend_from_call", viewModel.currentChatInfo.getImUser().getUid());
    }

    /**
     * The activated flag means a request may be sent; the click handler checks it to choose
     * between sending and the toast.
     */
    public void setupAddFriendButton() {
        singleBinding.ivAddFriend.setActivated(true);
        singleBinding.ivAddFriend.setOnClickListener(v -> {
            if (singleBinding.ivAddFriend.isActivated()) {
                sendFriendRequest();
                viewModel.getLiveReportEvent().setFriendRequestSend(1);
                // Interception is turned off again when friendStatus reaches accepted.
                setInterceptEnabled(true);
            } else {
                ToastUtil.showShort(VideoChatApp.get(), R.string.match_add_friend_tips);
            }
        });
        // Paired with removeMediaCallHandler in onDestroy.
        ChatStateManager.getInstance().addMediaCallHandler(mediaCallHandler);
    }

    public boolean isTouchIntercepted() {
        return null != touchInterceptor && touchInterceptor.interceptTouchEvent();
    }

    public String getSuperCallToFriendCallStatus() {
        return superCallToFriendCallStatus;
    }

    public void initViewObservable() {
        // Keeps its own previous status starting at -2, so the first emission never triggers the
        // dispatch.
        viewModel.friendStatus.observe(fragment, new Observer<Integer>() {

            private int previousStatus = -2;

            @Override
            public void onChanged(Integer status) {
                // Dispatches only on a real change into accepted: 0 then 1 dispatches, while a
                // first emission of 1 or a repeated 1 does not.
                if (previousStatus != -2 && previousStatus != status && status == FRIEND_STATUS_ACCEPTED) {
                    // 聊天对象变成好友
                    viewModel.checkDispatchSuperToFriend(trackerInfo);
                }
                previousStatus = status;
                // Forwarded on every emission, before interception and the status update are
                // handled.
                fragment.onFirstUserFriendStatus(status);

                if (status == FRIEND_STATUS_ACCEPTED) {
                    setInterceptEnabled(false);
                }

                updateFriendStatus(status);
            }
        });
        // A non-null response means the request was accepted: record the mode, post a guide
        // message in auto mode, block further transform actions in the video list, then enter
        // WAITING so onPermission can time it out.
        viewModel.superTransformFriendResponse.observe(fragment, response -> {
            if (response != null) {
                boolean isAuto = viewModel.getUserConfig().isSuperToFriendAuto();
                if (isAuto) {
                    superCallToFriendCallStatus = "1-0";

                    ChatStateManager.getInstance()
                            .getMessageDispatcher()
                            .dispatchLiveMessage(LiveMessage.newBuilder(viewModel.currentChatInfo.getImUser().getUid())
                                    .builderLiveSuperToFriendGuide(
                                            fragment.getString(R.string.living_super_trans_friend_automatic), false,
                                            viewModel.currentChatInfo.getImUser().getAvatar())
                                    .build());
                } else {
                    superCallToFriendCallStatus = "2-0";
                }

                fragmentBinding.videoList.disableSuperToFriendAction();
                superCallState = STATE_TRANSFORM_WAITING;
                viewModel.sendLiveSuperToFriendWaitingMsg(isAuto);
            }
        });
        // Only FAILURE is acted on, marking FAILED so a later payment result can retry.
        viewModel.superTransformFriendLoadStatus.observe(fragment, loadStatus -> {
            if (loadStatus == LoadStatus.FAILURE) {
                superCallState = STATE_TRANSFORM_FAILED;
            }
        });
        // Only a true flag shows the failure; false is ignored.
        viewModel.superTransformFriendFailure.observe(fragment, result -> {
            if (result) {
                fragment.onSuperCallTransformFailure();
            }
        });
        viewModel.guideMessage.observe(fragment, message -> {
            if (message != null) {
                showGuideMessage(fragmentBinding.layoutEmpty, message, trackerInfo);
            }
        });

        // Each payment result event, registered against the fragment, runs the retry.
        EventBus2.getDefault().register(fragment, PayResultEvent.class, PayResultEvent.class, event -> {
            retryAutoSuperTransformFriend();
        });
    }

    /**
     * From FAILED, resets to INIT and requests again with "1" for auto or "2" for manual; from
     * TIMEOUT, returns to WAITING and resends the waiting message so the next minute change can
     * time it out again; other states do nothing.
     */
    private void retryAutoSuperTransformFriend() {
        if (superCallState == STATE_TRANSFORM_FAILED) {
            superCallState = STATE_TRANSFORM_INIT;
            viewModel.requestSuperTransformFriend(viewModel.getUserConfig()
                    .isSuperToFriendAuto() ? "1" :
                    "2", trackerInfo);
        } else if (superCallState == STATE_TRANSFORM_TIMEOUT) {
            superCallState = STATE_TRANSFORM_WAITING;
            viewModel.sendLiveSuperToFriendWaitingMsg(viewModel.getUserConfig().isSuperToFriendAuto());
        }
    }

    public void setInterceptEnabled(boolean enable) {
        if (touchInterceptor != null) {
            touchInterceptor.setInterceptEnabled(enable);
        }
    }

    /**
     * Unregisters the handler added in setupAddFriendButton, stopping onPermission updates to this
     * presenter.
     */
    public void onDestroy() {
        ChatStateManager.getInstance().removeMediaCallHandler(mediaCallHandler);
    }

    @Override
    public void onFriendRequest(IMMessage msg, int status) {
    }

    @Override
    public void onFriendAgree(IMMessage msg) {
        viewModel.currentChatInfo.getImUser();
    }

    /**
     * Registers this as both friend listeners on the app-wide IMViewModel; onStop sets them back
     * to null, so the two calls bracket the visible period.
     */
    public void onStart() {
        IMViewModel imViewModel =
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.setFriendRequestListener(this);
        imViewModel.setFriendAgreeListener(this);
    }

    public void onStop() {
        IMViewModel imViewModel =
                VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class);
        imViewModel.setFriendRequestListener(null);
        imViewModel.setFriendAgreeListener(null);
    }

    public void updateFriendStatus(int status) {
        if (status == FRIEND_STATUS_UNDEFINED) {
            return;
        }
        singleBinding.ivAddFriend.isActivated();
    }

    public void showGuideMessage(ViewGroup viewGroup, IMMessage message,
            VideoCallTrackerInfo trackerInfo) {

    }

}
