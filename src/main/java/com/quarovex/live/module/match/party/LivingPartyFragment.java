/*
 * Drives the in-call screen of a one-to-one or multi-user video party. It reads the starting user
 * and tracker info from the arguments, wires the controls on the bound layout, and forwards room
 * callbacks (enter, leave, info updates, ticks, camera hiding) to whichever layout scene is
 * current. Scenes are created lazily and cached per type. Switching between single and multi-user
 * rooms exits the old scene, enters the new one and restarts the self-repeating multi-call
 * permission request. Permission replies from the IM layer are stored and read by the ticker, by
 * getLiveTime and by the end-of-call checks, while view model live data feeds balance, call state,
 * gifts, intimacy and party options into the views. Lifecycle methods raise and lower global
 * counters in pairs.
 */
package com.quarovex.live.module.match.party;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.mediacall.IMMediaCallAcceptedInfo;
import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallError;
import com.android.im.model.mediacall.IMMediaCallErrorInfo;
import com.android.im.model.mediacall.IMMediaCallFinishInfo;
import com.android.im.model.mediacall.IMMediaCallMsgType;
import com.android.im.model.mediacall.IMMediaCallPermissionInfo;
import com.android.im.model.mediacall.IMMediaCallStartResponse;
import com.android.im.model.mediacall.IMMediaCallType;
import com.android.im.model.mediacall.IMMultiMediaCallPermissionInfo;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgExtensionData;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.android.im.model.newmsg.MsgGiftRequestEntity;
import com.android.im.model.newmsg.MsgMediaCallEntity;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.request.ReportRequest;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.VideoCallStartResponse;
import com.quarovex.live.databinding.FragmentLivingPartyBinding;
import com.quarovex.live.module.friend.CloseFriend;
import com.quarovex.live.module.friend.CloseFriendDetailRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.quarovex.live.module.friend.CloseFriendPop;
import com.quarovex.live.module.gift.GiftQueueView;
import com.quarovex.live.module.im.widget.message.LivePartyDebugView;
import com.quarovex.live.module.live.ConfirmDialogFragment;
import com.quarovex.live.module.live.LiveChargeDialog;
import com.quarovex.live.module.live.LiveGiftDialog;
import com.quarovex.live.module.live.groupmatch.GroupMatchAvatar;
import com.quarovex.live.module.live.groupmatch.GroupMatchGiftDialog;
import com.quarovex.live.module.live.groupmatch.GroupMatchInputDialog;
import com.quarovex.live.module.live.groupmatch.GroupMatchReportDialog;
import com.quarovex.live.module.match.report.UserReportGuideDialog;
import com.quarovex.live.module.match.report.UserWarningDialog;
import com.quarovex.live.module.match.videocall.LivingType;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.member.MemberData;
import com.quarovex.live.module.message.TranslateLimitDialog;
import com.quarovex.live.module.report.UserReportInLiveDialog;
import com.quarovex.live.module.shop.charge.GiftSendPurchaseLimitDialog;
import com.quarovex.live.utils.KeyboardUtils;
import com.quarovex.live.utils.KotlinExt;
import com.zego.helper.ZGBaseHelper;
import com.zego.utils.DeviceInfoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

import org.json.JSONObject;

import com.gyf.immersionbar.ImmersionBar;
import unnamed.IntimacyPrefs;
import unnamed.CircleCropTransform;
import unnamed.DensityUtil;
import unnamed.ClickThrottle;
import unnamed.AppLog;
import unnamed.SuperCallFriendPresenter;
import unnamed.LiveRoomCallback;
import unnamed.AnalyticsManager;
import unnamed.BitmapFileUtils;
import unnamed.LogUtil;
import unnamed.GridLayoutScene;
import unnamed.MultiLayoutScene;
import unnamed.SingleLayoutScene;
import unnamed.GiftCallback;
import unnamed.CallUserManager;
import unnamed.CallUserItem;
import unnamed.EventBus2;
import unnamed.LiveMessageSender;
import unnamed.MessageBuilder;
import unnamed.ItemClickCallback;
import unnamed.VideoCallPermissionCallback;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.ShieldPageManager;
import unnamed.DebouncedClickListener;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.OutGiftPanel;
import unnamed.ChatStateManager;
import unnamed.ChatConstants;
import unnamed.BackgroundTask;
import unnamed.VipFeatureUtils;
import unnamed.TaskExecutor;
import unnamed.GiftPanelDialog;
import unnamed.TimeFormatter;
import unnamed.VideoCallAnalytics;
import unnamed.AdCounter;
import unnamed.ServerClock;
import unnamed.FeatureSwitchManager;
import unnamed.LocaleUtils;
import unnamed.GuideHolder;

/**
 * Generic over the view model type, bounded by LivingPartyViewModel. As the LiveRoomCallback
 * registered in initView, it hands most room events straight to mCurrentLiveRoomScene, so that
 * field must be set before any callback can arrive.
 */
public class LivingPartyFragment<VM extends LivingPartyViewModel>
        extends BaseLivingPartyFragment<FragmentLivingPartyBinding, VM> implements LiveRoomCallback {

    private static final String TAG = LivingPartyFragment.class.getSimpleName();


    /**
     * Set after the first run of funIntimacyBySingle, so the entrance effect is considered at most
     * once per fragment.
     */
    private boolean isPlay = false;
    /**
     * Keeps the rear-camera intimacy toast to one showing per fragment.
     */
    private boolean isToastCamera = false;

    public LivingPartyFragment(String parentNode) {
        super(parentNode);
    }

    /**
     * Cache of scene instances keyed by scene type, filled by getRoomScene. Every cached scene,
     * not only the current one, gets onDestroy in onDestroyView.
     */
    private final HashMap<ILiveRoomScene.Scene, ILiveRoomScene> mStreamScene = new HashMap<>();

    /**
     * Set to true just before finishing when onFinished receives an END message that matches the
     * watched room.
     */
    public boolean mEndByUser;


    /**
     * Scene that receives the forwarded callbacks. Most callers use it without a null check, so
     * initView assigns the single scene before registering this fragment as callback.
     */
    public ILiveRoomScene mCurrentLiveRoomScene;

    /**
     * Whether multi-user scenes use the grid layout (true) or the multi layout (false)
     */
    private boolean girdLayoutType = true;

    private GuideHolder guideHolder;
    /**
     * Locally tracked coin balance. It is set from liveUserAsset and lowered right after each gift
     * send, so a quick second send is checked against the reduced value before the next asset
     * update.
     */
    public int balance;

    /**
     * Read from the bundle_user_call argument. It selects the calling-side branches for the
     * hang-up confirmation, end detection, report handling, layout preference and camera-hide
     * broadcasts.
     */
    public boolean isUserCall;
    /**
     * Fallback start time for elapsed-time math. It is set when callState reaches 2 and replaced
     * by the server start time once a start response arrives; zero means unknown.
     */
    public long clientDefaultStartLivingTime;
    public VideoCallTrackerInfo videoCallTrackerInfo;
    public SuperCallFriendPresenter mSuperCallDelegate;
    /**
     * Latest multi-call permission snapshot from the IM layer. It is null until the first reply
     * and is read through findInfoByRoomId.
     */
    public IMMultiMediaCallPermissionInfo multiPermissionInfo;
    /**
     * Reused between ticks: each tick overwrites the formatted time for every current call user's
     * uid.
     */
    private final HashMap<String, String> mTimeTicker = new HashMap<>();

    /**
     * Holds the uid (as a string) and the last shown intimacy value of the single partner. It is
     * used to compute the "+N" increase and to open the close-friend detail.
     */
    private Pair<String, Integer> currentIntimacyMap;
    /**
     * Only created when the config enables external gifts, so every use checks it for null.
     */
    private OutGiftPanel outGiftViewHolder;

    @Override
    public void onTimeTicker() {
        // Looks up each call user's permission entry by room id. The entry is null until a reply
        // has arrived, in which case getLiveTime falls back to the client start time. The whole
        // uid-to-text map then goes to the scene in one call.
        for (CallUserItem callUser : CallUserManager.get().getCallUsers()) {
            IMLiveUserWrapper wrapper = callUser.wrapper;
            IMMediaCallPermissionInfo permissionInfo = findInfoByRoomId(wrapper.getRoomId());
            mTimeTicker.put(String.valueOf(wrapper.getImUser().getUid()), TimeFormatter.formatTime(getLiveTime(permissionInfo)));
        }
        mCurrentLiveRoomScene.onTimeTicker(mTimeTicker);
    }

    @Override
    public void onUserEnter(String streamId) {
        mCurrentLiveRoomScene.onUserEnter(streamId);
        // After the scene has updated, the permission request chain is restarted right away.
        startMediaCallPermission();
    }

    @Override
    public void onUserInfoUpdate(String streamId) {
        mCurrentLiveRoomScene.onUserInfoUpdate(streamId);
    }

    @Override
    public void onUserLeave(String streamId) {
        mCurrentLiveRoomScene.onUserLeave(streamId);
    }

    @Override
    public void onStreamRemove(String streamId) {
    }

    /**
     * Hook that runs when the call state reaches 2. It is empty here and public, so a subclass can
     * override it.
     */
    public void onLiveStart() {
    }

    @Override
    public void onHideCameraChanged() {
        mCurrentLiveRoomScene.onHideCameraChanged();
    }

    @Override
    public void onRoomSceneChanged(boolean singleRoom) {
        // The outgoing scene gets onExitScene before the field is replaced, and the new scene is
        // entered only after the views are adjusted.
        if (mCurrentLiveRoomScene != null) {
            mCurrentLiveRoomScene.onExitScene();
        }
        if (singleRoom) {
            mCurrentLiveRoomScene = getRoomScene(ILiveRoomScene.Scene.SINGLE);
            // The external gift panel is shown only for single-user rooms and hidden for
            // multi-user rooms.
            if (outGiftViewHolder != null) {
                outGiftViewHolder.setOutGiftVisible(true);
                outGiftViewHolder.show();
            }

            mBinding.layoutTop.setVisibility(View.GONE);
            mBinding.layoutOverlay.setVisibility(View.VISIBLE);
            mBinding.textCount.setVisibility(View.GONE);
        } else {
            setMultiLayoutScene();

            if (outGiftViewHolder != null) {
                outGiftViewHolder.setOutGiftVisible(false);
                outGiftViewHolder.hide();
            }
            mBinding.layoutTop.setVisibility(View.VISIBLE);
            // Only the calling side broadcasts its camera-hide state when the room turns
            // multi-user.
            if (isUserCall) {
                mViewModel.sendLivePartyHideCameraMsg();
            }
            mBinding.layoutOverlay.setVisibility(View.INVISIBLE);
            mBinding.textCount.setVisibility(View.VISIBLE);
        }
        mCurrentLiveRoomScene.onEnterScene();
        // Posts the task instead of running it inline. Any pending permission task is cancelled
        // first, so repeated scene changes never start parallel polling chains.
        startMediaCallPermission();
    }

    private void setMultiLayoutScene() {
        // Picks grid or multi from girdLayoutType. It only assigns the field, so callers must
        // handle onExitScene and onEnterScene themselves.
        if (girdLayoutType) {
            mCurrentLiveRoomScene = getRoomScene(ILiveRoomScene.Scene.GRID);
        } else {
            mCurrentLiveRoomScene = getRoomScene(ILiveRoomScene.Scene.MULTI);
        }
    }

    /**
     * Returns the cached scene of the given type, creating it on first use.
     */
    private ILiveRoomScene getRoomScene(ILiveRoomScene.Scene scene) {
        ILiveRoomScene roomScene = mStreamScene.get(scene);
        if (roomScene == null) {
            switch (scene) {
                case MULTI:
                    roomScene = new MultiLayoutScene(this, mBinding.multiPanel, mViewModel);
                    break;
                case GRID:
                    roomScene = new GridLayoutScene(this, mBinding.gridPanel, mViewModel);
                    break;
                // The default branch covers SINGLE, which receives the whole binding as well as
                // its own panel.
                default:
                    roomScene = new SingleLayoutScene(this, mBinding.singlePanel, mBinding, mViewModel);
                    break;
            }
            mStreamScene.put(scene, roomScene);
        }
        return roomScene;
    }

    /**
     * Posted after gift sends to broadcast a gold refresh. doSendGift removes it before reposting,
     * so a burst of gifts yields one refresh two seconds after the last send.
     */
    private final Runnable pendingRefreshAsset = () -> EventBus2.getDefault().sendNoMsg("token_get_user_gold");

    /**
     * Started in initView and restarted when a super call turns into a friend call.
     */
    private final BackVisibleCountdown mTimerBackVisible = new BackVisibleCountdown();

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public int initContentView() {
        return 2131558734;
    }

    @Override
    public Class<VM> onBindViewModel() {
        // Casting through the raw Class type is required because LivingPartyViewModel.class cannot
        // be typed as Class<VM> directly.
        return (Class<VM>) (Class) LivingPartyViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        super.initView();
        // ADJUST_NOTHING keeps the layout from resizing when the keyboard opens. KEEP_SCREEN_ON is
        // cleared again in onDestroyView.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The single scene is created first: callbacks are registered below, and setCallType casts
        // the cached single scene, so it must already exist.
        mCurrentLiveRoomScene = getRoomScene(ILiveRoomScene.Scene.SINGLE);
        guideHolder = new GuideHolder(mBinding);

        mViewModel.setLiveRoomCallback(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isUserCall = bundle.getBoolean("bundle_user_call", false);
            videoCallTrackerInfo = (VideoCallTrackerInfo) bundle.getSerializable("bundle_video_call_tracker");
            // A default tracker keeps later priceType and profileFrom reads working when the
            // arguments carry none.
            if (videoCallTrackerInfo == null) {
                videoCallTrackerInfo = new VideoCallTrackerInfo(0, -1, 0);
            }
            IMLiveUserWrapper initWrapper = (IMLiveUserWrapper) bundle.getSerializable("bundle_data");
            // Registers the starting user with the live helper, the call user manager and the view
            // model, then announces entry on the event bus.
            if (initWrapper != null) {
                ChatConstants.liveHelper.setRandomLiveUid(initWrapper.getImUser().getUid());
                CallUserManager.get().setFirstUser(initWrapper, videoCallTrackerInfo);
                mViewModel.setMatchUserLive(initWrapper);
                updateUserInfo(initWrapper);
                EventBus2.getDefault().sendNoMsg("token_enter_live");
            }
        }
        // Forces the single-room layout on start and starts permission polling. The external gift
        // panel is created further down, so its null check skips it on this call.
        onRoomSceneChanged(true);
        mSuperCallDelegate = new SuperCallFriendPresenter(this, mBinding, mBinding.singlePanel, mViewModel, videoCallTrackerInfo);
        // Registered for IM media call events; removed again in onDestroyView.
        ChatStateManager.getInstance().addMediaCallHandler(mVideoCallPermission);
        mBinding.layoutMic.setOnClickListener(v -> {
            // Taps are ignored while the super call presenter intercepts touches. Otherwise the
            // controls are toggled with a transition and the clear action is logged.
            if (!mSuperCallDelegate.isTouchIntercepted()) {
                resumeOrPauseContent();
                TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
                VideoCallAnalytics.sendVideoCallingClear(LivingType.VIDEO_CALL);
            }
        });
        mBinding.imageMore.setOnClickListener(new View.OnClickListener() {
            // Per-listener camera flag starting at true. Each permitted tap flips it and passes it
            // straight to setFrontCam, so the first permitted tap passes false.
            boolean rearCamera = true;

            @Override
            public void onClick(View v) {
                // Switching is allowed for VIP users with the VIP switch on, or when the intimacy
                // rule in partyUseCase grants it. Everyone else is sent to the member page.
                if ((mViewModel.isVipUser() && VipFeatureUtils.isVipCameraSwitchOn()) || mViewModel.partyUseCase.getIntimacyCamera(mViewModel.getUserConfig().getPrivilegeRearCamera())) {
                    rearCamera = !rearCamera;
                    ZGBaseHelper.sharedInstance().setFrontCam(rearCamera);
                } else {
                    MemberActivity.start(getActivity(), true, MemberData.CAMERA.ordinal(), 10);
                }
            }
        });
        mBinding.imageHandUp.setOnClickListener(v -> showLiveGiftDialog(11, false));
        mBinding.textHint.setOnClickListener(v -> showInputDialog());
        // Gifts tapped on the external panel always go to the first call user.
        if (mViewModel.getUserConfig().getExternalGiftsDisplayed() == 1) {
            int giftFrom = getGiftFrom();
            outGiftViewHolder = new OutGiftPanel(mBinding.layoutContainer, mBinding.recyclerMembers, false, giftFrom, null, null, getGiftScene());
            outGiftViewHolder.setOutGiftVisible(true);
            outGiftViewHolder.setGiftCallback(new GiftCallback() {
                @Override
                public void onClickDiscountItem(ShopProductInfo product) {
                }

                @Override
                public void onClickGiftItem(int position, CommodityResponse.Data giftBean, int currencyType) {
                    sendGift(giftBean.toIMGiftBean(), selectOnlyUser().getImUser());
                }

                @Override
                public void onClickBalance(IMGiftShopBean giftBean) {
                }
            });
            VideoCallAnalytics.sendGiftPageShow(giftFrom, mViewModel.liveUserWrapper.getImUser().getUid());
        }
        // While the notice is INVISIBLE, the first tap only reveals it and hides this button. Once
        // the countdown has set the notice to GONE and restored the button, a tap runs the
        // hang-up.
        View.OnClickListener endCallClick = v -> {
            if (mBinding.textNotice.getVisibility() == View.INVISIBLE) {
                mBinding.textNotice.setVisibility(View.VISIBLE);
                mBinding.imageEmoji.setVisibility(View.INVISIBLE);
                return;
            }
            Runnable runnable = () -> {
                VideoCallAnalytics.sendVideoCallClickHangup(addExtraVideoCallParams(new JSONObject()), ServerClock.get().getRealTime() - pageStartTime);
                finishByReason(1);
            };
            // On the calling side with more than one call user, a confirmation dialog guards the
            // hang-up; otherwise it runs at once.
            if (isUserCall && CallUserManager.get().getCallUserCount() > 1) {
                BaseDialogFragment confirmDialogFragment = ConfirmDialogFragment.create(pageNode, getString(2131887190), getString(2131887189));
                confirmDialogFragment.setDialogConfirmListener(baseDialogFragment -> runnable.run());
                confirmDialogFragment.show(getChildFragmentManager(), "ConfirmDialogFragment");
            } else {
                runnable.run();
            }
        };
        mBinding.imageEmoji.setOnClickListener(endCallClick);
        mBinding.imageSetting.setOnClickListener(v -> showReportDialog());


        // Starts the notice countdown that later restores the hang-up button.
        mHandler.post(mTimerBackVisible);
        mBinding.avatarHost.getAvatarView().setBorderWidth((int) LocaleUtils.dip2px(1));
        mBinding.avatarHost.getAvatarView().setBorderColor(-1);

        checkRechargeSwitchDuringCall();

        mBinding.imageBadge.setOnClickListener(v -> {
            LiveChargeDialog.create(55, String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                    .setOnShowListener(dialog -> onDialogShow())
                    .setOnDisMissListener(dialog -> onDialogDismiss())
                    .show(getChildFragmentManager());
        });

        // Tells the single scene that the call starts as a non-friend call.
        setCallType(false);
        mViewModel.checkGiftGuide("1");
        mBinding.inviteButton.setOnClickListener(new DebouncedClickListener(v -> {
            PartyCallDialog dialog = new PartyCallDialog(pageNode);
            dialog.show(getFragmentManager(), "PartyCallDialog");
        }));

        // Only the calling side gets the camera-hide button and the saved layout preference, where
        // 0 means grid.
        if (isUserCall) {
            mBinding.imageGift.setVisibility(View.VISIBLE);
            girdLayoutType = mViewModel.getPartyLayoutType() == 0;
        }
        mBinding.imageMic.setOnClickListener(v -> changeGridLayoutType());
        mBinding.imageGift.setOnClickListener(v -> {
            // Flips the shared hide-camera flag, mirrors it in the button's activated state, lets
            // the scene redraw its preview and broadcasts the change.
            mViewModel.roomState.setHideCamera(!mViewModel.roomState.isHideCamera());
            mBinding.imageGift.setActivated(mViewModel.roomState.isHideCamera());
            mCurrentLiveRoomScene.onCameraPreviewChanged();
            mViewModel.sendLivePartyHideCameraMsg();
        });
        mBinding.alphaVideo.initPlayerController(mActivity, this);

        // Test accounts get a debug overlay added full-screen over the root view.
        if (mViewModel.isTestUser()) {
            mBinding.imageCamera.setVisibility(View.VISIBLE);
            mBinding.imageCamera.setOnClickListener(v -> {
                try {
                    if (getActivity() == null) return;
                    LivePartyDebugView debugView = new LivePartyDebugView(getActivity());
                    debugView.setViewModel(mViewModel);
                    ((ViewGroup) (mBinding.getRoot())).addView(debugView, new ViewGroup.LayoutParams(-1, -1));
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            });
        }

        mBinding.tightnessMeter.setOnClickListener(v -> {
            try {
                // Reads the uid stored by funIntimacyBySingle. Parse or lookup failures are
                // swallowed, so a bad tap does nothing.
                if (currentIntimacyMap == null) return;
                IMUser imUser = CallUserManager.get().findIMUser(Long.parseLong(currentIntimacyMap.getFirst()));
                if (imUser == null) return;
                mViewModel.getCloseFriendDetail(Long.parseLong(currentIntimacyMap.getFirst()), new CloseFriend("",
                        imUser.getAvatar(),
                        "", "",
                        imUser.getCountry(), imUser.getUid(),
                        "", imUser.getGender(),
                        0, imUser.getLanguage(), imUser.getNickname(),
                        0, 0, imUser.getUserType(), false));
            } catch (Exception e) {

            }
        });


        // For priceType 2 calls with warning type "3" enabled, a local tip message is dispatched
        // after one second and the display is logged.
        if (mViewModel.getUserConfig().isVideoSystemWarningEnable("3") && videoCallTrackerInfo.priceType == 2) {
            mHandler.postDelayed(() -> {
                ChatStateManager.getInstance().getMessageDispatcher().dispatchLiveMessage(MessageBuilder
                        .newBuilder(mViewModel.getUserInfo().getUid())
                        .builderLiveVideoTips(VideoChatApp.get().getString(2131888065)).build());
            }, 1000L);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", "2");
                AnalyticsManager.getInstance().sendEvent("system_notification_show", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }

        }
    }

    private IMLiveUserWrapper selectOnlyUser() {
        // Returns the first call user's wrapper, which single-user paths treat as the partner.
        CallUserItem firstCallUser = CallUserManager.get().findFirstCallUser();
        return firstCallUser.wrapper;
    }

    private void updateUserInfo(IMLiveUserWrapper wrapper) {
        mBinding.videoList.init();
        mBinding.videoList.setItemClickCallback(new ItemClickCallback() {
            // Listener-scoped flag: the automatic translate-limit prompt appears once, while
            // manual taps show it every time.
            boolean isTranslateLimitShow = false;

            @Override
            public void onItemClickCallback(View view, String action, IMMessage message, int position) {
                switch (action) {
                    case "ACTION_CLICK_GIFT_REQUEST_SEND":
                        MsgExtensionData extensionData = message.extensionData;
                        // A gift request in chat becomes a gift bean sent to the message's sender,
                        // going through the usual balance check in sendGift.
                        if (extensionData instanceof MsgGiftRequestEntity) {
                            MsgGiftRequestEntity msgGiftRequestEntity = (MsgGiftRequestEntity) extensionData;
                            sendGift(IMGiftBean.fromMsgGiftRequest(msgGiftRequestEntity), IMUser.parseFromMessage(message));
                        }
                        break;
                    case "ACTION_CLICK_TRANSLATE_LIMIT_AUTO":
                        if (isTranslateLimitShow) {
                            return;
                        }
                        // No break follows: after setting the flag, execution falls into the
                        // manual case, so both actions share the toast and the dialog.
                        isTranslateLimitShow = true;
                    case "ACTION_CLICK_TRANSLATE_LIMIT":
                        ToastUtil.showShort(VideoChatApp.get(), 2131886899);
                        BaseDialogFragment dialog = new TranslateLimitDialog(pageNode);
                        dialog.setDialogConfirmListener(fragment -> {
                            MemberActivity.start(getActivity(), true, MemberData.TRANSLATE.ordinal(), 8);
                        });
                        dialog.showDialog(getActivity(), getFragmentManager());
                        break;
                    case "ACTION_CLICK_ADD_FRIEND_GUIDE":
                        mSuperCallDelegate.sendFriendRequest();
                        mViewModel.getLiveReportEvent().setFriendRequestSend(2);
                        break;
                    case "ACTION_CLICK_SUPER_TO_FRIEND_GUIDE":
                        mViewModel.requestSuperTransformFriend("2", videoCallTrackerInfo);
                        break;
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Keeps balance in step with the asset stream; doSendGift lowers it locally between
        // updates.
        mViewModel.liveUserAsset.observe(this, integer -> balance = integer);
        mViewModel.callState.observe(this, integer -> {
            // Each terminal state maps to its own finish reason code. State 2 marks the start of
            // living: it records the client start time, starts the ticker and runs the onLiveStart
            // hook.
            if (integer == 3) {
                finishByReason(16);
            } else if (integer == 9) {
                finishByReason(18);
            } else if (integer == 10) {
                finishByReason(19);

            } else if (integer == 4) {
                finishByReason(9);
            } else if (integer == 5) {
                finishByReason(10);
            } else if (integer == 2) {
                clientDefaultStartLivingTime = ServerClock.get().getRealTime();
                startTimeTicker();
                onLiveStart();
            }
        });
        mViewModel.giftReceivedEvent.observe(this, iMMessage -> playGift(iMMessage));

        mViewModel.liveNotifyEvent.observe(this, (liveNotifyEvent -> {
            UserReportGuideDialog userReportGuideDialog = new UserReportGuideDialog(pageNode);
            userReportGuideDialog.setContent(liveNotifyEvent.content);
            userReportGuideDialog.setReportListener(new UserReportGuideDialog.ReportListener() {
                @Override
                public void notReport() {
                    mViewModel.reportGuide(false);
                    VideoCallAnalytics.sendVideoCallingReportGuideReportLater(mViewModel.liveUserWrapper.getImUser().getUid());
                }

                @Override
                public void reportNow() {
                    mViewModel.reportGuide(true);
                    VideoCallAnalytics.sendVideoCallingReportGuideReportNow(mViewModel.liveUserWrapper.getImUser().getUid());
                }
            });
            userReportGuideDialog.showDialog(getActivity(), getFragmentManager());
            VideoCallAnalytics.sendVideoCallingReportGuideShow(mViewModel.liveUserWrapper.getImUser().getUid());
        }));

        mViewModel.warningNotifyEvent.observe(this, (warningEvent -> {
            UserWarningDialog userWarningDialog = new UserWarningDialog(pageNode);
            userWarningDialog.setContent(warningEvent.content);
            userWarningDialog.showDialog(getActivity(), getFragmentManager());
        }));

        mViewModel.giftGuideLanguageEvent.observe(this, languageResponse -> {
            if (languageResponse != null) {
                // The guide waits the delay carried in the response. Tapping it opens the gift
                // dialog with scene 11.
                mHandler.postDelayed(() -> {
                    guideHolder.showGiftGuide(getActivity(), languageResponse, () -> {
                        showLiveGiftDialog(11, false);
                    });
                }, languageResponse.getTime());
            }
        });

        mViewModel.videoCallStartResponseData.observe(this, (VideoCallStartResponse response) -> {
            if (response != null) {
                long delay = 2000L;
                // The permission request waits at most two seconds, shortened to the time already
                // spent living. For example, living since 10000 with now at 10500 gives 500, while
                // 15000 keeps 2000. Without a usable start time the delay stays 2000.
                if (clientDefaultStartLivingTime > 0 && ServerClock.get().getRealTime() > clientDefaultStartLivingTime) {
                    delay = Math.min(ServerClock.get().getRealTime() - clientDefaultStartLivingTime, delay);
                }
                mHandler.postDelayed(() -> startMediaCallPermission(), delay);
                // A positive server start time replaces the client estimate for elapsed-time math,
                // and the enter-room event is logged.
                if (response.getStartTime() > 0) {
                    clientDefaultStartLivingTime = response.getStartTime();
                    VideoCallAnalytics.sendVideoConnectedEnterRoomSent(addExtraVideoCallParams(new JSONObject()),
                            ServerClock.get().getRealTime() - pageStartTime);
                }
            }
        });

        mViewModel.closeFriendIntimacyEvent.observe(this, new Observer<List<CloseFriendItemRespResult>>() {
            @Override
            public void onChanged(List<CloseFriendItemRespResult> closeFriendItemRespResults) {
                if (closeFriendItemRespResults == null) {
                    return;
                }
                try {
                    // Hands the list to the use case and the current scene before the per-item
                    // checks run.
                    mViewModel.partyUseCase.setIntimacyInfo(closeFriendItemRespResults);
                    mCurrentLiveRoomScene.setIntimacyConfig(closeFriendItemRespResults);
                    ArrayList<Long> uids = new ArrayList<>();

                    for (CloseFriendItemRespResult item : closeFriendItemRespResults) {
                        // Each uid at or above the identification threshold toasts once, tracked
                        // through getIntimacyNumber and setIntimacyNum.
                        if (item.getIntimacyValue() >= mViewModel.getUserConfig().getPrivilegeIdentification() && !mViewModel.getIntimacyNumber((long) item.getUid())) {
                            ToastUtil.showShort(getString(2131886139));
                            mViewModel.setIntimacyNum(item.getUid());
                        }

                        // The rear-camera unlock toast needs intimacyFetched and shows at most
                        // once per fragment through isToastCamera.
                        if (mViewModel.intimacyFetched && (item.getIntimacyValue() >= mViewModel.getUserConfig().getPrivilegeRearCamera()) && !isToastCamera) {
                            ToastUtil.showShort(getString(2131886118));
                            isToastCamera = true;
                        }

                        // Uids at or above the chat-skin threshold are collected for the message
                        // list.
                        if (item.getIntimacyValue() >= mViewModel.getUserConfig().getPrivilegeChatSkin()) {
                            uids.add(Long.valueOf(item.getUid()));
                        }
                    }
                    mBinding.videoList.setIntimacy(uids);
                    // The meter is hidden on every update and shown again only when the list holds
                    // exactly one entry.
                    mBinding.tightnessMeter.setVisibility(View.GONE);
                    if (closeFriendItemRespResults.size() == 1) {
                        funIntimacyBySingle(closeFriendItemRespResults.get(0));
                    }
                } catch (Exception e) {

                }
            }
        });
        mViewModel.closeFriendDetailEvent.observe(this, new Observer<Pair<CloseFriendDetailRespDto, CloseFriend>>() {
            @Override
            public void onChanged(Pair<CloseFriendDetailRespDto, CloseFriend> closeFriendCloseFriendDetailPair) {
                // Throttled, so replies arriving in quick succession open only one popup.
                if (ClickThrottle.isCanClick()) {
                    CloseFriendPop.show(mActivity, pageNode, closeFriendCloseFriendDetailPair.getFirst(), closeFriendCloseFriendDetailPair.getSecond(), false, false, 3);
                }
            }
        });
        mViewModel.privatePartyEnabled.observe(this, visible -> {
            // A false value leaves the invite button as it is.
            if (!visible) return;
            mBinding.inviteButton.setVisibility(View.VISIBLE);
            mBinding.inviteButton.updateView();

            if (mViewModel.isLivePartyGuideEnable()) {
                // The party guide is posted after 500 ms and disabled right away, so it appears
                // only once.
                mHandler.postDelayed(() -> {
                    guideHolder.showPartyGuide(mActivity, () -> {
                        mBinding.inviteButton.performClick();
                    });
                }, 500L);
                mViewModel.disableLivePartyGuide();
            }
        });
    }

    private void funIntimacyBySingle(CloseFriendItemRespResult item) {
        try {
            // A "+N" animation needs the identification threshold and a previously stored value.
            // For example, 120 stored and 150 received shows "+30".
            if (item != null && item.getIntimacyValue() >= mViewModel.getUserConfig().getPrivilegeIdentification()
                    && currentIntimacyMap != null) {
                // If the value has not risen, the method returns here, leaving the stored pair and
                // the meter as they were.
                if (item.getIntimacyValue() - currentIntimacyMap.getSecond() <= 0) return;
                mBinding.textSubtitle.setText("+" + (item.getIntimacyValue() - currentIntimacyMap.getSecond()));
                KotlinExt.startPlayTogetherAnim(mBinding.textSubtitle);
            }

            currentIntimacyMap = new Pair<>(item.getUid() + "", item.getIntimacyValue());
            mBinding.tightnessMeter.setVisibility(View.VISIBLE);
            mBinding.tightnessMeter.setTextColor();
            mBinding.tightnessMeter.showTightnessValue(item.getIntimacyValue(), mViewModel.getPrivilege(), true);
            // The first call decides the entrance effect: it plays only if that first value
            // reaches the vehicle threshold, and isPlay is set either way.
            if (!isPlay) {
                if (item.getIntimacyValue() >= mViewModel.getUserConfig().getPrivilegeVehicle()) {
                    mBinding.alphaVideo.play();
                    IMUser user = CallUserManager.get().findIMUser(item.getUid());
                    mBinding.approachView.start(mViewModel.getUserInfo(), user);
                }
                isPlay = true;
            }
        } catch (Exception e) {
            Log.d("funIntimacyBySingle", "error: " + e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counters raised here are lowered in onDestroyView, so both lists must change together.
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        // Clears the uid that initView set from the starting user.
        ChatConstants.liveHelper.setRandomLiveUid(0);

        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        }

        ChatStateManager.getInstance().removeMediaCallHandler(mVideoCallPermission);
        // Every cached scene is destroyed, including ones not currently shown.
        for (ILiveRoomScene scene : mStreamScene.values()) {
            scene.onDestroy();
        }
        mSuperCallDelegate.onDestroy();
        if (outGiftViewHolder != null) {
            outGiftViewHolder.onDestroy();
        }
        mBinding.alphaVideo.releasePlayerController();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view model's internal teardown runs here once the activity is finishing or already
        // destroyed.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            mViewModel.destroyInternal();
        }
        // Each counter lowered here is raised in onResume, keeping the pair balanced across pause
        // and resume cycles.
        AdCounter.getInstance().decrease();
        AdCounter.getInstance().onVideoChatEnd();
        AdCounter.getInstance().decreaseGemGold();
        AdCounter.getInstance().removeFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar setup is re-applied on each resume, with light icons and the status bar
        // placeholder view.
        ImmersionBar.with(this).statusBarView(mBinding.viewStatusBar).statusBarDarkFont(false).init();
        AdCounter.getInstance().increase();
        AdCounter.getInstance().onVideoChatStart();
        AdCounter.getInstance().increaseGemGold();
        AdCounter.getInstance().addFriendOnlineDisableScene(getClass().getName());
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }

    @Override
    public void onStart() {
        super.onStart();
        mSuperCallDelegate.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mSuperCallDelegate.onStop();
    }

    public void onDialogShow() {
        // Hides the left controls and the external gift panel while a dialog is up.
        mBinding.layoutLeft.setVisibility(View.INVISIBLE);
        if (outGiftViewHolder != null) {
            outGiftViewHolder.hide();
        }
    }

    public void onDialogDismiss() {
        mBinding.layoutLeft.setVisibility(View.VISIBLE);
        // The panel comes back only in the single scene, because multi-user scenes keep it hidden.
        if (outGiftViewHolder != null && mCurrentLiveRoomScene instanceof SingleLayoutScene) {
            outGiftViewHolder.show();
        }
    }

    private void checkRechargeSwitchDuringCall() {
        // The badge needs the switch on and a non-empty image url. The circle crop is applied to
        // still bitmaps and animated WebP alike.
        if (mViewModel.isRechargeSwitchDuringCall() && !TextUtils.isEmpty(mViewModel.getUserConfig().getRechargeDuringCall())) {
            CircleCropTransform circleTransform = new CircleCropTransform();
            mBinding.imageBadge.setVisibility(View.VISIBLE);
            ImageLoader.with(mBinding.imageBadge)
                    .load(mViewModel.getUserConfig().getRechargeDuringCall())
                    .transform(circleTransform)
                    .optionalTransform(Bitmap.class, circleTransform)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(circleTransform))
                    .into(mBinding.imageBadge);
            // Recorded for the call-info analytics event.
            mShopShow = true;
        }
    }

    private void changeGridLayoutType() {
        // Persists the choice as 0 for grid and 1 for multi, swaps the current scene, then
        // refetches intimacy with the interface flag cleared.
        girdLayoutType = !girdLayoutType;
        mViewModel.setPartyLayoutType(girdLayoutType ? 0 : 1);
        if (mCurrentLiveRoomScene != null) {
            mCurrentLiveRoomScene.onExitScene();
        }
        setMultiLayoutScene();
        mCurrentLiveRoomScene.onEnterScene();
        if (girdLayoutType) {
            ToastUtil.showShort(getString(2131887187));
        } else {
            ToastUtil.showShort(getString(2131887188));
        }
        IntimacyPrefs.setIntimacyFromInterface(false);
        mViewModel.getIntimacy();
    }

    @Override
    public JSONObject addExtraVideoCallParams(@NonNull JSONObject jsonObject) {
        return VideoCallAnalytics.addExtraVideoCallParams(jsonObject, mViewModel.liveUserWrapper, videoCallTrackerInfo, isUserCall, mViewModel.getGold(), isVideoCallPageStartConfirmSuccess());
    }

    private void sendGift(IMGiftBean giftInfo, IMUser user) {
        // Gifts with a value of zero are ignored.
        if (giftInfo.getValue() == 0) {
            return;
        }
        // Checked against the local balance. For example, a balance of 100 and a gift worth 120
        // takes the recharge branch.
        if (balance >= giftInfo.getValue()) {
            if (mViewModel.isSendGiftAllowed()) {
                doSendGift(giftInfo, user);
            } else {
                BaseDialogFragment dialogFragment = GiftSendPurchaseLimitDialog.create(pageNode);
                dialogFragment.setDialogConfirmListener(fragment -> showLiveGiftDialog(82, true));
                dialogFragment.showDialog(getActivity(), getFragmentManager());
                sendGiftClickEvent(giftInfo, 0, user);
            }
        } else {
            ToastUtil.showShort(VideoChatApp.get(), 2131886279);
            // Recharge scene: entry type 1 gives 89 for from 1, 90 for from 2 and 88 otherwise;
            // any other entry type gives 31.
            final int scene;
            if (giftInfo.getEntryType() == 1) {
                if (giftInfo.getFrom() == 1) {
                    scene = 89;
                } else if (giftInfo.getFrom() == 2) {
                    scene = 90;
                } else {
                    scene = 88;
                }
            } else {
                scene = 31;
            }
            showLiveGiftDialog(scene, true);
            mSendRequestGift = "1-2";
            sendGiftClickEvent(giftInfo, 2, user);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        EventBus2.getDefault().register(this, "token_finish_random_by_media_call", this::finishByMediaCall);
        EventBus2.getDefault().register(this, "token_live_add_friend_guide_show", () -> guideHolder.setAddFriendGuideShowing(true));
        EventBus2.getDefault().register(this, "token_live_add_friend_guide_dismiss", () -> guideHolder.setAddFriendGuideShowing(false));
    }

    @Override
    public boolean handleOnBackPressed() {
        return true;
    }

    public int getGiftFrom() {
        // priceType 1 maps to gift-from 2 and anything else to 3; the getters below use the same
        // split.
        return videoCallTrackerInfo.priceType == 1 ? 2 : 3;
    }

    private int getGiftScene() {
        return videoCallTrackerInfo.priceType == 1 ? 2 : 1;
    }

    public String getAddFriendFromType() {
        return videoCallTrackerInfo.priceType == 1 ? "1-2" : "1-3";
    }

    public String getFaceMaskFrom() {
        return videoCallTrackerInfo.priceType == 1 ? "2" : "3";
    }

    public String getVideoCallFrom() {
        // Prefers the string source when it is non-empty, else the numeric from.
        return TextUtils.isEmpty(videoCallTrackerInfo.sFrom) ? String.valueOf(videoCallTrackerInfo.from) : videoCallTrackerInfo.sFrom;
    }

    private void showReportDialog() {
        // With one user, that user is reported directly. With several, a picker reports the chosen
        // user and then closes.
        ArrayList<GroupMatchAvatar> imUsers = CallUserManager.get().getIMUsers(isUserCall);
        if (imUsers.size() == 1) {
            IMUser imuser = imUsers.get(0).getImUser();
            reportUser(imuser);
        } else {
            GroupMatchReportDialog reportDialog = GroupMatchReportDialog.create(pageNode, imUsers);
            reportDialog.setReportListener(imUser -> {
                reportUser(imUser);
                reportDialog.dismissAllowingStateLoss();
            });
            reportDialog.show(getChildFragmentManager());
        }
    }

    private void resumeOrPauseContent() {
        // layoutLeft's visibility alone holds the toggle state. The scene receives the new
        // visibility and the guide receives the old one.
        boolean visibility = isContentVisibility();
        if (visibility) {
            mBinding.layoutSingle.setVisibility(View.GONE);
            mBinding.layoutLeft.setVisibility(View.GONE);
        } else {
            mBinding.layoutSingle.setVisibility(View.VISIBLE);
            mBinding.layoutLeft.setVisibility(View.VISIBLE);
        }

        mCurrentLiveRoomScene.resumeOrPauseContent(!visibility);
        guideHolder.resumeOrPauseContent(visibility);
    }

    public boolean isContentVisibility() {
        int visibility = mBinding.layoutLeft.getVisibility();
        return visibility == View.VISIBLE;
    }

    /**
     * Sets layoutLeft's height percent to 1, minus the screen share taken by 12dp plus
     * layoutSingle, minus percent. For example, 36px plus 200px on a 2400px screen with percent
     * 0.3 gives about 0.60.
     */
    public void changeBottomControllerHeightPercent(float percent) {
        ((ConstraintLayout.LayoutParams) mBinding.layoutLeft.getLayoutParams()).matchConstraintPercentHeight = 1.0F
                - (DensityUtil.dp2px(12.0F) + mBinding.layoutSingle.getHeight()) * 1.0F
                / DeviceInfoManager.getScreenHeight(getContext()) - percent;
    }

    private void showLiveGiftDialog(int from, boolean showCart) {
        // With no call users nothing opens. One user gets the panel chosen by config (1 selects
        // GiftPanelDialog), and several get the group dialog. The from argument is the dialog
        // scene, while getGiftFrom supplies the gift source.
        ArrayList<GroupMatchAvatar> imUsers = CallUserManager.get().getIMUsers(isUserCall);
        if (imUsers.isEmpty()) {
            return;
        }
        if (imUsers.size() == 1) {
            int finalFrom = getGiftFrom();
            if (mViewModel.getUserConfig().getGiftPanelInteraction() == 1) {
                GiftPanelDialog panelDialog = GiftPanelDialog.create(imUsers.get(0).getImUser(),
                        pageNode, from, showCart, false, finalFrom, guideHolder.isClickGiftFromGuide(), getGiftScene());
                panelDialog.setOnShowListener(dialog -> onDialogShow());
                panelDialog.setOnDisMissListener(dialog -> onDialogDismiss());
                panelDialog.show(getChildFragmentManager());
            } else {
                LiveGiftDialog giftDialog = LiveGiftDialog.create(imUsers.get(0).getImUser(),
                        pageNode, from, showCart, finalFrom, guideHolder.isClickGiftFromGuide(), getGiftScene());
                giftDialog.setOnShowListener(dialog -> onDialogShow());
                giftDialog.setOnDisMissListener(dialog -> onDialogDismiss());
                giftDialog.show(getChildFragmentManager());
            }
            // Clears the guide-click flag after it has been passed to the dialog.
            guideHolder.checkResetGiftGuideFlag();
        } else {
            GroupMatchGiftDialog groupMatchGiftDialog = GroupMatchGiftDialog.create(pageNode,
                    from, showCart, getGiftFrom(), guideHolder.isClickGiftFromGuide(), imUsers, getGiftScene());
            groupMatchGiftDialog.show(getChildFragmentManager());
        }
    }

    private void showInputDialog() {
        GroupMatchInputDialog.create(pageNode,
                CallUserManager.get().getIMUsers(isUserCall), mViewModel.roomState.getRealRoomId())
                .show(getChildFragmentManager());
    }

    private void reportUser(IMUser iMUser) {
        // Disabled until the report dialog is dismissed or fails to open, so only one report runs
        // at a time.
        mBinding.imageSetting.setEnabled(false);
        // The reported user's stream, keyed by uid, is snapshotted and saved to a file off the
        // main thread, then attached to the report dialog.
        ZGBaseHelper.sharedInstance().takeSnapshotOfStream(String.valueOf(iMUser.getUid()), bitmap -> {
            TaskExecutor.execute(new BackgroundTask<File>() {
                @Override
                public File doInBackground() {
                    return BitmapFileUtils.saveBitmapFile(VideoChatApp.get(), bitmap);
                }

                @Override
                public void onSuccess(File exScreenCaptureFile) {
                    try {
                        UserReportInLiveDialog reportInLiveDialog = UserReportInLiveDialog.create(iMUser, exScreenCaptureFile, 1, pageNode);
                        reportInLiveDialog.setOnDisMissListener(dialog -> mBinding.imageSetting.setEnabled(true));
                        reportInLiveDialog.setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {

                            @Override
                            public void confirm() {
                                // In a multi-user call only the reported user is removed and the
                                // reason is recorded; otherwise the whole call finishes.
                                if (isUserCall()) {
                                    mViewModel.kitOutUser(iMUser.getUid());
                                    addFinishReason(4);
                                } else {
                                    finishByReason(4);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // The duration field is in whole seconds since the page started; for
                        // example, 95400 ms gives 95.
                        reportInLiveDialog.setReportRequest(new ReportRequest(iMUser.getUid(), 0,
                                mViewModel.roomState.getRealRoomId(),
                                (int) ((ServerClock.get().getRealTime() - pageStartTime) / 1000), 0));
                        reportInLiveDialog.show(getFragmentManager());
                    } catch (Exception e) {
                        LogUtil.e(TAG, e);
                        mBinding.imageSetting.setEnabled(true);
                    }
                }
            });
        });
        // Logged as soon as the snapshot is requested, without waiting for the dialog.
        VideoCallAnalytics.sendVideoCallingReportClick(iMUser.getUid());
    }

    public void onSuperCallTransformFriendCall(IMMediaCallPermissionInfo permissionInfo) {
        IMLiveUserWrapper wrapper = mViewModel.liveUserWrapper;
        sendSuperCallToFriendCallEvent(wrapper, permissionInfo);
        // Order matters. The analytics event and the end message use the super-call tracker
        // values. Only then do from and priceType switch to friend-call values, the clock restart,
        // and the countdown and permission polling restart.
        endMediaCallFriendTransform(wrapper, permissionInfo);
        clientDefaultStartLivingTime = ServerClock.get().getRealTime();
        videoCallTrackerInfo.from = 42;
        videoCallTrackerInfo.priceType = 1;
        mViewModel.onSwitchToFriendCall();
        mBinding.videoList.removeMessageByType(ChatType.LIVE_SUPER_TO_FRIEND_GUIDE);
        // Removing before reset and post keeps exactly one countdown chain running.
        mHandler.removeCallbacks(mTimerBackVisible);
        mTimerBackVisible.reset();
        mHandler.post(mTimerBackVisible);
        startMediaCallPermission();
        setCallType(true);
        if (outGiftViewHolder != null) {
            outGiftViewHolder.setGiftScene(getGiftScene());
        }
    }

    private void setCallType(boolean friendCall) {
        // The cast relies on initView having cached the single scene.
        SingleLayoutScene scene = (SingleLayoutScene) mStreamScene.get(ILiveRoomScene.Scene.SINGLE);
        scene.setCallType(friendCall, videoCallTrackerInfo);
    }

    private void doSendGift(IMGiftBean gift, IMUser user) {
        // When isNullUser is true, nothing is sent and the click is logged with result 0.
        if (LiveMessageSender.getInstance().isNullUser()) {
            mSendRequestGift = "1-2";
            sendGiftClickEvent(gift, 0, user);
        } else {
            if (user != null) {
                // The gift is rebuilt as a NORMAL gift that still carries the original analytics
                // fields.
                LiveMessageSender.getInstance().sendLiveGift(user.getUid(), user, new IMGiftBean(gift.getAnimation(), gift.getId(),
                                gift.getImage(), gift.getName(), MsgGiftEntity.GiftType.NORMAL.value(),
                                gift.getValue(), gift.getKind(), gift.isVoice())
                                .buildTGAParams(gift.getFrom(), gift.getStyle(), gift.getEntryType(), gift.getTgaType()),
                        GiftScene.MEDIA_CALL);
                // Balance drops locally at once, and a gold refresh is broadcast two seconds after
                // the last send.
                balance -= gift.getValue();
                mHandler.removeCallbacks(pendingRefreshAsset);
                mHandler.postDelayed(pendingRefreshAsset, 2000);
                mViewModel.getLiveReportEvent().addGiftGold(gift.getValue());
                mSendRequestGift = "1-1";
                sendGiftClickEvent(gift, 1, user);
            } else {
                mSendRequestGift = "1-2";
                sendGiftClickEvent(gift, 0, user);
            }
        }
    }


    private void sendGiftClickEvent(IMGiftBean giftInfo, int result, IMUser user) {
        // A missing user is logged as uid 0. The guide flag is reset after every log.
        VideoCallAnalytics.sendGiftPageGiftClick(giftInfo, user != null ? user.getUid() : 0L, result, guideHolder.isClickGiftFromGuide());
        guideHolder.checkResetGiftGuideFlag();
    }

    private void playGift(IMMessage message) {
        getIMVideoLiveGiftView().addData(message);
    }

    private GiftQueueView mGiftQueueView;

    private GiftQueueView getIMVideoLiveGiftView() {
        // Created on the first received gift and attached to the avatar frame.
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.frameAvatars, true);
        }
        return mGiftQueueView;
    }

    /**
     * Elapsed time since the billed call start (start time plus free and transition time),
     * falling back to the client-side start time.
     */
    public long getLiveTime(IMMediaCallPermissionInfo permissionInfo) {
        // For example, start 100000 and free 30000, with transition and a per-call time of 60000,
        // gives 190000; at real time 250000 the result is 60000. A clock still behind the start
        // yields 0.
        long startTime = clientDefaultStartLivingTime;
        if (permissionInfo != null && permissionInfo.startTime > 0) {
            startTime = permissionInfo.startTime + permissionInfo.freeTime;
            if (permissionInfo.transitionResult) {
                startTime += permissionInfo.perCallTime;
            }
        }
        if (startTime <= 0) {
            return 0;
        }
        return Math.max(ServerClock.get().getRealTime() - startTime, 0);
    }

    public IMMediaCallPermissionInfo findInfoByRoomId(String roomId) {
        // Returns null when no snapshot has arrived or it is empty. Room ids compare with
        // TextUtils.equals, so two nulls match.
        if (multiPermissionInfo == null || multiPermissionInfo.items.isEmpty()) {
            return null;
        }
        for (IMMediaCallPermissionInfo info : multiPermissionInfo.items) {
            if (TextUtils.equals(roomId, info.roomId)) {
                return info;
            }
        }
        return null;
    }

    public void finishByMediaCall() {
        finishByReason(7);
    }

    @Override
    public boolean isPartyEnable() {
        return mBinding.inviteButton.getVisibility() == View.VISIBLE;
    }

    public void onFirstUserFriendStatus(int friendStatus) {
        Bundle bundle = getArguments();
        // The party option is requested only when bundle_party is true; missing arguments count as
        // false.
        boolean openPartyEnable = bundle != null ? bundle.getBoolean("bundle_party") : false;
        mViewModel.fetchPartyEnable(friendStatus, isUserCall, openPartyEnable);
    }

    @Override
    public boolean isUserCall() {
        return isUserCall;
    }

    private void sendSuperCallToFriendCallEvent(IMLiveUserWrapper wrapper, IMMediaCallPermissionInfo permissionInfo) {
        final long duration = getLiveTime(permissionInfo);
        VideoCallAnalytics.sendVideoCallInfo(duration, permissionInfo, videoCallTrackerInfo, true,
                wrapper, mViewModel.getLiveReportEvent(), mViewModel.getGold(), getPageCloseReason(), getPageCloseReasons(),
                mSuperCallDelegate.getSuperCallToFriendCallStatus(), mViewModel.isReceiveRequestGift(), isUserCall, mShopShow, mSendRequestGift, isVideoCallPageStartConfirmSuccess());
    }

    /**
     * Set once the recharge badge is shown; reported with the call info.
     */
    public boolean mShopShow;
    /**
     * Last gift outcome code for analytics: "1-1" after a send, and "1-2" after an insufficient
     * balance or a send that doSendGift could not make.
     */
    public String mSendRequestGift;

    public void onSuperCallTransformFailure() {
        ToastUtil.showShort(getString(2131886279));
        // The charge dialog uses scene 60 when super-to-friend is automatic and 59 otherwise.
        LiveChargeDialog.create(mViewModel.getUserConfig().isSuperToFriendAuto() ? 60 : 59,
                String.valueOf(videoCallTrackerInfo.profileFrom), pageNode)
                .setOnShowListener(dialog -> onDialogShow())
                .setOnDisMissListener(dialog -> onDialogDismiss())
                .show(getFragmentManager());
    }

    public boolean isVideoCallPageStartConfirmSuccess() {
        VideoCallStartResponse data = mViewModel.videoCallStartResponseData.getValue();
        // True once the server has supplied a positive start time.
        return data != null && data.getStartTime() > 0;
    }

    private void startMediaCallPermission() {
        // Remove-then-post keeps a single self-rescheduling chain.
        mHandler.removeCallbacks(mPermissionUpdateTask);
        mHandler.post(mPermissionUpdateTask);
    }

    private final Runnable mPermissionUpdateTask = new Runnable() {
        @Override
        public void run() {
            LiveMessageSender.getInstance().
                    startMultiMediaCallPermissionReq(mViewModel.roomState.getRealRoomId(), IMMediaCallType.VIDEO);
            // Re-posts itself after the renew interval, which is read from app config in seconds
            // and converted to milliseconds.
            mHandler.postDelayed(mPermissionUpdateTask, mViewModel.getAppConfig().getRenewRoomTimeInterval() * 1000);
        }
    };


    private final VideoCallPermissionCallback mVideoCallPermission = new VideoCallPermissionCallback() {
        // Guards the connect analytics event, so it is sent once per fragment.
        boolean connectSuccessSent;

        @Override
        public void onAccepted(IMMediaCallAcceptedInfo info) {
            AppLog.i(TAG, "onAccepted:" + info);
        }

        @Override
        public void onConnected(IMMediaCallConnectInfo info) {
            AppLog.i(TAG, "onConnected:" + info);
        }

        @Override
        public void onError(IMMediaCallErrorInfo info) {
            AppLog.i(TAG, "onError:" + info);
        }

        @Override
        public void onFinished(IMMediaCallFinishInfo info) {
            AppLog.i(TAG, "onFinished:" + info);
            // Only END messages can finish the page; other types are only logged.
            if (info.msgType == IMMediaCallMsgType.END) {
                AppLog.i("media call", "finish: onFinished type = END");
                if (isUserCall) {
                    // On the calling side, the page finishes only when the room belongs to a known
                    // call user and at most one call user is still living.
                    if (CallUserManager.get().findCallUserByRoomId(info.roomId) != null && CallUserManager.get().getCallLivingUserCount() <= 1) {
                        mEndByUser = true;
                        finishByReason(8);
                    }
                } else {
                    // On the other side, only an END for the partner's room finishes the page.
                    if (TextUtils.equals(mViewModel.liveUserWrapper.getRoomId(), info.roomId)) {
                        mEndByUser = true;
                        finishByReason(2);
                    }
                }
            } else {
                AppLog.i("media call", "finish: onFinished type = " + info.msgType);
            }
        }

        @Override
        public void onPermission(IMMediaCallPermissionInfo info) {
            AppLog.i(TAG, "onPermission:" + info);
        }

        @Override
        public void onVideoCallStartResponse(IMMediaCallStartResponse response) {
            super.onVideoCallStartResponse(response);
            // Wraps the IM start time and room id and hands them to the view model tagged with
            // source "IM".
            mViewModel.setVideoCallStartResponse(new VideoCallStartResponse(response.videoStartTime, response.roomId), "IM");
        }

        @Override
        public void onPermission(IMMultiMediaCallPermissionInfo info) {
            LogUtil.i(TAG, "onPermission, multi:" + info.toString());
            // Stored first, so findInfoByRoomId and the ticker read the new snapshot.
            multiPermissionInfo = info;

            IMMediaCallPermissionInfo permissionInfo = findInfoByRoomId(mViewModel.liveUserWrapper.getRoomId());
            sendVideoConnectSuccessEvent(permissionInfo);
            if (isUserCall) {
                int endCnt = 0;
                for (IMMediaCallPermissionInfo iMMediaCallPermissionInfo : info.items) {
                    if (iMMediaCallPermissionInfo.error == IMMediaCallError.MEDIA_CALL_END) {
                        endCnt++;
                    }
                }
                // endCnt > 0 keeps an empty item list from counting as all ended. For example, 3
                // items with 3 ended finishes the page, while 2 of 3 does not.
                if (endCnt > 0 && endCnt == info.items.size()) {
                    finishByReason(6);
                }
            } else {
                IMMediaCallPermissionInfo callPermissionInfo = findInfoByRoomId(mViewModel.liveUserWrapper.getRoomId());
                if (callPermissionInfo != null) {
                    if (callPermissionInfo.error == IMMediaCallError.MEDIA_CALL_END) {
                        finishByReason(6);
                    }
                }
            }
            // The calling side re-broadcasts its camera-hide state after each permission reply.
            if (isUserCall) {
                mViewModel.sendLivePartyHideCameraMsg();
            }
        }

        private void sendVideoConnectSuccessEvent(IMMediaCallPermissionInfo permissionInfo) {
            // Sent once, and only after the partner's entry carries a positive start time.
            if (permissionInfo != null && !connectSuccessSent && permissionInfo.startTime > 0) {
                VideoCallAnalytics.sendVideoConnectedEnterRoomResult(addExtraVideoCallParams(new JSONObject()),
                        ServerClock.get().getRealTime() - pageStartTime);
                connectSuccessSent = true;
            }
        }
    };

    private void endMediaCallFriendTransform(IMLiveUserWrapper wrapper, IMMediaCallPermissionInfo info) {
        long duration = getLiveTime(info);
        // getLiveTime already moved the start past perCallTime for transitioned calls, so adding
        // it back measures from start plus free time. For example, 60000 from getLiveTime plus a
        // per-call time of 60000 gives 120000, which is then cast to int.
        if (info != null && info.transitionResult) {
            duration += info.perCallTime;
        }
        IMMessage message = MessageBuilder.newBuilder(wrapper.getImUser().getUid())
                .buildMediaCall(IMMediaCallType.VIDEO, IMMediaCallMsgType.END, (int) duration, wrapper.getRoomId(), false, 0).build();
        // Marked as a media-call end with superCallEnd set, then dispatched locally as a
        // one-message list.
        message.msgType = ChatType.MEDIA_CALL_END;
        ((MsgMediaCallEntity) message.extensionData).superCallEnd = true;
        ArrayList<IMMessage> LivingPartyCallEnd = new ArrayList<>();
        LivingPartyCallEnd.add(message);
        ChatStateManager.getInstance().getMessageDispatcher().dispatchMessage(LivingPartyCallEnd);
    }

    /**
     * Counts the notice text down from 5s once per second, then hides it and shows the hang-up button.
     */
    public class BackVisibleCountdown implements Runnable {
        /**
         * Runs so far. Counts 0 to 5 show "5s" down to "0s", and the seventh run, with count at 6,
         * hides the notice.
         */
        public int count;

        private BackVisibleCountdown() {
        }

        public void reset() {
            // Restores the hang-up button and hides the notice. The caller must post the runnable
            // again for counting to resume.
            count = 0;
            mBinding.imageEmoji.setVisibility(View.VISIBLE);
            mBinding.textNotice.setVisibility(View.INVISIBLE);
        }

        @Override
        public void run() {
            // Stops re-posting once past 5, so the chain ends by itself.
            if (count > 5) {
                mBinding.imageEmoji.setVisibility(View.VISIBLE);
                mBinding.textNotice.setVisibility(View.GONE);
            } else {
                mBinding.textNotice.setText(String.format(Locale.US, "%ds", 5 - count));
                count++;
                mHandler.postDelayed(this, 1000L);
            }
        }
    }

}
