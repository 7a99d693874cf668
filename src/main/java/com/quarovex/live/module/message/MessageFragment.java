/*
 * Runs the message tab: a conversation list topped by header rows (connection warning,
 * notification-permission prompt, promo banner, close-friend entry, reward entries and a visitor
 * strip), plus native banner and rewarded ads. initView builds the header rows and passes them to
 * the list before loading starts. initListener routes list taps into the profile, chat, call and
 * add-friend flows, and initViewObservable ties view-model LiveData and event-bus topics to the
 * views. Ad calls made before the ad SDK reports ready are parked in mPendingBannerAds or
 * mPendingDiamondReward, and sdkInitReceiver replays them when its broadcast arrives. onResume and
 * onPause start and stop the banner, the online-status subscription and the page flags. greetList
 * and the VIP flag switch off most ad and guide behaviour.
 */
package com.quarovex.live.module.message;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.eventbus.AddFriendResultEvent;
import com.quarovex.live.data.eventbus.FyberAdEvent;
import com.quarovex.live.data.eventbus.ImageBurnedEvent;
import com.quarovex.live.data.eventbus.VideoCallTimeVerifiedCovnEvent;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.VisitorCountResponse;
import com.quarovex.live.data.source.http.response.VisitorResponse;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.CommonBannerBinding;
import com.quarovex.live.databinding.ConversationCloseFriendsBinding;
import com.quarovex.live.databinding.ConversationLookMeBinding;
import com.quarovex.live.databinding.ConversationNofityBinding;
import com.quarovex.live.databinding.ConversationRewardBinding;
import com.quarovex.live.databinding.ConversationRewardFreeVipBinding;
import com.quarovex.live.databinding.FragmentMessageBinding;
import com.quarovex.live.databinding.LayoutImDisconnectBinding;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.chat.NotifyGuideDialog;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.common.mvvm.pop.TransparentPopActivity;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;
import com.quarovex.live.module.friend.CloseFriendsActivity;
import com.quarovex.live.module.friend.FriendsFragment;
import com.quarovex.live.module.main.CommonBannerAdapter;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.pay.ChargeActiveAddFriendDialog;
import com.quarovex.live.module.pay.DialogRewardDiamondDialog;
import com.quarovex.live.module.pay.TransparentDialogActivity;
import com.quarovex.live.module.pay.VideoCallConfirmDialog;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.profile.detail.OnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.shop.ShopDialog;
import com.quarovex.live.module.visitors.VisitorBannerAdapter;
import com.quarovex.live.module.visitors.VisitorListFragment;
import com.quarovex.live.module.visitors.VisitorTransformer;
import com.quarovex.live.ui.widget.guide.NoviceGuide;
import com.quarovex.live.utils.KotlinExt;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdCounter;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdRequestManager;
import unnamed.AdSdkInitChecker;
import unnamed.AdsVipHelper;
import unnamed.ActionTracker;
import unnamed.ActivityTracker;
import unnamed.AnalyticsManager;
import unnamed.AppLog;
import unnamed.BackgroundTask;
import unnamed.BannerAdRefreshListener;
import unnamed.BannerDataManager;
import unnamed.CardEventTracker;
import unnamed.CircleCropTransform;
import unnamed.ClickActionEvent;
import unnamed.ClickThrottle;
import unnamed.ChatStateManager;
import unnamed.ConversationItem;
import unnamed.DensityUtil;
import unnamed.DeepLinkHandler;
import unnamed.DialogWindow;
import unnamed.DiscoverPageState;
import unnamed.EventBus2;
import unnamed.GuideManager;
import unnamed.ImEvent;
import unnamed.ImageLoader;
import unnamed.IMUserManager;
import unnamed.ItemClickListener2;
import unnamed.LocaleUtils;
import unnamed.LogUtil;
import unnamed.NotificationBuilder;
import unnamed.NotificationClickListener;
import unnamed.NotificationPermission;
import unnamed.NotifyCountManager;
import unnamed.NotifyFloatManager;
import unnamed.RefreshEvent;
import unnamed.ScreenDetector;
import unnamed.ServerClock;
import unnamed.ShieldPageManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;
import unnamed.ViewModeCallback;
import unnamed.VisitorCountEvent;
import unnamed.WindowManager2;

/**
 * Besides edit-mode and banner-refresh callbacks, the fragment is passed to
 * setConversationSelectCallback, which is how onSelectAllOrNot and isConversationListResume get
 * called by the list.
 */
public class MessageFragment extends CommonMvvmFragment<FragmentMessageBinding, MessageViewModel>
        implements ViewModeCallback, BannerAdRefreshListener, BannerAdLimitViewGroup.LimitListener {

    private static final String TAG = MessageFragment.class.getSimpleName();
    /**
     * Header bindings are inflated without a parent in initView, and their roots go into the
     * header list given to conversationList.setHeaderViews.
     */
    private ConversationRewardBinding mRewardBinding;
    private ConversationCloseFriendsBinding mCloseFriendBinding;
    /**
     * Stays null unless setNotifyGuideView decided to show the permission prompt, and goes back to
     * null when the user closes it, so each use checks it first.
     */
    private ConversationNofityBinding mNotifyBinding;
    private CommonBannerBinding mCommonBannerBinding;
    /**
     * Bobbing animation for the guide's icon, created inside the guide layout callback and
     * cancelled by the guide's dismiss callback.
     */
    private ObjectAnimator mFyberGuideAnimator;
    /**
     * Built at most once per fragment instance; showFyberGuide does nothing while this is
     * non-null.
     */
    private NoviceGuide mFyberGuide;
    /**
     * Becomes true once the "token_get_fyber_config_end" event has arrived; onResume calls
     * checkFyberAd only after that.
     */
    private boolean isUpdate;
    /**
     * Holds at most one deferred loadBannerAds call; a later deferral replaces it, and
     * sdkInitReceiver runs it and clears it.
     */
    private Runnable mPendingBannerAds;
    /**
     * Same single-slot deferral for preloadDiamondRewardAd while the ad SDK is not initialised.
     */
    private Runnable mPendingDiamondReward;
    private boolean stopAnim;
    private ConversationRewardFreeVipBinding mRewardFreeVipBinding;
    /**
     * Written only by onVipStatusChanged from getVipLiveResult, so it is false until the first VIP
     * result is delivered.
     */
    private boolean isVip;
    /**
     * Users, keyed by uid, whose add-friend request went through the auto-charge path (charge type
     * 1). An entry lives until its AddFriendResultEvent is handled, and while it is present
     * another tap for the same uid sends nothing.
     */
    private HashMap<Long, IMUser> mWaitingAddFriendAutoCharge = new HashMap<>();
    /**
     * Set when the notification guide dialog is confirmed; the next onResume reports the
     * permission result with type "1" and clears it.
     */
    private boolean isOpenSettings;
    /**
     * Chooses greet-list mode. initView and setNotifyGuideView read it when they build the header
     * rows, so changing it later does not change which rows exist.
     */
    public boolean greetList;
    /**
     * Cached so a second failed charge reuses the open shop dialog; its dismiss listener sets it
     * back to null.
     */
    private ShopDialog mShopDialog;
    /**
     * Set when the permission prompt is tapped, so refreshNotifyGuide reports the result once on
     * the next resume and then clears it.
     */
    private boolean mOpenNotifyGuide;
    private VisitorBannerAdapter mVisitorAdapter;
    private ConversationLookMeBinding mLookMeBinding;
    /**
     * Count shown on the visitor badge; updateVisitors, addVisitor and startVisitorsPage change
     * it, then call updateVisitorCount.
     */
    private int currentVisitorCount;

    public MessageFragment() {
        this("");
    }

    public MessageFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Records whether the native banner was shown. onPause uses shown to drop the cached banner,
     * and refreshBannerAd resets it before reloading.
     */
    private final BannerAdStatus mBannerAdStatus = new BannerAdStatus();

    // SDK初始化广播接收器
    private final BroadcastReceiver sdkInitReceiver = new BroadcastReceiver() {
        // Registered in initView for the "com.common.ads.SDK_INIT" action and unregistered in
        // onDestroyView. Each parked ad call is run and then cleared, so a repeated broadcast runs
        // nothing unless a call was parked again in the meantime.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null != mPendingBannerAds) {
                mPendingBannerAds.run();
                mPendingBannerAds = null;
            }

            if (mPendingDiamondReward != null) {
                mPendingDiamondReward.run();
                mPendingDiamondReward = null;
            }
        }
    };

    public static MessageFragment create(String pageNode) {
        return new MessageFragment(pageNode);
    }

    @Override
    public void initView() {
        super.initView();
        // Pins the status-bar spacer to the divider view so the content stays below the system
        // status bar.
        ImmersionBar.setStatusBarView(mActivity, mBinding.divider);
        // Must run before the header list is built, because mNotifyBinding is added as a header
        // only if this call has already inflated it.
        setNotifyGuideView();
        mRewardBinding = ConversationRewardBinding.inflate(getLayoutInflater());
        mRewardFreeVipBinding = ConversationRewardFreeVipBinding.inflate(getLayoutInflater());
        mCloseFriendBinding = ConversationCloseFriendsBinding.inflate(getLayoutInflater());
        mCommonBannerBinding = CommonBannerBinding.inflate(getLayoutInflater());
        mLookMeBinding = ConversationLookMeBinding.inflate(getLayoutInflater());
        LayoutImDisconnectBinding disconnectWarningBinding =
                LayoutImDisconnectBinding.inflate(getLayoutInflater());

        // Posting to the root delays the rewarded ad until the current click dispatch has
        // returned.
        mRewardBinding.getRoot().setOnClickListener(view -> {
            mBinding.getRoot().post(() -> showDiamondRewardAd());
        });

        mRewardFreeVipBinding.getRoot().setOnClickListener(view -> {
            EventBus2.getDefault().send(new ClickActionEvent(3), ClickActionEvent.class);
        });

        mLookMeBinding.getRoot().setOnClickListener(v -> startVisitorsPage());

        // The banner container gets its click limit and show rate from the view model and reports
        // limit events back to this fragment.
        mBinding.bannerAd.setLimitListener(this);
        mBinding.bannerAd.setLimitAction(mViewModel.getImAdBannerClickLimit());
        mBinding.bannerAd.setShowRate(mViewModel.getImAdBannerClickShowRate());

        ArrayList<View> headerViews = new ArrayList<>();

        // Header order for the main list is: connection warning, notify prompt (if any), promo
        // banner, close-friend entry (only when the anchor intimacy config is "1"), reward, free
        // VIP, then visitors (if enabled). The greet list gets only the last three rows, for
        // example reward, free VIP and visitors.
        if (!greetList) {
            headerViews.add(disconnectWarningBinding.getRoot());
            if (mNotifyBinding != null) {
                headerViews.add(mNotifyBinding.getRoot());
            }
            headerViews.add(mCommonBannerBinding.getRoot());
            if (TextUtils.equals(mViewModel.getUserConfig().getAnchorShowIntimacyEnter(), "1")) {
                headerViews.add(mCloseFriendBinding.getRoot());
            }
        }
        headerViews.add(mRewardBinding.getRoot());
        headerViews.add(mRewardFreeVipBinding.getRoot());
        if (mViewModel.isVisitorOpen()) {
            headerViews.add(mLookMeBinding.getRoot());
        }
        // Headers are attached before startLoad so the first load already renders them.
        mBinding.conversationList.setHeaderViews(headerViews);

        //reward header view
        showRewardHeader();

        mBinding.conversationList.startLoad(greetList);
        registerBroadcast();

        // A tap on any free area of the page leaves edit mode.
        mBinding.getRoot().setOnClickListener(view -> {
            resetNormalMode();
        });

        setCloseFriend();
        // comment icon
        mBinding.commentIcon.setOnClickListener(v -> {
            // Throttled so quick repeated taps start at most one ad request. The click is also
            // recorded in the view model and any open guide is closed.
            if (ClickThrottle.isCanClick()) {
                AdRequestManager.getInstance().request(getActivity());
            }
            if (mFyberGuide != null && mFyberGuide.isShow()) {
                mFyberGuide.dismiss();
            }
            mViewModel.setClickFyberIcon(true);
        });

        // Promo banner data may not be cached yet; checkLocalBannerData then waits for the
        // banner-update event.
        checkLocalBannerData();
        // The avatar and its two observers exist only when the view model enables the avatar;
        // otherwise the view keeps its layout visibility.
        if (mViewModel.isShowAvatar()) {
            mBinding.avatar.setVisibility(View.VISIBLE);
            mBinding.avatar.getAvatarView().setBorderColor(Color.WHITE);
            mBinding.avatar.getAvatarView().setBorderWidth((int) LocaleUtils.dip2px(1.0F));
            mBinding.avatar.setOnClickListener(v -> {
                if (ClickThrottle.isCanClick()) {
                    TransparentPopActivity.start(getActivity(), 0, pageNode);
                    mActivity.overridePendingTransition(R.anim.edit_anim_in, android.R.anim.fade_out);
                }
            });

            mViewModel.getVipLiveData().observe(this, vipResponse -> {
                if (null != vipResponse) {
                    // The VIP frame shows only when isVip equals 1; a null response leaves the
                    // frame unchanged.
                    mBinding.avatar.setAvatarFrameVisible(vipResponse.getIsVip() == 1);
                }
            });

            mViewModel.getUserInfoEntity().observe(this, userInfoEntity -> {
                if (userInfoEntity != null) {
                    ImageLoader.with(mBinding.avatar.getAvatarView())
                            .load(userInfoEntity.getAvatar())
                            .placeholder(R.drawable.avatar_placeholder)
                            .error(R.drawable.avatar_placeholder)
                            .transform(new CircleCropTransform())
                            .into(mBinding.avatar.getAvatarView());
                } else {
                    // A null profile falls back to the placeholder instead of keeping an older
                    // avatar.
                    mBinding.avatar.getAvatarView().setImageResource(R.drawable.avatar_placeholder);
                }
            });
        }

        KotlinExt.setTextViewStyles(mBinding.unreadCountText);

        initDebug();
        initEmptyGuide();

        // Sets the free-VIP header and the search icon together from the current ads-VIP entry
        // state.
        checkAdVipFree();
        mBinding.searchIcon.setOnClickListener(v -> {
            EventBus2.getDefault().send(new ClickActionEvent(7), ClickActionEvent.class);
        });
        // The result arrives through visitorLiveData, which initViewObservable observes.
        mViewModel.fetchVisitors();
    }

    private void checkAdVipFree() {
        // Event-bus handlers can call this, so it returns quietly until initView has inflated the
        // free-VIP header.
        if (mRewardFreeVipBinding == null) {
            return;
        }

        // The free-VIP entry and the search icon share one visibility, both shown or both gone.
        if (AdsVipHelper.isShowAdsVipEntry()) {
            mRewardFreeVipBinding.getRoot().setVisibility(View.VISIBLE);
            mBinding.searchIcon.setVisibility(View.VISIBLE);
        } else {
            mRewardFreeVipBinding.getRoot().setVisibility(View.GONE);
            mBinding.searchIcon.setVisibility(View.GONE);
        }
    }

    private void checkShowFloatNotify() {
        // Shows the in-app notification only while the app is in the foreground but this fragment
        // is not resumed, and only when no high-priority page is counted.
        if (ActivityTracker.getInstance().isAppForeground()) {
            if (isResumed()) {
                return;
            }

            if (AdCounter.getInstance().hasHighPriorityPage()) {
                return;
            }

            // The top activity is captured now and reused by the click listener later, both as the
            // intent's context and for its package name.
            Activity topActivity = ActivityTracker.getInstance().getTopActivity();

            NotificationClickListener listener = () -> {
                // With a rewarded click limit of 0 the tap plays the reward ad at once through the
                // header's click handler; any other limit brings MainActivity forward on the
                // message page instead.
                if (mViewModel.getImAdRewardedClickLimit() == 0) {
                    mRewardBinding.getRoot().performClick();
                } else {
                    try {
                        Intent serviceIntent = new Intent(topActivity, MainActivity.class);
                        serviceIntent.putExtra("first_page", "message_page");
                        // SINGLE_TOP together with CLEAR_TOP reuses an existing MainActivity and
                        // clears the activities above it rather than stacking a new one.
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                        serviceIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        serviceIntent.setPackage(topActivity.getPackageName());
                        safeStartActivity(topActivity, serviceIntent);
                    } catch (Throwable e) {
                        LogUtil.e(e);
                    }
                }

                // The click is reported to both analytics trackers whichever branch ran.
                AnalyticsManager.getInstance().sendEvent("im_ad_rewarded_toast_click");
                MobclickAgent.onEvent(VideoChatApp.get(), "im_ad_rewarded_toast_click");
            };

            NotificationBuilder.build(topActivity)
                    .setOnNotificationClickListener(listener)
                    .showNotification();
        }
    }

    private void initEmptyGuide() {
    }

    private void initDebug() {
    }

    private void checkRefreshAd() {
        // Checks the view model's VIP state, not the isVip field; loadBannerAds checks isVip as
        // well.
        if (mViewModel.isVipUser()) {
            return;
        }
        loadBannerAds();
    }

    @Override
    public boolean handleOnBackPressed() {
        // Back first leaves edit mode and consumes the press; only a second press reaches the
        // default handling.
        if (resetNormalMode()) {
            return true;
        }

        return super.handleOnBackPressed();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.conversationList.setItemClickCallback(new ItemClickListener2() {
            @Override
            public void onItemClickCallback(View view, String nAction, ConversationItem item, int position) {
                // Item taps are routed by conversation type: greet and same-gender rows open the
                // greet list, system rows open the official message page, and all others go to the
                // view model.
                if ("ACTION_CLICK_ITEM".equals(nAction)) {
                    if (item.convType == ConvType.GREET || item.convType == ConvType.SAME_GENDER) {
                        startContainerActivity(GreetFragment.class.getCanonicalName());
                        AnalyticsManager.getInstance().sendEvent("im_stranger_show");
                    } else if (item.convType == ConvType.SYSTEM) {
                        OfficialMessageActivity.startOfficialActivity(getContext(), item.uid, "4", "1");
                        CardEventTracker.systemMessageTabClickEvent("1");
                    } else {
                        mViewModel.startConversation(item);
                    }
                } else if ("ACTION_CLICK_AVATAR".equals(nAction)) {
                    // Avatar taps open a profile only for single chats; the source code passed is
                    // 9 in the greet list and 10 in the main list.
                    if (item.convType == ConvType.SINGLE) {
                        mViewModel.sendIMClickEvent(item, 0);
                        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                                ProfileFragment.createBundle(item.uid, greetList ? 9 : 10, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT));
                    }
                } else if ("ACTION_CLICK_VIDEO_CALL".equals(nAction)) {
                    mViewModel.sendIMClickEvent(item, 2);
                    // Looks the user up on a background thread before the call price dialog can
                    // open.
                    startMediaCall(item);
                }
            }

            @Override
            public void onItemInsideClickCallback(View view, String insideNAction, ConversationItem conversation, int position) {
                // The user is loaded off the main thread, and onSuccess decides by friendStatus: 2
                // adds the friend directly, -1 or -2 goes through the charge flow, and any other
                // value does nothing.
                if ("ACTION_CLICK_ADD_FRIEND".equals(insideNAction) && conversation != null) {
                    TaskExecutor.execute(new BackgroundTask<IMUser>() {
                        @Override
                        public IMUser doInBackground() {
                            return IMUserManager.getInstance().queryUser(conversation.uid);
                        }

                        @Override
                        public void onSuccess(IMUser imUser) {
                            if (imUser != null) {
                                if (conversation.friendStatus == 2) {
                                    // Direct add for status 2; the result comes back later as an
                                    // AddFriendResultEvent.
                                    VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                                            .addFriend(imUser, 0, 1, "3");
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("action", 1);
                                        jsonObject.put("from", 3);
                                        jsonObject.put("to_uid", conversation.uid);
                                        // This second put of "from" replaces the earlier value, so
                                        // the event carries "3" for the greet list and "4" for the
                                        // main list.
                                        jsonObject.put("from", String.valueOf(greetList ? 3 : 4));
                                        AnalyticsManager.getInstance().sendEvent("friend_add", jsonObject);
                                    } catch (Exception e) {
                                        LogUtil.e(e);
                                    }
                                } else if (conversation.friendStatus == -2
                                        || conversation.friendStatus == -1) {
                                    // 加好友
                                    showChargeActiveDialog(imUser);
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("action", 0);
                                        jsonObject.put("from", 3);
                                        jsonObject.put("to_uid", conversation.uid);
                                        // As above, the later "from" replaces the earlier one;
                                        // action 0 marks the charge path, while the direct path
                                        // sends action 1.
                                        jsonObject.put("from", String.valueOf(greetList ? 3 : 4));
                                        AnalyticsManager.getInstance().sendEvent("friend_add", jsonObject);
                                    } catch (Exception e) {
                                        LogUtil.e(e);
                                    }
                                }
                            } else {
                                AppLog.w(TAG, "invalid user(user is null)");
                            }
                        }

                        @Override
                        public void onFail(Throwable ignore) {
                            super.onFail(ignore);
                            AppLog.w(TAG, "query user fail:" + ignore);
                        }

                        private void showChargeActiveDialog(IMUser imUser) {
                            try {
                                String from = "0";
                                // Charge type 1 adds the friend automatically: the uid is
                                // recorded, the row is updated at once, and the request goes out
                                // 300 ms later. Types 2 and 3 set from to "2" or "3", any other
                                // type keeps "0", and those cases open a confirmation dialog
                                // instead.
                                if (mViewModel.getChargeActiveType() == 1) {
                                    // A uid already waiting for its result is skipped, so repeated
                                    // taps send one request.
                                    if (!mWaitingAddFriendAutoCharge.containsKey(imUser.getUid())) {
                                        mWaitingAddFriendAutoCharge.put(imUser.getUid(), imUser);
                                        mBinding.conversationList.notifyAddFriendAction(imUser.getUid());
                                        mBinding.conversationList.postDelayed(() -> {
                                            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                                                    .addFriend(imUser, 1, 0, "3");
                                        }, 300);
                                    }
                                } else {
                                    if (mViewModel.getChargeActiveType() == 2) {
                                        from = "2";
                                    } else if (mViewModel.getChargeActiveType() == 3) {
                                        from = "3";
                                    }

                                    BaseDialogFragment dialog = ChargeActiveAddFriendDialog.create(imUser,
                                            pageNode, 74, 4, from, "3");
                                    // The row is updated only when the user confirms the dialog,
                                    // not when it merely opens.
                                    dialog.setDialogConfirmListener(dialog1 -> mBinding.conversationList.notifyAddFriendAction(imUser.getUid()));
                                    dialog.show(getFragmentManager(), "ChargeActiveAddFriendDialog");
                                }
                            } catch (Exception e) {
                                LogUtil.e(e);
                            }
                        }
                    });
                }
            }
        });
        mBinding.conversationList.setItemLongClickCallback((view, action, item, position) -> {
            // A long press on any row switches the whole list into edit mode.
            mBinding.conversationList.setEditMode(true);
        });
        mBinding.conversationList.setConversationSelectCallback(this);
        mBinding.conversationList.setViewModeCallback(this);
        mBinding.toolbarLayout.setOnClickListener(v -> startFriendPage());
        mBinding.moreIcon.setOnClickListener(view -> {
            // Clears unread state on the selected conversations.
            mBinding.conversationList.clearAllSelectUnread();
        });
        mBinding.followIcon.setOnClickListener(view -> {
            // Deletion asks for confirmation, and only when at least one row is selected; with no
            // selection the tap does nothing.
            if (mBinding.conversationList.hasSelectItem()) {
                MessageDeleteDialog.create(pageNode)
                        .setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                            @Override
                            public void confirm() {
                                mBinding.conversationList.deleteAllSelect();
                            }

                            @Override
                            public void cancel() {
                            }
                        })
                        .show(getChildFragmentManager());
            }
        });

        mBinding.reloadIcon.setOnClickListener(view -> {
            // Toggles select-all; the list reports the new state through onSelectAllOrNot.
            mBinding.conversationList.selectAllOrNot();
        });

        EventBus2.getDefault().register(this, IMUser.class, IMUser.class, user -> {
            // Any IMUser posted on the bus refreshes the rows that show that user.
            mBinding.conversationList.updateByUser(user);
        });

        mBinding.loadingAnimation.setOnClickListener(view -> {
            // Throttled; the click event is logged before the ad is shown or requested.
            if (!ClickThrottle.isCanClick()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", String.valueOf(2));
                AnalyticsManager.getInstance().sendEvent("rv_ad_banner_click", jsonObject);
            } catch (Exception e) {
                LogUtil.e(AnalyticsManager.TAG, e);
            }

            // Both views are hidden first; if no ad is ready, cacheFyberRV shows them again when a
            // new ad has loaded.
            mBinding.emptyContainer.setVisibility(View.GONE);
            mBinding.loadingAnimation.setVisibility(View.GONE);

            if (AdManager.getInstance().hasReadyRewardAd("YOUR_REWARDED_AD_UNIT_ID")) {
                showAds();
            } else {
                cacheFyberRV();
            }
        });

        EventBus2.getDefault().register(this, "token_get_fyber_config_end", () -> {
            // Marks the config as loaded so later resumes also call checkFyberAd.
            isUpdate = true;
            checkFyberAd();
        });

        // Every result refreshes the row's friend status. Only uids waiting in the auto-charge map
        // also refresh gold, report success or, on failure with gold below the charge price, show
        // a toast and the shop dialog. The uid is then removed.
        EventBus2.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, addFriendResultEvent -> {
            // Both the main list and the greet list react to add-friend results.
            IMUser imUser = mWaitingAddFriendAutoCharge.get(addFriendResultEvent.getUid());
            if (imUser != null) {
                if (addFriendResultEvent.isSuccess()) {
                    EventBus2.getDefault().sendNoMsg("token_charge_chat_success");
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                } else {
                    EventBus2.getDefault().sendNoMsg("token_get_user_gold");
                    // Example: gold 20 with a charge price of 30 shows the not-enough toast and
                    // the shop; gold 40 only refreshes the balance.
                    if (mViewModel.getGold() < mViewModel.getChargeChatPrice()) {
                        ToastUtil.showShort(getString(R.string.charge_pop_not_enough));
                        if (mShopDialog == null) {
                            mShopDialog = ShopDialog.create(10, 2, pageNode);
                            mShopDialog.setOnDisMissListener(dialog -> mShopDialog = null);
                        }
                        mShopDialog.show(getFragmentManager());
                    }
                }
                mWaitingAddFriendAutoCharge.remove(addFriendResultEvent.getUid());
            }
            mBinding.conversationList.notifyFriendStatusChanged(addFriendResultEvent.getUid(), addFriendResultEvent.getFriendStatus());
        });
    }

    private void checkFyberAd() {
        int fyberState;
        // The greet list and VIP users never show this ad entry.
        if (greetList || isVip) {
            return;
        }

        fyberState = mViewModel.showFyberIcon();
        // State 1000 reveals the container and the comment icon; state 1001 caches a rewarded
        // video while the local play count is below its maximum (2 of 3 caches) and hides both
        // views once the maximum is reached (3 of 3). Other states change nothing.
        if (fyberState == 1000) {
            mBinding.emptyContainer.setVisibility(View.VISIBLE);
            mBinding.commentIcon.setVisibility(View.VISIBLE);
        }

        if (fyberState == 1001) {
            if (LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                cacheFyberRV();
            } else {
                mBinding.emptyContainer.setVisibility(View.GONE);
                mBinding.loadingAnimation.setVisibility(View.GONE);
            }
        }
    }

    private void cacheFyberRV() {
        // Nothing happens unless the ad loader reports type 2 ready to load.
        if (AdLoader.get().isPrepareLoadAds(2)) {
            // With no ready ad the entry stays hidden while caching, and onLoaded reveals it and
            // logs the show; a ready ad is logged and revealed immediately.
            if (!AdManager.getInstance().hasReadyRewardAd("YOUR_REWARDED_AD_UNIT_ID")) {

                mBinding.emptyContainer.setVisibility(View.GONE);
                mBinding.loadingAnimation.setVisibility(View.GONE);
                AdManager.getInstance().cacheRewardAd("YOUR_REWARDED_AD_UNIT_ID", new AdCallback() {

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("from", String.valueOf(2));
                            AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", jsonObject);
                        } catch (Exception e) {
                            LogUtil.e(AnalyticsManager.TAG, e);
                        }

                        mBinding.emptyContainer.setVisibility(View.VISIBLE);
                        mBinding.loadingAnimation.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError() {
                        // On error or failure the entry stays hidden, as set before caching
                        // started.
                        super.onError();
                    }

                    @Override
                    public void onFailed(boolean needMopub) {
                        super.onFailed(needMopub);
                    }
                });
            } else {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", String.valueOf(2));
                    AnalyticsManager.getInstance().sendEvent("rv_ad_banner_show", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }

                mBinding.emptyContainer.setVisibility(View.VISIBLE);
                mBinding.loadingAnimation.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startFriendPage() {
        startContainerActivity(FriendsFragment.class.getCanonicalName());
    }

    private void showNotifyGuideDialog() {
        // The view model decides whether the dialog is due; the show time is stored after queueing
        // so it can be checked later.
        if (!mViewModel.checkNotifyDialogGuide()) {
            return;
        }

        BaseDialogFragment dialog = NotifyGuideDialog.create(pageNode);
        // Confirming the dialog marks a trip to settings, and the next onResume reports its
        // outcome.
        dialog.setDialogConfirmListener(dialog1 -> isOpenSettings = true);
        // Queued through WindowManager2 with priority 100 rather than shown directly, so other
        // queued windows set the order and the next one can open automatically.
        DialogWindow window = new DialogWindow.Builder()
                .priority(100)
                .window(dialog)
                .setCanShow(true)
                .setAutoShowNext(true)
                .setWindowName("NotifyGuideDialog")
                .build();

        WindowManager2.getInstance().showWindow(mActivity, getFragmentManager(), window);

        // 记录显示时间
        LocalDataSourceImpl.getInstance().setLastGuideNotifyTime(ServerClock.get().getRealTime());
        try {
            AnalyticsManager.getInstance().sendEvent("home_im_access_popup_show");
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    private void startVisitorsPage() {
        // Opening the visitor list clears stored visitors and the badge; updateVisitorCount then
        // sends a count of 0 on the bus.
        startContainerActivity(VisitorListFragment.class.getCanonicalName());
        mViewModel.deleteVisitors();
        currentVisitorCount = 0;
        updateVisitorCount();
    }

    private void showFyberGuide() {
        // Once the icon has been clicked the guide is never built again.
        if (mViewModel.hasClickFyberGuide()) {
            return;
        }

        if (mFyberGuide == null) {
            mFyberGuide = new NoviceGuide.Builder(getActivity())
                    .focusView(mBinding.commentIcon)
                    .setRadius(1000f)
                    .setRelyActivity(getActivity(), R.id.root)
                    .setBgColor(Color.TRANSPARENT)
                    .setClickable(false)
                    .setLayout(R.layout.layout_mask_message_guide, (guide, view) -> {
                        View icon = view.findViewById(R.id.icon);
                        // The icon moves between 0 and 8 dp, 600 ms each way, reversing forever
                        // until the guide is dismissed.
                        mFyberGuideAnimator = ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0.0F, DensityUtil.dp2px(8.0F));
                        mFyberGuideAnimator.setDuration(600);
                        mFyberGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                        mFyberGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        mFyberGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);

                        View flyMan = view.findViewById(R.id.hole);
                        // The cast requires the hole's parent to be a ConstraintLayout; any other
                        // parent would throw ClassCastException.
                        ViewGroup.MarginLayoutParams flyManParams = (ConstraintLayout.LayoutParams) flyMan.getLayoutParams();
                        Rect rect = new Rect();
                        // The hole copies the comment icon's on-screen top, width and height so it
                        // sits over the icon.
                        mBinding.commentIcon.getGlobalVisibleRect(rect);
                        flyManParams.topMargin = rect.top;
                        flyManParams.width = mBinding.commentIcon.getWidth();
                        flyManParams.height = mBinding.commentIcon.getHeight();

                        // Tapping the hole or the icon closes the guide, forwards the tap to the
                        // real comment icon and records the click.
                        View.OnClickListener dismissListener = v -> {
                            guide.dismiss();
                            mBinding.commentIcon.performClick();
                            mViewModel.setClickFyberIcon(true);
                        };
                        flyMan.setOnClickListener(dismissListener);
                        icon.setOnClickListener(dismissListener);
                        mFyberGuideAnimator.start();
                        mFyberGuide.setVisibility(View.VISIBLE);
                    })
                    .setDismissCallBack(() -> {
                        // The dismiss callback stops the infinite animator when the guide closes.
                        if (mFyberGuideAnimator != null) {
                            mFyberGuideAnimator.cancel();
                        }
                    })
                    .build();
            mFyberGuide.show();
        }
    }

    private void hideRewardHeader() {
    }

    private void showRewardHeader() {
        if (!greetList && !isVip && !AdManager.getInstance().hasReadyRewardAd("YOUR_REWARDED_AD_UNIT_ID")) {
        }
    }

    private void checkLocalBannerData() {
        // With no cached banner data, initBannerData runs when "token_banner_update" arrives;
        // otherwise it runs now.
        if (null == LocalDataSourceImpl.getInstance().getBannerData()) {
            EventBus2.getDefault().register(this, "token_banner_update", () -> initBannerData());
        } else {
            initBannerData();
        }
    }

    private void initBannerData() {
        ArrayList<BannerResponse.Data> bannerData = BannerDataManager.getInstance().getBannerData(1);
        // An empty list leaves the banner row as it was; otherwise the row appears, animated when
        // it is already attached to a parent.
        if (bannerData.size() > 0) {
            initBanner(bannerData);
            mCommonBannerBinding.getRoot().setVisibility(View.VISIBLE);
            if (mCommonBannerBinding.getRoot().getParent() != null) {
                TransitionManager.beginDelayedTransition((ViewGroup) mCommonBannerBinding.getRoot().getParent());
            }
            funBannerClose();
        }
    }

    private void initBanner(ArrayList<BannerResponse.Data> bannerData) {

        // Auto-loop only with two or more banners; a single banner stays still.
        mCommonBannerBinding.banner.isAutoLoop(bannerData.size() > 1);
        CommonBannerAdapter commonBannerAdapter = new CommonBannerAdapter(getActivity(), bannerData);
        commonBannerAdapter.setOnBannerListener((data, position) -> {
            // Throttled; the click is logged and then the banner's jump link and title go to
            // DeepLinkHandler.
            if (ClickThrottle.isCanClick()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("banner_id", String.valueOf(data.getId()));
                    jsonObject.put("from", String.valueOf(data.getLocation()));
                    jsonObject.put("h5_url", data.getJumpLink());
                    AnalyticsManager.getInstance().sendEvent("banner_click", jsonObject);
                    DeepLinkHandler.get().handleMessage(mActivity, data.getJumpLink(), data.getTitle());
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
            }
        });
        mCommonBannerBinding.banner.setIndicator(mCommonBannerBinding.indicator, false);
        mCommonBannerBinding.banner.setAdapter(commonBannerAdapter);
        try {
            // Example: banners with ids 7 and 9 log banner_id_list ["7","9"] with the first
            // banner's location as "from"; the caller ensures the list is not empty.
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < bannerData.size(); i++) {
                ids.add(String.valueOf(bannerData.get(i).getId()));
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("banner_id_list", ids);
            jsonObject.put("from", bannerData.get(0).getLocation());
            AnalyticsManager.getInstance().sendEvent("banner_show", jsonObject);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    private void funBannerClose() {
        // The close button is hidden when the config value is 0; a banner closed before under key
        // "1" stays hidden.
        if (mViewModel.getUserConfig().getCheckBannerCloseStatus() == 0) {
            mCommonBannerBinding.closeButton.setVisibility(View.GONE);
        } else {
            mCommonBannerBinding.closeButton.setVisibility(View.VISIBLE);
        }

        if (mViewModel.getBannerCloseStatus("1")) {
            mCommonBannerBinding.bannerContainer.setVisibility(View.GONE);
        }

        mCommonBannerBinding.closeButton.setOnClickListener(view -> {
            // Closing stores key "1" as closed, so funBannerClose hides the banner again the next
            // time it runs.
            Map<String, Boolean> param = new HashMap<>();
            param.put("1", true);
            mViewModel.saveBannerCloseStatus(param);
            mCommonBannerBinding.bannerContainer.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("from", 1);
                AnalyticsManager.getInstance().sendEvent("banner_close_click", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    private boolean resetNormalMode() {
        // Returns true only when edit mode was actually left, which lets back presses be consumed.
        if (mBinding.conversationList.isEditMode()) {
            mBinding.conversationList.setEditMode(false);
            return true;
        }
        return false;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.conversationClickLiveData.observe(this, f -> {
            // Official conversations open the official page; all others open the chat, passing
            // source 4 for the greet list or 3 for the main list and whether the row had unread
            // messages.
            if (f != null) {
                if (f.item.convType == ConvType.OFFICIAL) {
                    OfficialMessageActivity.startOfficialActivity(getContext(), f.item.uid, "0", "0");
                    CardEventTracker.systemMessageTabClickEvent("0");
                } else {
                    try {
                        long toUid = f.user.getUid();
                        ActionTracker.getInstance().sendEvent("click_im_conversation", toUid);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }

                    IMChatActivity.startFromConv(getActivity(), f.item.uid, f.user,
                            greetList ? 4 : 3,
                            pageNode, f.item.unreadCount > 0);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("button", 1);
                        jsonObject.put("to_uid", f.item.uid);
                        jsonObject.put("to_userType", String.valueOf(f.user.getUserType()));
                        AnalyticsManager.getInstance().sendEvent("im_item_click", jsonObject);
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                }
                // Rows that show a friend status are refreshed after the tap.
                if (f.item.showFriendStatus) {
                    mBinding.conversationList.notifyFriendStatusChanged(f.item.uid, f.item.friendStatus);
                }
            }
        });

        mViewModel.removeConversationLiveData.observe(this,
                aLong -> mBinding.conversationList.delete(aLong));

        mViewModel.getVipLiveResult().observe(this,
                vipStatusResponse -> onVipStatusChanged(vipStatusResponse != null
                        && vipStatusResponse.getIsVip() == 1));

        //领取钻石奖励的请求结果
        mViewModel.diamondRewardResultLiveData.observe(this, num -> {
            // 0 shows the reward toast, a positive value preloads the next reward ad, and negative
            // values are ignored.
            if (num >= 0) {
                if (num == 0) {
                    ToastUtil.showShort(VideoChatApp.get(), R.string.reward_toast);
                } else {
                    //重新加载激励视频
                    preloadDiamondRewardAd();
                }
            }
        });

        // observeForever is not tied to a lifecycle, so onDestroyView removes this observer by
        // reference.
        mViewModel.diamondRewardLiveData.observeForever(mDiamondRewardObserver);

        EventBus2.getDefault().register(this, VideoCallTimeVerifiedCovnEvent.class, VideoCallTimeVerifiedCovnEvent.class,
                videoCallTimeVerifiedCovnEvent -> {
                    if (videoCallTimeVerifiedCovnEvent != null) {
                        // Replaces the matching video-call conversation with the verified version
                        // from the event.
                        mBinding.conversationList.updateVideoCallConv(videoCallTimeVerifiedCovnEvent.imConversation);
                    }
                });

        mViewModel.closeFriendCountLiveData.observe(this, aInt -> {
            // Only positive counts are written; 0 leaves the previous text in place.
            if (aInt > 0) {
                mCloseFriendBinding.countText.setText(String.valueOf(aInt));
            }
        });

        // Bound to the view lifecycle, so the observer goes away with the view.
        mViewModel.closeFriendListLiveData.observe(getViewLifecycleOwner(), new Observer<List<CloseFriendItemRespResult>>() {
            @Override
            public void onChanged(List<CloseFriendItemRespResult> r) {
                if (r != null) {
                    mBinding.conversationList.setIntimacyList(r);
                }
            }
        });
        EventBus2.getDefault().register(this, ImageBurnedEvent.class, ImageBurnedEvent.class, imageBurnedEvent -> {
            if (imageBurnedEvent != null) {
                if (imageBurnedEvent.message != null) {
                    // Only events that carry a message trigger a refresh of that conversation.
                    mBinding.conversationList.refreshImageBurned(imageBurnedEvent.message.convId);
                }
            }
        });

        // Both show and hide events re-read the current state through checkAdVipFree, so the order
        // of events does not matter.
        EventBus2.getDefault().register(this, "token_show_ads_vip_entry", ()->{
            checkAdVipFree();
        });

        EventBus2.getDefault().register(this, "token_hide_ads_vip_entry", ()->{
            checkAdVipFree();
        });

        mViewModel.visitorLiveData.observe(this, r -> {
            // While the visitor feature is off, visitor data is ignored.
            if (mViewModel.isVisitorOpen()) {
                 updateVisitors(r);
            } else {
                return;
            }
        });

        EventBus2.getDefault().register(this, ImEvent.class, ImEvent.class, imEvent -> {
            // With the feature on, any IM event that carries data triggers a new visitor fetch.
            if (mViewModel.isVisitorOpen()) {
                if (imEvent != null && imEvent.data != null) {
                    mViewModel.fetchVisitors();
                }
            }
        });
    }

    private void checkDiamondExpire() {
        // A reward header that is still visible with no ready ad is hidden, and the view model is
        // asked to check the preload again.
        if (!greetList && !isVip) {
            if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE && !AdManager.getInstance().hasReadyRewardAd("YOUR_REWARDED_AD_UNIT_ID")) {
                mRewardBinding.getRoot().setVisibility(View.GONE);
                mViewModel.checkPreloadRewardDiamond();
            }
        }

    }

    private void preloadDiamondRewardAd() {
        // Skipped for the greet list and for VIP users.
        if (greetList) {
            return;
        }

        if (isVip) {
            return;
        }

        // Before the SDK reports ready, the call is parked and sdkInitReceiver retries it.
        if (!AdSdkInitChecker.isSdkInitialized()) {
            mPendingDiamondReward = () -> preloadDiamondRewardAd();
            return;
        }

        // Either path ends by showing the header and offering the floating notification: at once
        // if an ad is ready, otherwise after the cache loads.
        if (!AdManager.getInstance().hasReadyRewardAd("YOUR_REWARDED_AD_UNIT_ID")) {
            hideRewardHeader();
            AdManager.getInstance().cacheRewardAd("YOUR_REWARDED_AD_UNIT_ID", new AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showRewardHeader();
                    checkShowFloatNotify();
                }
            });
        } else {
            showRewardHeader();
            checkShowFloatNotify();
        }
    }

    private void showDiamondRewardAd() {
        Activity activity = getActivity();
        // No host activity means there is nowhere to show the ad.
        if (activity == null) {
            return;
        }

        AdManager.getInstance().showRewardAd("YOUR_REWARDED_AD_UNIT_ID", new AdCallback() {

            @Override
            public void onShow() {
                super.onShow();
                hideRewardHeader();
                // The counter goes up when the ad shows and down when it closes, and only the
                // close sends the reward request.
                AdCounter.getInstance().rewardAdIncrease();
            }

            @Override
            public void onClosed() {
                AdCounter.getInstance().rewardAdDecrease();
                mViewModel.sendDiamondRewardSuccess();
            }
        }, false);

        // After 500 ms a header that is still visible is hidden, even if the ad never started.
        mBinding.getRoot().postDelayed(() -> {
            if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE) {
                hideRewardHeader();
            }
        }, 500);
    }

    @Override
    public Class<MessageViewModel> onBindViewModel() {
        return MessageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    private void registerBroadcast() {
        // Paired with unRegisterBroadcast in onDestroyView; both go through getContext, which
        // assumes the fragment is attached.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.common.ads.SDK_INIT");
        getContext().registerReceiver(sdkInitReceiver, intentFilter);
    }

    private void unRegisterBroadcast() {
        getContext().unregisterReceiver(sdkInitReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The VIP observers and the forever observer are removed here because the next view would
        // add them again.
        mViewModel.getVipLiveResult().removeObservers(this);
        mViewModel.diamondRewardLiveData.removeObserver(mDiamondRewardObserver);

        unRegisterBroadcast();
        // Releases what onViewCreated set up with ScreenDetector.initialize.
        ScreenDetector.releaseDetector();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenDetector.initialize(getActivity());
    }

    private void setCloseFriend() {
        // Opens the close-friend list with mode 1.
        mCloseFriendBinding.entry.setOnClickListener(view ->
                CloseFriendsActivity.create(mActivity, 1)
        );
    }

    private void setNotifyGuideView() {
        // The prompt exists only in the main list and only when the view model says the guide is
        // due.
        if (greetList) {
            return;
        }

        if (!mViewModel.checkNotifyGuide()) {
            return;
        }

        mNotifyBinding = ConversationNofityBinding.inflate(getLayoutInflater());
        // Closing turns off the notify float, removes the header row, drops the binding and logs
        // action "0".
        mNotifyBinding.closeButton.setOnClickListener(view -> {
            NotifyFloatManager.get().disableConversationNotifyFloat();
            mBinding.conversationList.removeHeaderView(mNotifyBinding.getRoot());
            mNotifyBinding = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "0");
                jsonObject.put("action", "0");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });

        mNotifyBinding.getRoot().setOnClickListener(view -> {
            // Tapping opens the system push settings and marks the visit so the next resume can
            // report the result.
            mOpenNotifyGuide = true;
            NotificationPermission.openPush(getActivity());
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "0");
                jsonObject.put("action", "1");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
    }

    private void refreshNotifyGuide() {
        if (mNotifyBinding == null) {
            return;
        }

        // Reports the permission state once after a visit to settings that started from the
        // prompt.
        if (mOpenNotifyGuide) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "0");
                jsonObject.put("result", NotificationPermission.isNotificationEnabled(getContext()) ? "1" : "0");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_result", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }

        }

        // Enabled notifications hide the prompt; otherwise the show event is logged only when the
        // row changes to visible, which avoids a duplicate log on every resume.
        if (NotificationPermission.isNotificationEnabled(getActivity())) {
            mNotifyBinding.getRoot().setVisibility(View.GONE);
        } else {
            if (mNotifyBinding.getRoot().getVisibility() != View.VISIBLE) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "0");
                    AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_show", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }

            mNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        }

        // Cleared on every call so a result is reported once per settings visit.
        mOpenNotifyGuide = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus2.getDefault().send(new RefreshEvent(""), RefreshEvent.class);
        NotifyCountManager.removeCount(getContext());
        boolean isShowIntimacy = mViewModel.isShowIntimacy();
        // The status spacer shows only when the intimacy entry is configured on ("1") but the view
        // model says intimacy is not shown.
        if (!isShowIntimacy && TextUtils.equals(mViewModel.getUserConfig().getAnchorShowIntimacyEnter(), "1")) {
            mBinding.statusBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.statusBar.setVisibility(View.GONE);
        }
        // Posted so the status-bar styling runs after the view is laid out, and only while an
        // activity is attached.
        mBinding.getRoot().post(() -> {
            if (null != getActivity()) {
                ImmersionBar.with(this).statusBarDarkFont(true).init();
            }
        });

        mBinding.conversationList.notifyGreet();
        // Sets the current chatting id to -1 now that the list is in front.
        ChatStateManager.getInstance().setCurrentChattingId(-1L);
        checkRefreshAd();
        mBinding.conversationList.subscribeOnlineStatus();
        refreshNotifyGuide();
        checkDiamondExpire();
        int fyberState = mViewModel.showFyberIcon();
        // The guide is offered only in the main list and only for state 1000.
        if (!greetList && fyberState == 1000) {
            showFyberGuide();
        }
        if (!greetList) {
            AnalyticsManager.getInstance().sendEvent("home_chat_show");
            if (mCommonBannerBinding.bannerContainer.getVisibility() == View.VISIBLE) {
                mCommonBannerBinding.banner.start();
            }
        }
        DiscoverPageState.setIsShowMessagePage(true);

        if (isUpdate) {
            checkFyberAd();
        }

        // Added here and removed in onPause, so the page is registered only while resumed.
        ShieldPageManager.getInstance().addShieldPage("app://app.example/im");

        if (isOpenSettings) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "1");
                jsonObject.put("result", NotificationPermission.isNotificationEnabled(getContext()) ? "1" : "0");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_result", jsonObject);
            } catch (Exception e) {
                LogUtil.e(e);
            }
            isOpenSettings = false;
        }

        // When the conversation guide is enabled, the check waits 1 s and shows the notify dialog
        // only if the fragment is still resumed and checkConversationGuide returns false;
        // otherwise the main list shows the dialog at once.
        if (!greetList && GuideManager.getInstance().isGuideEnable(3, 2)) {
            TaskExecutor.runOnUIThread(() -> {
                if (isResumed()) {
                    if (!mBinding.conversationList.checkConversationGuide()) {
                        showNotifyGuideDialog();
                    }
                }
            }, 1000);
            LogUtil.i(TAG, "need show conversation guide");
        } else {
            if (!greetList) {
                showNotifyGuideDialog();
            }
        }

        if (mViewModel.isVisitorOpen()) {
            AnalyticsManager.getInstance().sendEvent("visitor_show");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page ends edit mode and the online-status subscription, mirroring onResume.
        resetNormalMode();
        mBinding.conversationList.unSubscribeOnlineStatus();
        if (!greetList && mCommonBannerBinding.bannerContainer.getVisibility() == View.VISIBLE) {
            mCommonBannerBinding.banner.stop();
        }
        DiscoverPageState.setIsShowMessagePage(false);
        // A banner that has been shown is dropped from the cache and its status reset, so the next
        // resume loads a new one.
        if (mBannerAdStatus.shown) {
            mBannerAdStatus.reset();
            AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID", 1);
        }

        ShieldPageManager.getInstance().removeShieldPage("app://app.example/im");
    }

    /**
     * 根据页面状态自动刷新banner广告
     */
    private void loadBannerAds() {
        // Skipped for VIP users and the greet list; before the SDK is ready, the call is parked
        // for sdkInitReceiver.
        if (isVip || greetList) {
            return;
        }

        if (!AdSdkInitChecker.isSdkInitialized()) {
            mPendingBannerAds = () -> loadBannerAds();
            return;
        }

        // A message ad style of 0 disables the banner entirely.
        if (LocalDataSourceImpl.getInstance().getUserConfig().getMessageAdStyle() == 0) {
            return;
        }

        // A cached banner is shown at once; otherwise the cache callback shows it once loaded.
        if (AdManager.getInstance().hasNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID")) {
            showBannerAds();
        } else {
            AdManager.getInstance().cacheNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 1, new AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showBannerAds();
                }

                @Override
                public void onShow() {
                    mBannerAdStatus.shown = true;
                }
            });
        }
    }


    @Override
    public void onViewModeChanged(boolean viewMode) {
        if (viewMode) {
            // Edit mode swaps the tab layout for the badge layout; INVISIBLE keeps each one's
            // space reserved while hidden.
            mBinding.tabLayout.setVisibility(View.INVISIBLE);
            mBinding.badgeLayout.setVisibility(View.VISIBLE);
        } else {
            mBinding.tabLayout.setVisibility(View.VISIBLE);
            mBinding.badgeLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void onVipStatusChanged(boolean vip) {
        isVip = vip;
        // VIP hides the banner and both ad entries. For a non-VIP user a banner that already has
        // child views is left alone; otherwise the container is shown and loading starts.
        if (vip) {
            mBinding.bannerAd.setVisibility(View.GONE);
            if (mBinding.loadingAnimation.getVisibility() == View.VISIBLE) {
                mBinding.loadingAnimation.setVisibility(View.GONE);
            }
            if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE) {
                mRewardBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            if (mBinding.bannerAd.getChildCount() > 0) {
                return;
            }
            mBinding.bannerAd.setVisibility(View.VISIBLE);
            loadBannerAds();
        }
    }

    private void showBannerAds() {
        // Only a resumed fragment shows the banner, so a load that finishes in the background
        // leaves it cached.
        if (!isResumed()) {
            return;
        }
        if (LocalDataSourceImpl.getInstance().getUserConfig().getMessageAdStyle() == 0) {
            return;
        }

        AdManager.getInstance().showNativeBannerAd("YOUR_NATIVE_BANNER_AD_UNIT_ID", 1, mBinding.bannerAd, new AdCallback() {

            @Override
            public void onLoaded() {
                mBannerAdStatus.loading = false;
            }

            @Override
            public void onShow() {
                // The ad container becomes visible only after the SDK reports the banner shown.
                mBannerAdStatus.shown = true;
                mBinding.adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {
                mBannerAdStatus.adClicked = true;
            }

            @Override
            public void onFailed(boolean z) {
                mBannerAdStatus.loading = false;
            }
        });
    }

    private void showAds() {
        // A failed show ends with the reward toast; the show and close callbacks adjust the ad
        // counter as a pair.
        AdManager.getInstance().showRewardAd("YOUR_REWARDED_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onFailed(boolean needMopub) {
                super.onFailed(needMopub);
                ToastUtil.showShort(VideoChatApp.get(), R.string.reward_toast);
            }

            @Override
            public void onShow() {
                super.onShow();
                AdCounter.getInstance().rewardAdIncrease();
            }

            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("from", String.valueOf(2));
                    AnalyticsManager.getInstance().sendEvent("rv_ad_video_play_camplete", jsonObject);
                } catch (Exception e) {
                    LogUtil.e(AnalyticsManager.TAG, e);
                }
                AdCounter.getInstance().rewardAdDecrease();
                // After closing, FyberAdEvent(2) goes out and the next rewarded video is cached
                // right away.
                EventBus2.getDefault().send(new FyberAdEvent(2), FyberAdEvent.class);
                cacheFyberRV();
            }
        }, false);
    }

    @Override
    public void refreshBannerAd() {
        // The status is reset first so the old shown flag does not carry over to the new banner.
        mBannerAdStatus.reset();
        loadBannerAds();
    }

    public void startMediaCall(ConversationItem item) {
        TaskExecutor.execute(new BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                // The user is looked up off the main thread; a null user or a failure is logged
                // and no call starts.
                return IMUserManager.getInstance().queryUser(item.uid);
            }

            @Override
            public void onSuccess(IMUser imUser) {
                if (imUser != null) {
                    startMediaCall(imUser);
                } else {
                    AppLog.w(TAG, "invalid user(user is null)");
                }
            }

            @Override
            public void onFail(Throwable ignore) {
                super.onFail(ignore);
                AppLog.w(TAG, "query user fail:" + ignore);
            }
        });
    }

    private final Observer<AdRewardResponse> mDiamondRewardObserver = response -> {
        // Null responses are skipped. The dialog opens on the top activity when it is a
        // FragmentActivity, otherwise a transparent dialog activity is started.
        if (response == null) {
            return;
        }

        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity instanceof FragmentActivity) {
            BaseDialogFragment dialog = DialogRewardDiamondDialog.create(response, pageNode);
            dialog.setTransparent(true);

            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "DialogRewardDiamondDialog");
        } else {
            TransparentDialogActivity.start(activity, 2, 0, "-1", pageNode);
        }
    };

    private void startMediaCall(IMUser imUser) {
        IMLiveUserWrapper imLiveUserWrapper =
                IMUserFactory.createLiveWrapperUser(imUser, ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT);
        RequestCallPriceDialog dialog =
                RequestCallPriceDialog.create(pageNode, imLiveUserWrapper, ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT, 45);
        // Once the price is known: if the view model requires confirmation, the call starts only
        // after the confirm dialog; otherwise it starts when gold covers the price. Example: price
        // 60 with 50 gold opens the shop and shows the low-gold toast.
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int pu) {
                if (mViewModel.isVideoCallConfirmPrice()) {
                    BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, 28,
                            ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT, imUser, price);
                    dialog.setDialogConfirmListener(dialog1 ->
                            startMediaCallDirect(imLiveUserWrapper, price, pu));
                    dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
                } else if (mViewModel.getGold() >= price) {
                    startMediaCallDirect(imLiveUserWrapper, price, pu);
                } else {
                    ShopDialog.create(28, 2, pageNode)
                            .show(getFragmentManager(), "ShopDialog");
                    ToastUtil.showShort(VideoChatApp.get(), R.string.charge_pop_gold_low);
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    public void startMediaCallDirect(IMLiveUserWrapper imLiveUserWrapper, int price, int pu) {
        Bundle bundle = CallFragment
                .createBundle(imLiveUserWrapper, new VideoCallTrackerInfo(45, price, pu));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Starts the activity through the SafeDK logging hook; a null intent is ignored.
     */
    public static void safeStartActivity(Activity activity, Intent intent) {
        // The marker is logged before the null check, so it is written even when no activity is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public void onSelectAllOrNot(boolean allSelected) {
        // The select-all icon shows an activated state only when every row is selected.
        mBinding.reloadIcon.setActivated(allSelected);
    }

    @Override
    public boolean isConversationListResume() {
        // Lets the list know whether this page is in front.
        return isResumed();
    }

    public static class BannerAdStatus {

        /**
         * Set by a banner click and cleared only by reset.
         */
        public boolean adClicked;

        public boolean loading;

        /**
         * Time in milliseconds of the last accepted fetch; 0 after reset, so the next fetchAd
         * passes the time check.
         */
        public long lastFetchTime;

        //广告是否曾经展示过
        public boolean shown;

        /**
         * 如果本次刷新要调用广告 SDK，更新最后刷新时间，返回true，否则返回false
         */
        public boolean fetchAd() {
            // Example: a fetch 30 s after the last one returns false, and so does one exactly 60 s
            // later because the test is <=; at 61 s it passes unless loading is still true.
            if (System.currentTimeMillis() - lastFetchTime <= 60 * 1000) {
                return false; // 本次调用时间距离能放广告的上次时间间隔小于 1min， 则忽略本次调用
            }
            if (loading) {
                return false;  // 正在进行广告拉取流程
            }
            // Setting loading blocks further fetches until a load or failure callback clears it.
            loading = true;
            lastFetchTime = System.currentTimeMillis();
            return true;
        }

        public void reset() {
            adClicked = false;
            lastFetchTime = 0L;
            loading = false;
            shown = false;
        }
    }

    private void updateVisitors(VisitorCountResponse data) {
        // Without the visitor header nothing is updated; null data hides every visitor view
        // including the badge but leaves the count unchanged.
        if (mLookMeBinding == null) {
            return;
        }

        if (data != null) {
            if (data.getVisitors() != null && data.getVisitors().size() > 0) {
                // The "more" marker appears only with two or more visitors.
                if (data.getVisitors().size() > 1) {
                    mLookMeBinding.moreVisitors.setVisibility(View.VISIBLE);
                } else {
                    mLookMeBinding.moreVisitors.setVisibility(View.GONE);
                }
                mLookMeBinding.timeText.setVisibility(View.VISIBLE);
                // Age of the first visitor in the list. Under one hour it shows as whole minutes
                // with a minimum of 1: 30 s gives 0, shown as 1; 150 s gives 2; two hours hides
                // the label.
                long time = ServerClock.get().getRealTime() - data.getVisitors().get(0).getLastViewTime();
                if (time < 1 * 60 * 60 * 1000) {
                    time = time / 1000 / 60;
                    mLookMeBinding.timeText.setText(getString(R.string.min_ago, Math.max(1, time)));
                    mLookMeBinding.timeText.setVisibility(View.VISIBLE);
                } else {
                    mLookMeBinding.timeText.setVisibility(View.GONE);
                }

                // The adapter and page transformer are set up once; later data replaces the
                // adapter's list.
                if (mVisitorAdapter == null) {
                    mVisitorAdapter = new VisitorBannerAdapter(mActivity, data.getVisitors());
                    mLookMeBinding.visitorBanner.setPageTransformer(new VisitorTransformer());
                    mLookMeBinding.visitorBanner.setAdapter(mVisitorAdapter);
                } else {
                    mVisitorAdapter.setNewData(data.getVisitors());
                }

            } else {
                mLookMeBinding.moreVisitors.setVisibility(View.GONE);
                mLookMeBinding.timeText.setVisibility(View.GONE);
            }

            // The badge uses the server's total count, not the number of visitors in the list.
            currentVisitorCount = data.getCount();
            updateVisitorCount();
        } else {
            mLookMeBinding.moreVisitors.setVisibility(View.GONE);
            mLookMeBinding.timeText.setVisibility(View.GONE);
            mLookMeBinding.countBadge.setVisibility(View.GONE);
        }
    }

    private void addVisitor(IMUser user) {
        if (mLookMeBinding == null) {
            return;
        }

        // Builds a visitor entry stamped with the current server time, so the age label shows 1
        // minute.
        VisitorResponse visitor = new VisitorResponse();
        visitor.setUid(user.getUid());
        visitor.setName(user.getNickname());
        visitor.setAvatar(user.getAvatar());
        visitor.setLastViewTime(ServerClock.get().getRealTime());
        if (mVisitorAdapter == null) {
            final List<VisitorResponse> data = new ArrayList<>();
            data.add(visitor);
            mVisitorAdapter = new VisitorBannerAdapter(mActivity, data);
            mLookMeBinding.visitorBanner.setPageTransformer(new VisitorTransformer());
            mLookMeBinding.visitorBanner.setAdapter(mVisitorAdapter);
            currentVisitorCount ++;
        } else {
            // The count goes up when a new adapter is created or when addNewData returns false.
            if (!mVisitorAdapter.addNewData(visitor)) {
                currentVisitorCount ++;
            }
        }

        if (mVisitorAdapter.getData().size() > 1) {
            mLookMeBinding.moreVisitors.setVisibility(View.VISIBLE);
        } else {
            mLookMeBinding.moreVisitors.setVisibility(View.GONE);
        }
        mLookMeBinding.timeText.setVisibility(View.VISIBLE);

        long time = ServerClock.get().getRealTime() - visitor.getLastViewTime();
        if (time < 1 * 60 * 60 * 1000) {
            time = time / 1000 / 60;
            mLookMeBinding.timeText.setText(getString(R.string.min_ago, Math.max(1, Long.valueOf(time))));
            mLookMeBinding.timeText.setVisibility(View.VISIBLE);
        } else {
            mLookMeBinding.timeText.setVisibility(View.GONE);
        }

        updateVisitorCount();
    }

    private void updateVisitorCount() {
        // Counts above 99 show "99+", and zero or below hides the badge. The bus always gets the
        // raw count, so 150 displays "99+" but sends 150.
        if (currentVisitorCount > 0) {
            mLookMeBinding.countBadge.setVisibility(View.VISIBLE);
            if (currentVisitorCount > 99) {
                mLookMeBinding.countBadge.setText("99+");
            } else {
                mLookMeBinding.countBadge.setText(String.valueOf(currentVisitorCount));
            }
        } else {
            mLookMeBinding.countBadge.setVisibility(View.GONE);
        }

        EventBus2.getDefault().send(new VisitorCountEvent(currentVisitorCount), VisitorCountEvent.class);
    }
}
