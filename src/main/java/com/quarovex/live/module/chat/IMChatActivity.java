/*
 * Runs the one-to-one chat screen. It reads the peer and conversation id from the launch intent,
 * binds them into the message list, input bar and header, and passes user actions to
 * IMChatViewModel. It then reacts to that view model's LiveData events to update the UI. Paid
 * actions (voice, pictures, gifs, calls, contact and location unlocks, gifts) are gated by VIP
 * status and by the gold balance cached in `balance`; when a gate fails, the user is sent to
 * member or shop screens. One Handler drives timed work such as the typing title flip, delayed
 * guides and the post-gift balance refresh, and onDestroy clears it. Counters raised in initData
 * and onResume are lowered in onDestroy and onPause, so those calls must stay paired.
 */
package com.quarovex.live.module.chat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.ChatType;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgBurnPicEntity;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.IMViewModel;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.eventbus.HeartMatchEvent;
import com.quarovex.live.data.eventbus.ImageBurnedEvent;
import com.quarovex.live.data.eventbus.InterstitialAdEvent;
import com.quarovex.live.data.eventbus.VideoCallTimeVerifiedEvent;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.BannerResponse;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.LanguageResponse;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.ActivityImChatBinding;
import com.quarovex.live.databinding.LayoutImFriendFloatBannerBinding;
import com.quarovex.live.databinding.LayoutImNofityGuideBinding;
import com.quarovex.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quarovex.live.module.gift.GiftQueueView;
import com.quarovex.live.module.im.widget.input.InputView;
import com.quarovex.live.module.im.widget.input.gif.GifBean;
import com.quarovex.live.module.im.widget.liveinput.emoji.Emojicon;
import com.quarovex.live.module.im.widget.message.MessageList;
import com.quarovex.live.module.main.CommonBannerAdapter;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.message.BannerAdLimitViewGroup;
import com.quarovex.live.module.message.TranslateLimitDialog;
import com.quarovex.live.module.pay.ChargeActiveAddFriendDialog;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.pay.VideoCallConfirmDialog;
import com.quarovex.live.module.pay.event.PayResultEvent;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.profile.ProfileMenuDialog;
import com.quarovex.live.module.profile.UnlockContactDialog;
import com.quarovex.live.module.profile.UnlockContactViewModel;
import com.quarovex.live.module.profile.UnlockLocationDialog;
import com.quarovex.live.module.profile.detail.IMOnlineProfileFragment;
import com.quarovex.live.module.profile.detail.ProfileFragment;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.module.shop.ShopDialog;
import com.quarovex.live.module.shop.charge.GiftSendPurchaseLimitDialog;
import com.quarovex.live.ui.widget.guide.NoviceGuide;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionTracker;
import unnamed.AdCallback;
import unnamed.AdCounter;
import unnamed.AdLimitManager;
import unnamed.AdManager;
import unnamed.AdStatus;
import unnamed.AdsVipHelper;
import unnamed.AgeUtil;
import unnamed.AnalyticsManager;
import unnamed.AnswerCallback;
import unnamed.AppLog;
import unnamed.BackgroundTask;
import unnamed.BannerDataManager;
import unnamed.BlockActionCallback;
import unnamed.CheckUtils;
import unnamed.CircleCropTransform;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.ClickActionEvent;
import unnamed.ClickThrottle;
import unnamed.Constellation;
import unnamed.ConstellationUtils;
import unnamed.Conversation;
import unnamed.ConversationConverter;
import unnamed.ConversationManager;
import unnamed.CountryUtils;
import unnamed.DeepLinkHandler;
import unnamed.DensityUtil;
import unnamed.DrawableUtil;
import unnamed.EmojiPanelListener;
import unnamed.EventBus2;
import unnamed.EventParams;
import unnamed.EventPayload;
import unnamed.FeatureSwitchManager;
import unnamed.FileUtils;
import unnamed.FriendTypeCache;
import unnamed.GiftCallback;
import unnamed.GiftPanelDialog;
import unnamed.GiftRechargeCallback;
import unnamed.GuideManager;
import unnamed.HeartMatchUtil;
import unnamed.IMDatabaseHolder;
import unnamed.IMManager;
import unnamed.IMUserManager;
import unnamed.ImageLoader;
import unnamed.InputCallback;
import unnamed.KeyboardHeightPopup;
import unnamed.LiveMessageSender;
import unnamed.LogUtil;
import unnamed.MenuCallback;
import unnamed.MessageListCallback;
import unnamed.NotificationHelper;
import unnamed.NotificationPermission;
import unnamed.ParamBuilder;
import unnamed.PayEventTracker;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import unnamed.QuestionAnswerHolder;
import unnamed.RoundingUtil;
import unnamed.ScreenUtils;
import unnamed.ShieldPageManager;
import com.gyf.immersionbar.ImmersionBar;
import unnamed.TaskExecutor;
import unnamed.TextLayoutUtils;
import unnamed.ToastUtil;
import unnamed.VoicePlayer;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

/**
 * Implements BannerAdLimitViewGroup.LimitListener so that adBannerView, wired in initView through
 * setLimitListener(this), can call refreshBannerAd to reset the shared ad state and load a new
 * native ad.
 */
public class IMChatActivity extends CommonMvvmActivity<ActivityImChatBinding, IMChatViewModel>
        implements BannerAdLimitViewGroup.LimitListener {

    /**
     * Created lazily by the force-question callback in fetchPage and null until a forced question
     * first appears, so every use checks for null first.
     */
    private QuestionAnswerHolder mQuestionAnswerHolder;
    private LayoutImNofityGuideBinding mNotifyBinding;
    private LayoutImFriendFloatBannerBinding mFriendFloatBinding;
    private ShopPayViewModel mShopViewModel;
    private UnlockContactViewModel unlockContactViewModel;
    /**
     * Entry source read from the "chatFrom" extra in fetchPage. It fills the analytics "from"
     * field, and it picks special exits: 8 triggers the heart-match events in finish, and 1002
     * sends the home-to-message token in onPause.
     */
    private int mChatFrom;
    /**
     * Read from the "push_add_friend_source" extra; when true, showChargeActiveDialog adds the
     * friend silently instead of showing the charge dialog.
     */
    private boolean pushAddFriendSource;
    /**
     * Camera output file created in takePhoto. onActivityResult reads it for request 1000, because
     * the capture intent writes to EXTRA_OUTPUT rather than returning the image; if it is still
     * null there, the result is dropped.
     */
    private File imageFilePath;
    private boolean mOpenNotifyGuide;
    /**
     * True while a title flip is scheduled. startTitleTying checks it so that repeated typing
     * signals do not post the runnable twice, and the runnable clears it just before rescheduling
     * itself.
     */
    private boolean isTyping;
    // 输入中时，标题在昵称和"正在输入"之间来回切换
    private final Runnable titleTypingRunnable = () -> {
        if (mBinding.tvTyping.getVisibility() == View.VISIBLE) {
            mBinding.titleLayout.setVisibility(View.VISIBLE);
            mBinding.tvTyping.setVisibility(View.INVISIBLE);
        } else {
            mBinding.titleLayout.setVisibility(View.INVISIBLE);
            mBinding.tvTyping.setVisibility(View.VISIBLE);
        }
        if (isTyping) {
            isTyping = false;
            startTitleTying(3000);
        }
    };
    /**
     * Formatter, Date and Calendar are reused by every currentTimeEvent instead of being built per
     * tick. timeZoneEvent sets the same zone on both the formatter and the calendar, so the
     * printed time and the hour used for the icon and am/pm agree.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final Date date = new Date();
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Set by pay() when a purchase starts. The liveUserAsset observer clears it only if the
     * balance rises while the gift panel is open, and at that point it reloads the gift page.
     */
    private boolean pendingChargeAsset = false;
    /**
     * Posted 2 s after each gift send to ask, over the event bus, for the user's gold again, so
     * the local deduction in doSendGift gets replaced by the server value.
     */
    private final Runnable pendingRefreshAsset = () -> {
        EventBus2.getDefault().sendNoMsg("token_get_user_gold");
    };
    /**
     * Local copy of the gold balance. It is set by the liveUserAsset observer, lowered right away
     * by doSendGift, and compared against gift prices before sending.
     */
    private int balance;
    /**
     * -1 until showChargeActiveDialog first adds the friend without a dialog, then 1, so the
     * silent add request is sent at most once per activity instance.
     */
    private int mWaitingUnlockWithOutDialog = -1;
    /**
     * Makes loadChatList send the "im_chat_show" analytics event only on the first load, not again
     * when onNewIntent reloads the page.
     */
    private boolean firstSendEvent = true;
    /**
     * Taken from GuideManager in initView. While the first IM page guide is still enabled, the
     * gift-bubble and online-reminder guides are suppressed so that they do not overlap it.
     */
    private boolean mFirstGuide = true;
    private ObjectAnimator mGiftGuideAnimator;
    private GiftQueueView mGiftQueueView;
    /**
     * 隐藏键盘后延时关闭时置为true，此时直接调用super.finish
     */
    private boolean forceFinish;
    private ObjectAnimator mReminderGuideAnimator;
    /**
     * Popup that reports soft-keyboard height to the input panel; initView creates it and
     * onDestroy dismisses it.
     */
    private KeyboardHeightPopup mHeightProvider;
    private int num = 0;
    /**
     * Shared ad state. The two callbacks below set `shown` and `loading`, and loadNativeAds,
     * refreshAds and refreshBannerAd read it and reset it.
     */
    private AdStatus mAdStatus = new AdStatus();
    /**
     * Used when the native ad must be fetched first. Once loading finishes it clears `loading` and
     * shows the ad at once through showNativeAds.
     */
    private AdCallback cacheListener = new AdCallback() {
        @Override
        public void onLoaded() {
            mAdStatus.loading = false;
            showNativeAds();
        }

        @Override
        public void onShow() {
            mAdStatus.shown = true;
        }
    };
    /**
     * Used when the ad is actually displayed. It marks the ad as shown, so the next pause or
     * resume cycle drops the cached ad, and it reveals adLayout.
     */
    private AdCallback adListenerAdapter = new AdCallback() {
        @Override
        public void onShow() {
            mAdStatus.shown = true;
            mBinding.adLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Set after the user denies a friend request; showAgreeFriendRequest then returns early, so
     * the agree banner cannot come back in this activity.
     */
    private boolean denyFriendRequest;
    private int currentIntimacy = -1;
    /**
     * Overlay view inside the gift guide layout. The input view's height listener repositions it
     * whenever the keyboard or panel height changes, so it stays over the gift button.
     */
    private View giftGuideViewFocus;
    /**
     * True after the gift guide opens the gift panel. showGiftPanel and sendGiftClickEvent both
     * clear it after reading it, so it covers only the next panel open or gift click.
     */
    private boolean isClickGiftFromGuide;
    /**
     * Bound to the looper of the thread that builds the activity, the main thread. All delayed
     * posts (guides, scrolling, typing flips, balance refresh) go through it, and onDestroy
     * removes them together.
     */
    private final Handler mHandler = new Handler();

    public static Intent getOpenIntent(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode) {
       return getOpenIntent(context, conversionId, user, chatFrom, pageNode, false);
    }

    /**
     * Builds the launch intent. SINGLE_TOP makes an instance already on top receive onNewIntent,
     * which calls fetchPage again with the new extras, instead of stacking a second chat screen.
     * NEW_TASK is required when the context is not an Activity, such as an application or service
     * context.
     */
    public static Intent getOpenIntent(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode, boolean pushAddFriend) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        intent.putExtra("conversionId", conversionId);
        intent.putExtra("targetUser", user);
        intent.putExtra("chatFrom", chatFrom);
        intent.putExtra("push_add_friend_source", pushAddFriend);
        return intent;
    }

    public static void start(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode) {
        start(context, conversionId, user, chatFrom, pageNode, false);
    }

    /**
     * Stores the peer in IMUserManager before launching, so the chat screen can look the user up
     * locally as soon as it opens.
     */
    public static void start(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode, boolean pushAddFriend) {
        Intent intent = getOpenIntent(context, conversionId, user, chatFrom, pageNode, pushAddFriend);
        IMUserManager.getInstance().insertOrUpdate(user);
        context.startActivity(intent);
    }

    /**
     * Same as start but adds "has_unread"; loadChatList reports it as read_status "1" or "2" in
     * the first show event. It goes through the overload without pushAddFriend, so that extra is
     * false.
     */
    public static void startFromConv(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode, boolean hasUnread) {
        Intent intent = getOpenIntent(context, conversionId, user, chatFrom, pageNode);
        intent.putExtra("has_unread", hasUnread);
        IMUserManager.getInstance().insertOrUpdate(user);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return 2131558452;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class<IMChatViewModel> onBindViewModel() {
        return IMChatViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Loads the page from the intent, then raises the push, VIP-discount and shield-page counters
     * and registers this chat URI prefix. onDestroy lowers and removes each of these, so the two
     * lists must change together.
     */
    @Override
    public void initData() {
        super.initData();
        fetchPage();
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
        ShieldPageManager.getInstance().addShieldPage("app://app.example/im/chat?uid=");
    }

    @Override
    public void initListener() {
        super.initListener();
        // When an updated IMUser is broadcast, the view model takes the new data first, and then
        // the header and message list are redrawn from it.
        EventBus2.getDefault().register(this, IMUser.class, IMUser.class, user -> {
            mViewModel.updateIMUser(user);
            setUserInfo();
            mBinding.messageList.refresh(user);
        });
        // Copies the translated text and state into the message instance the list holds, then
        // redraws only that row. Messages not in the list are ignored, and any exception is logged
        // rather than thrown.
        EventBus2.getDefault().register(this, "token_message_translate_update", IMMessage.class, message -> {
            try {
                IMMessage messageById = mBinding.messageList.getMessageById(message.msgId);
                if (messageById != null) {
                    messageById.tranlatedContent = message.tranlatedContent;
                    messageById.tranlateState = message.tranlateState;
                    mBinding.messageList.refreshItem(messageById.msgId);
                }
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
        // Closes an open forced-question card once a media call ends; it does nothing if no
        // question holder has been created yet.
        EventBus2.getDefault().register(this, "token_media_call_end_close_question", () -> {
            if (mQuestionAnswerHolder != null) {
                mQuestionAnswerHolder.closeByMediaCallEnd();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both view models come from the app-scoped provider, so their state outlives this
        // activity. Contact and location prices are fetched here, before locationEvent and
        // contactEvent read them.
        mShopViewModel = VideoChatApp.get()
                .getAppViewModelProvider()
                .get(ShopPayViewModel.class);
        unlockContactViewModel = VideoChatApp.get().getAppViewModelProvider().get(UnlockContactViewModel.class);
        unlockContactViewModel.fetchContactPrice();
        unlockContactViewModel.fetchLocationPrice();
        // The contact and location purchase observers show the same success or failure toast;
        // other LoadStatus values show nothing.
        unlockContactViewModel.buyContactStatus.observe(this, status -> {
            if (status == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(2131887104));
            } else if (status == LoadStatus.FAILURE) {
                ToastUtil.showLong(VideoChatApp.get(), getString(2131886590));
            }
        });
        unlockContactViewModel.buyLocationStatus.observe(this, status -> {
            if (status == LoadStatus.SUCCESS) {
                ToastUtil.showLong(VideoChatApp.get(), getString(2131887104));
            } else if (status == LoadStatus.FAILURE) {
                ToastUtil.showLong(VideoChatApp.get(), getString(2131886590));
            }
        });
        mViewModel.resendMessageEvent.observe(this, msgId -> mBinding.messageList.refreshItem(msgId));
        mViewModel.voiceClickEvent.observe(this, voicePlay -> new VoicePlayer(this, voicePlay.message, voicePlay.imageView).startPlayVoice());
        mViewModel.messageStatusEvent.observe(this, messageStatusEvent ->
                mBinding.messageList.onMessageStatusChanged(messageStatusEvent.msgId, messageStatusEvent.status, messageStatusEvent.progress));
        // The delete-friend state runs 0 to show loading, 1 for failure with a toast, and 2 for
        // success, which closes the chat. Any other value changes nothing.
        mViewModel.deleteFriendEvent.observe(this, deleteFriendResultState -> {
            int state = deleteFriendResultState;
            if (state == 0) {
                mBinding.loadingView.setVisibility(View.VISIBLE);
            } else if (state == 1) {
                mBinding.loadingView.setVisibility(View.GONE);
                Toast.makeText(getApplication(), "delete fail", Toast.LENGTH_SHORT).show();
            } else if (state == 2) {
                mBinding.loadingView.setVisibility(View.GONE);
                finish();
            }
        });

        // A rising balance counts as a finished top-up only when a purchase was pending, the old
        // balance was above zero, and the gift panel is open. Example: cached 50, pending, new
        // value 550 reloads the gift page and clears the flag. From a cached 0 the flag stays set.
        // The cached value and the panel balance are updated in every case.
        mViewModel.liveUserAsset.observe(this, (Integer balance) -> {
            if (balance > this.balance) {
                if (pendingChargeAsset && this.balance > 0) {
                    // 余额充值成功
                    if (mBinding.inputView.currentInputType() == InputView.IMInputType.GIFT) {
                        // 如果是礼物面板，充值后刷新
                        mBinding.inputView.showGiftPage(mViewModel.conversationId);
                        pendingChargeAsset = false;
                    }
                }
            }
            this.balance = balance;
            mBinding.inputView.setGiftBalance(balance);
        });
        // A VIP purchase refreshes the shop page in the input view, unless the activity is already
        // finishing or destroyed.
        EventBus2.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, event -> {
            if (event.isVip() && !isDestroyed() && !isFinishing()) {
                mBinding.inputView.refreshShopPage();
            }
        });
        // Hours 6 to 18 inclusive get the first icon and all other hours the second. The text is
        // 24-hour HH:mm:ss plus an am/pm suffix chosen by hour < 12. Example: 14:05:09 in the
        // peer's zone shows as "14:05:09 pm" with the first icon.
        mViewModel.currentTimeEvent.observe(this, currentTimeMillis -> {
            date.setTime(currentTimeMillis);
            calendar.setTimeInMillis(currentTimeMillis);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            if (hour >= 6 && hour <= 18) {
                mBinding.tvLocalInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231985, 0, 0, 0);
            } else {
                mBinding.tvLocalInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231986, 0, 0, 0);
            }
            if (hour < 12) {
                mBinding.tvLocalInfo.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "am"));
            } else {
                mBinding.tvLocalInfo.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "pm"));
            }
        });
        mViewModel.timeZoneEvent.observe(this, timeZone -> {
            simpleDateFormat.setTimeZone(timeZone);
            calendar.setTimeZone(timeZone);
        });
        // A tap on the message list hides the keyboard in text mode and leaves the GIF panel open.
        // Any other panel goes through resetInputType, which returns to text mode.
        mViewModel.itemAbsClickEvent.observe(this, isItemClick -> {
            if (isItemClick) {
                if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
                    mBinding.inputView.hideKeyboard();
                } else if (mBinding.inputView.currentInputType() != InputView.IMInputType.GIF) {
                    resetInputType();
                }
            }
        });
        mViewModel.clickEvent.observe(this, isItemClick -> {
            if (isItemClick) {
                mBinding.inputView.requestFocus();
            }
        });
        // Shows the translation-limit dialog; confirming opens MemberActivity with arguments 7 and
        // 4.
        mViewModel.translateLimitEvent.observe(this, showLimitDialog -> {
            if (showLimitDialog) {
                TranslateLimitDialog translateLimitDialog = new TranslateLimitDialog(pageNode);
                translateLimitDialog.setDialogConfirmListener(dialogFragment -> MemberActivity.start(this, true, 7, 4));
                translateLimitDialog.showDialog(this, getSupportFragmentManager());
            }
        });
        // Reuses the gift-shop entry with from 8 and shows the low-balance toast.
        mViewModel.insufficientBalanceEvent.observe(this, shouldRequestDiamond -> {
            if (shouldRequestDiamond) {
                showGiftShop(8);
                ToastUtil.showShort(VideoChatApp.get(), 2131886279);
            }
        });
        // Only status 1 shows the online indicator. Nothing here hides it again, so it stays
        // visible once shown.
        mViewModel.onlineStatusEvent.observe(this, status -> {
            if (status != -1 && status == 1) {
                mBinding.onlineStatus.setVisibility(View.VISIBLE);
            }
        });
        mViewModel.giftEffectPlayEvent.observe(this, giftMsg -> {
            if (giftMsg != null) {
                getIMVideoLiveGiftView().addData(giftMsg);
            }
        });

        mViewModel.reminderGuideEvent.observe(this, showReminderGuide -> showOnlineReminderGuide());
        // Friend type 2 shows the agree/deny banner. The conversation id is used as the requester
        // uid, which denyFriendRequestClick later uses to find and delete the conversation.
        mViewModel.friendStatusEvent.observe(this, info -> {
            // Type 2: the peer asked to be friends.
            if (info != null && info.friendType == 2) {
                IMChatViewModel.FriendRequestInfo request = new IMChatViewModel.FriendRequestInfo();
                request.uid = info.conversationId;
                showAgreeFriendRequest(request);
            }
        });
        mViewModel.giftRequestEvent.observe(this, this::sendGift);
        // Ignores events without a user. A missing page source defaults to 0, and startMediaCall
        // maps 1 to tracker page 1001 and anything else to 1000.
        mViewModel.mediaCallEvent.observe(this, callEvent -> {
            if (callEvent == null || callEvent.getFirst() == null) {
                return;
            }
            int pageFrom = callEvent.getSecond() != null ? callEvent.getSecond() : 0;
            try {
                ActionTracker.getInstance().sendEvent("click_videocall", callEvent.getFirst().getUid());
            } catch (Exception e) {
                LogUtil.e(e);
            }
            startMediaCall(IMUserFactory.createLiveWrapperUser(callEvent.getFirst(), ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT), pageFrom);
        });
        mViewModel.sendLimitEvent.observe(this, sendImage -> {
            if (sendImage) {
                ToastUtil.showShort(VideoChatApp.get(), 2131887004);
            }
        });
        // Gift guides are skipped while the input is blocked; otherwise the bubble appears after
        // the delay the guide itself carries.
        mViewModel.giftGuideEvent.observe(this, giftGuide -> {
            if (mBinding.inputView.currentInputType() == InputView.IMInputType.BLOCK) {
                return;
            }
            if (giftGuide != null) {
                mHandler.postDelayed(() -> showGiftGuide(giftGuide), giftGuide.getTime());
            }
        });
        mViewModel.questionTranslateEvent.observe(this, message -> {
            if (message != null && mQuestionAnswerHolder != null) {
                mQuestionAnswerHolder.updateTranslateStatus();
            }
        });
        EventBus2.getDefault().register(this, VideoCallTimeVerifiedEvent.class,VideoCallTimeVerifiedEvent.class, (event) -> {
            if (event != null) {
                final IMMessage message = event.message;
                mBinding.messageList.updateVideoCallMessage(message);
            }
        });
        EventBus2.getDefault().register(this, ImageBurnedEvent.class,ImageBurnedEvent.class, (event) -> {
            if (event != null && event.message != null) {
                final IMMessage message = event.message;
                mBinding.messageList.updateBurnImageMessage(message);
            }
        });
        // The click event "10" is sent for any non-null message. The burn viewer opens only for
        // burn-picture payloads not yet marked as burned.
        mViewModel.burnImageEvent.observe(this, message -> {
            if (message == null) {
                return;
            }
            sendIMChatClickEvent("10");
            if (!(message.extensionData instanceof MsgBurnPicEntity)) {
                return;
            }
            if (!((MsgBurnPicEntity) message.extensionData).hasBurned) {
                BurnImageActivity.start(this, message);
            }
        });
        // Upgrading to VIP lifts the non-VIP block on the input. Losing VIP is not handled here.
        mViewModel.getVipLiveData().observe(this, memberInfoResponse -> {
            if (memberInfoResponse != null) {
                if (memberInfoResponse.getIsVip() == 1) {
                    mBinding.inputView.setVip(true);
                    if (mBinding.inputView.currentInputType() == InputView.IMInputType.BLOCK) {
                        mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
                    }
                }
            }
        });
        // VIPs whose gold is strictly above the location price buy it at once (status 2). VIPs
        // without enough gold see the unlock dialog, which leads to shop page 1005 (status 3); for
        // example, gold 100 against price 100 shows the dialog. Non-VIPs go to the member page
        // (status 1). Every non-null event with a known peer also sends click event "7".
        mViewModel.locationEvent.observe(this, message -> {
            if (message == null || mViewModel.chatUser == null) {
                return;
            }
            if (mViewModel.getUserInfo().isVipUser()) {
                // check gold enough
                int amount = unlockContactViewModel.getLocationPrice();
                if (mViewModel.getGold() > amount) {
                    unlockContactViewModel.buyLocation(mViewModel.chatUser.getUid());
                    AnalyticsManager.getInstance().sendEvent("geo_location_click", ParamBuilder.newBuilder()
                            .setFrom(2)
                            .setStatus(2));
                } else {
                    BaseDialogFragment f = UnlockLocationDialog.create(pageNode, mViewModel.chatUser.getAvatar(), amount);
                    f.setDialogConfirmListener(dialogFragment -> ShopActivity.start(this, 1005, mViewModel.conversationId));
                    f.show(getSupportFragmentManager(), UnlockLocationDialog.class.getCanonicalName());
                    AnalyticsManager.getInstance().sendEvent("geo_location_click", ParamBuilder.newBuilder()
                            .setFrom(2)
                            .setStatus(3));
                }
            } else {
                MemberActivity.start(this, true, 2, 1007, mViewModel.conversationId);
                AnalyticsManager.getInstance().sendEvent("geo_location_click", ParamBuilder.newBuilder()
                        .setFrom(2)
                        .setStatus(1));
            }
            sendIMChatClickEvent("7");
        });
        // WhatsApp maps to dialog type 0, shop page 1006 and member page 1008; Snapchat maps to
        // type 1, 1007 and 1009. Other message types keep type 0 and -1 pages and send no click
        // event. The VIP and gold rules match the location flow, but use the contact price.
        mViewModel.contactEvent.observe(this, message -> {
            if (message == null) {
                return;
            }
            int page = -1;
            int page1 = -1;
            int type = 0;
            if (message.msgType == ChatType.CONTACT_WHATSAPP) {
                type = 0;
                page = 1006;
                page1 = 1008;
                sendIMChatClickEvent("6");
            } else if (message.msgType == ChatType.CONTACT_SNAPCHAT) {
                type = 1;
                page = 1007;
                page1 = 1009;
                sendIMChatClickEvent("6-1");
            }
            if (mViewModel.getUserInfo().isVipUser()) {
                int amount = unlockContactViewModel.getContactPrice();
                if (mViewModel.getGold() > amount) {
                    unlockContactViewModel.buyContact(mViewModel.chatUser.getUid());
                    AnalyticsManager.getInstance().sendEvent("contact_iinfo_click", ParamBuilder.newBuilder()
                            .setFrom(2)
                            .setStatus(2));
                } else {
                    BaseDialogFragment f = UnlockContactDialog.create(pageNode, mViewModel.chatUser.getAvatar(), amount, type);
                    int shopPage = page;
                    f.setDialogConfirmListener(dialogFragment -> ShopActivity.start(this, shopPage, mViewModel.conversationId));
                    f.show(getSupportFragmentManager(), UnlockContactDialog.class.getCanonicalName());
                    AnalyticsManager.getInstance().sendEvent("contact_iinfo_click", ParamBuilder.newBuilder()
                            .setFrom(2)
                            .setStatus(3));
                }
            } else {
                MemberActivity.start(this, true, 1, page1, mViewModel.conversationId);
                AnalyticsManager.getInstance().sendEvent("contact_iinfo_click", ParamBuilder.newBuilder()
                        .setFrom(2)
                        .setStatus(1));
            }
        });
        // Call-limit type 1 routes the VIP check with event id 1015 and any other type with 1026.
        // checkNoVip opens the member page only for non-VIP users.
        mViewModel.mediaCallLimitEvent.observe(this, type -> {
            if (type == null) {
                return;
            }
            if (type == 1) {
                checkNoVip(5, 1015);
            } else {
                checkNoVip(5, 1026);
            }
        });
        mViewModel.mediaCallTypeEvent.observe(this, type -> {
            if (type == null) {
                return;
            }
            if (type == 1) {
                sendIMChatClickEvent("1001");
            }
        });
        // Typing state 1 means the peer stopped typing, and any other non-null value means typing
        // has started.
        mViewModel.typingStateEvent.observe(this, typingState -> {
            if (typingState == null) {
                return;
            }

            updateTypingState(typingState != 1);
        });
        EventBus2.getDefault().register(this, "token_show_ads_vip_entry", () -> checkAdVipFree());
        EventBus2.getDefault().register(this, "token_hide_ads_vip_entry", () -> checkAdVipFree());
        // Shows distance only when the config value is 0: getDistance() times 0.0006214, rounded
        // half-up by RoundingUtil, goes into the formatted string. Any other config value hides
        // the label.
        mViewModel.userInfoEvent.observe(this, userInfoEntity -> {
            if (mViewModel.getUserConfig().getNearbyShowDistance() == 0) {
                mBinding.tvLocalInfo.setVisibility(View.VISIBLE);
                mBinding.tvLocalInfo.setText(DrawableUtil.resourceString(2131887957,
                        new Object[]{String.valueOf(RoundingUtil.getRoundHalfUpDouble(userInfoEntity.getDistance() * 0.0006214))}));
            } else {
                mBinding.tvLocalInfo.setVisibility(View.GONE);
            }
        });
        // A positive free-message count puts that number into the input hint; zero, a negative
        // count or no response shows the other hint.
        mViewModel.messageFreeCountEvent.observe(this, messageFreeCountResponse -> {
            if (messageFreeCountResponse != null) {
                if (messageFreeCountResponse.getResult() > 0) {
                    mBinding.inputView.setInputHint(getString(2131886664, messageFreeCountResponse.getResult()));
                } else {
                    mBinding.inputView.setInputHint(getString(2131886810));
                }
            } else {
                mBinding.inputView.setInputHint(getString(2131886810));
            }
        });
        // Opens the shop dialog with entry 1018 once the free messages are used up.
        mViewModel.freeCountExhaustedEvent.observe(this, needUnlockFreeMessage -> {
            if (needUnlockFreeMessage != null && needUnlockFreeMessage) {
                ShopDialog.create(1018, 2,
                        pageNode, mViewModel.conversationId)
                        .show(getSupportFragmentManager());
            }
        });
        // Pre-fills the input with text from the view model; empty or null strings leave the input
        // alone.
        mViewModel.messageEvent.observe(this, msg -> {
            if(!TextUtils.isEmpty(msg)) {
                mBinding.inputView.setInputText(msg);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Read before any guide is scheduled, because showGiftGuide and showOnlineReminderGuide
        // depend on this value.
        mFirstGuide = GuideManager.getInstance().isGuideEnable(3, 3);
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mBinding.statusBarView).init();
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.tvNickname.setOnClickListener(v -> startProfile(v));
        mBinding.avatarView.setOnClickListener(v -> startProfile(v));
        mBinding.tvLocalInfo.setOnClickListener(v -> startProfile(v));

        // Returning false stops recording. Non-VIPs are sent to the member page (1010). If voice
        // messages, type "1", are limited, one of two toasts is shown, depending on whether a send
        // limit is active.
        mBinding.inputView.setRecorderView(mBinding.recorderView, () -> {
            if (checkNoVip(0, 1010)) {
                return false;
            } else {
                if (mViewModel.isSendLimitByMessageType("1")) {
                    if(mViewModel.hasSendMessageLimit()) {
                        ToastUtil.showShort(VideoChatApp.get(), 2131887006);
                    } else {
                        ToastUtil.showShort(VideoChatApp.get(), 2131887005);
                    }

                    return false;
                } else {
                    return true;
                }
            }
        });
        mBinding.inputView.setInputCallback(new InputCallback() {
            @Override
            public void onSendText(String msg) {
                sendIMChatClickEvent("1001");
                if (checkNoVip(0, 1006)) {
                    try {
                        ActionTracker.getInstance().sendEvent("before_vip_sendmessage_failed", mViewModel.chatUser.getUid());
                    } catch (Exception e) {
                        LogUtil.e(e);
                    }
                } else {
                    if (CheckUtils.notEmptyString(msg)) {
                        if(mViewModel.hasSendMessageLimit()) {
                            mViewModel.sendTextMsgWithLimit(msg.trim());
                            ToastUtil.showShort(VideoChatApp.get(), 2131887004);
                        } else {
                            mViewModel.sendTextMsg(msg.trim());
                        }
                    }
                }
            }

            @Override
            public void onInputting(String inputValue) {
                // Typing signals are sent only once a real conversation id, greater than zero,
                // exists.
                if (mViewModel.conversationId > 0) {
                    LiveMessageSender.getInstance().sendTyping(mViewModel.conversationId);
                }
            }

            @Override
            public void onFocusChanged(boolean focused) {
                // The 200 ms delay gives the keyboard time to resize the layout before the list
                // scrolls to the newest message.
                if (focused) {
                    mHandler.postDelayed(() -> mBinding.messageList.scrollToLast(), 200);
                }
            }

            @Override
            public void onSpeakFinished(String name, int duration) {
                // Voice messages need VIP, a non-empty file name and a positive duration;
                // otherwise nothing is sent.
                if (checkNoVip(0, 1010)) {
                    return;
                }
                if (!TextUtils.isEmpty(name) && duration > 0) {
                    mViewModel.sendVoiceMsg(name, duration);
                }
            }
        });
        // Any exception while reading VIP status is caught and logged, so the rest of initView
        // still runs.
        try {
            mBinding.inputView.setVip(mViewModel.getUserInfo().isVipUser());
        } catch (Exception e) {
            LogUtil.e(e);
        }
        mBinding.inputView.setMenuCallback(new MenuCallback() {
            @Override
            public void onClickMenuGift() {
                sendIMChatClickEvent("1");
                showGiftPanel();
            }

            @Override
            public void onClickMenuEmoji() {
                mBinding.inputView.showEmojiPanel();
                sendIMChatClickEvent("4");
            }

            @Override
            public void onClickMenuPicture() {
                sendIMChatClickEvent("2");
                if (checkNoVip(0, 1011)) {
                    return;
                }
                SelectPictureDialog dialog = SelectPictureDialog.create(pageNode, !mViewModel.isSendLimitByMessageType("2"));
                dialog.setOnSelectedListener(new SelectPictureDialog.PictureSourceListener() {
                    @Override
                    public void onCameraSelected() {
                        if(mViewModel.isSendLimitByMessageType("2")) {
                            if (mViewModel.hasSendMessageLimit()) {
                                ToastUtil.showShort(VideoChatApp.get(), 2131887003);
                            } else {
                                ToastUtil.showShort(VideoChatApp.get(), 2131887002);
                            }
                        } else {
                            takePhoto();
                        }
                        sendIMChatClickEvent("2-1");
                    }

                    @Override
                    public void onAlbumSelected() {
                        if(mViewModel.isSendLimitByMessageType("2")) {
                            if (mViewModel.hasSendMessageLimit()) {
                                ToastUtil.showShort(VideoChatApp.get(), 2131887003);
                            } else {
                                ToastUtil.showShort(VideoChatApp.get(), 2131887002);
                            }
                        } else {
                            selectPhoto();
                        }
                        sendIMChatClickEvent("2-2");
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
            }

            @Override
            public void onClickMenuVideoCall() {
                sendIMChatClickEvent("5");
                // When the view model's strategy is enabled, the VIP gate is skipped and the call
                // is requested directly. The blocked-input video button below uses the same rule
                // with event id 1013.
                if(!mViewModel.isStrategyEnable() && checkNoVip(5, 1012)) {
                    return;
                }
                mViewModel.startMediaCall(0);
            }
        });
        mBinding.inputView.setBlockCallback(new BlockActionCallback() {
            @Override
            public void onClickBlocker() {
                try {
                    ActionTracker.getInstance().sendEvent("before_vip_sendmessage_failed", mViewModel.chatUser.getUid());
                } catch (Exception e) {
                    LogUtil.e(e);
                }
                sendIMChatClickEvent("9");
                MemberActivity.start(IMChatActivity.this, true, 0, 1019, mViewModel.conversationId);
            }

            @Override
            public void onClickVideo() {
                sendIMChatClickEvent("5-1");
                if(!mViewModel.isStrategyEnable() && checkNoVip(5, 1013)) {
                    return;
                }
                mViewModel.startMediaCall(0);
            }
        });

        mBinding.inputView.setGiftCallback(new GiftCallback() {
            @Override
            public void onClickGiftItem(int type, CommodityResponse.Data data, int page) {
                // Gift taps from the panel need VIP. sendGift then checks the cached balance and
                // routes to the shop if it is too low.
                if (checkNoVip(0, 1022)) {
                    return;
                }
                sendGift(data);
            }

            @Override
            public void onClickBalance(IMGiftShopBean payInfo) {
                // The balance item carries its ShopProductInfo in organicData; the VIP flag
                // decides which purchase tracking pay() records.
                ShopProductInfo productInfo = (ShopProductInfo) payInfo.organicData;
                pay(productInfo, false, payInfo.isVip);
            }

            @Override
            public void onClickDiscountItem(ShopProductInfo productInfo) {
                pay(productInfo, true, false);
            }

        });

        mBinding.inputView.setGiftRechargeCallback(new GiftRechargeCallback() {
            @Override
            public void onClickGiftRecharge() {
                if (checkNoVip(0, 1022)) {
                    return;
                }
                showGiftShop(8);
            }
        });

        // The input bar moves whenever the keyboard or a panel opens or closes, so a change in its
        // top edge scrolls the list to the last message.
        mBinding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (top != oldTop) { // 键盘出现后，滚动列表到底部
                mBinding.messageList.scrollToLast();
            }
        });

        mBinding.inputView.setEmojiPanel(getSupportFragmentManager(), new EmojiPanelListener() {
            @Override
            public void onSendEmoji(Emojicon emoji, int position) {
                IMChatActivity.this.addEmojiText(emoji.getEmoji());
            }

            @Override
            public void onSendGif(GifBean bean, int position) {
                if (checkNoVip(0, 1014)) {
                    return;
                }
                // GIFs need VIP and use the limited sender, with a toast, when a send limit is
                // active, mirroring onSendText.
                if(mViewModel.hasSendMessageLimit()) {
                    mViewModel.sendImageMsgWithLimit(bean);
                    ToastUtil.showShort(VideoChatApp.get(), 2131887004);
                } else {
                    mViewModel.sendImageMsg(bean);
                }
            }
        });

        mBinding.ivMenu.setOnClickListener(view -> showMenu());

        // A positive keyboard height resizes the input panel to match, and zero hides the panel.
        // Callbacks after finishing are ignored so that destroyed views are not touched.
        mHeightProvider = (new KeyboardHeightPopup(this)).init();
        mHeightProvider.setHeightListener(height -> {
            if (isFinishing() || isDestroyed()) return;
            if (height > 0) {
                mBinding.inputView.updatePanelHeight(height);
            } else {
                mBinding.inputView.hidePanel();
            }
        });
        initBanner();
        mViewModel.checkGiftGuide("2");
        mBinding.inputView.setEventDispatcher(this::sendIMChatClickEvent);
        mBinding.profileHeader.layoutProfile.setOnClickListener(this::startProfile);
        // The first IM guide is scheduled 1.5 s after setup so that the input view's gift button
        // and the second target view have been laid out.
        if (GuideManager.getInstance().isGuideEnable(3, 3)) {
            mHandler.postDelayed(() -> {
                GuideManager.getInstance().guideIMPage1(mBinding.inputView.findViewById(R.id.hall_c_menu_gift),
                        mBinding.inputView.findViewById(2131363478));
            }, 1500);
        }
        // Disabling and hiding the tip changes the list's top offset, so
        // updateMessageContentPadding runs right away.
        mBinding.ivTipClose.setOnClickListener(view -> {
            mBinding.tipLayout.setEnabled(false);
            mBinding.tipLayout.setVisibility(View.GONE);
            updateMessageContentPadding();
        });
        setMarquee();
        // The entry interstitial is checked 50 ms after setup instead of during initView.
        mHandler.postDelayed(this::checkEnterInterAd, 50);
        // The ad banner gets this activity as its limit listener plus the click limit and show
        // rate from the view model; reaching the limit calls refreshBannerAd.
        mBinding.adBannerView.setLimitListener(this);
        mBinding.adBannerView.setLimitAction(mViewModel.getImAdBannerClickLimit());
        mBinding.adBannerView.setShowRate(mViewModel.getImAdBannerClickShowRate());
        checkAdVipFree();
        mBinding.adsVipEntry.setOnClickListener(view -> {
            EventBus2.getDefault().send(new ClickActionEvent(4), ClickActionEvent.class);
        });
    }

    /**
     * Re-run whenever the show or hide token for the ads-VIP entry arrives, so the entry matches
     * AdsVipHelper at that moment.
     */
    private void checkAdVipFree() {
        if (AdsVipHelper.isShowAdsVipEntry()) {
            mBinding.adsVipEntry.setVisibility(View.VISIBLE);
        } else {
            mBinding.adsVipEntry.setVisibility(View.GONE);
        }
    }

    /**
     * Loads banners for location 2. Auto-loop is enabled only when there is more than one banner,
     * clicks are throttled and then routed through DeepLinkHandler, and one "banner_show" event
     * lists every banner id together with the first banner's location. An empty list leaves the
     * layout INVISIBLE, so it still takes up space.
     */
    private void initBanner() {
        ArrayList<BannerResponse.Data> bannerData = BannerDataManager.getInstance().getBannerData(2);
        if (bannerData.size() > 0) {
            mBinding.bannerLayout.setVisibility(View.VISIBLE);
            mBinding.banner.isAutoLoop(bannerData.size() > 1);
            funBannerClose();
            BannerAdapter bannerAdapter = new CommonBannerAdapter(this, bannerData);
            bannerAdapter.setOnBannerListener((OnBannerListener<BannerResponse.Data>) (data, position) -> {
                if (ClickThrottle.isCanClick()) {
                    try {
                        JSONObject bannerClickData = new JSONObject();
                        bannerClickData.put("banner_id", String.valueOf(data.getId()));
                        bannerClickData.put("from", String.valueOf(data.getLocation()));
                        bannerClickData.put("h5_url", data.getJumpLink());
                        AnalyticsManager.getInstance().sendEvent("banner_click", bannerClickData);
                        DeepLinkHandler.get().handleMessage(this, data.getJumpLink(), data.getTitle());
                    } catch (Exception e) {
                        LogUtil.e(AnalyticsManager.TAG, e);
                    }
                }
            });
            mBinding.banner.setIndicator(mBinding.bannerIndicator, false);
            mBinding.banner.setAdapter(bannerAdapter);
            try {
                List<String> bannerIdList = new ArrayList<>();
                for (int i = 0; i < bannerData.size(); i ++) {
                    bannerIdList.add(String.valueOf(bannerData.get(i).getId()));
                }
                JSONObject bannerShowData = new JSONObject();
                bannerShowData.put("banner_id_list", bannerIdList);
                bannerShowData.put("from", bannerData.get(0).getLocation());
                AnalyticsManager.getInstance().sendEvent("banner_show", bannerShowData);
            } catch (Exception e) {
                LogUtil.e(AnalyticsManager.TAG, e);
            }
        } else {
            mBinding.bannerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A close-status config of 0 hides the close button. If the user already closed banner "2"
     * earlier, the banner is hidden; tapping close saves that choice and hides it now.
     */
    private void funBannerClose() {
        if (mViewModel.getUserConfig().getCheckBannerCloseStatus() == 0) {
            mBinding.ivBannerClose.setVisibility(View.GONE);
        } else {
            mBinding.ivBannerClose.setVisibility(View.VISIBLE);
        }
        if (mViewModel.getBannerCloseStatus("2")) {
            mBinding.bannerLayout.setVisibility(View.GONE);
        }
        mBinding.ivBannerClose.setOnClickListener(view -> {
            Map<String, Boolean> closeStatus = new HashMap<>();
            closeStatus.put("2", Boolean.TRUE);
            mViewModel.saveBannerCloseStatus(closeStatus);
            mBinding.bannerLayout.setVisibility(View.GONE);
            try {
                JSONObject closeData = new JSONObject();
                closeData.put("from", 2);
                AnalyticsManager.getInstance().sendEvent("banner_close_click", closeData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Waits for a layout pass with a non-zero width, then removes the listener so the work runs
     * once. The text is measured at 14 dip against that width. One-line text gets two copies and
     * flipping starts, so the same line cycles; text that wraps gets one static copy.
     */
    private void setMarquee() {
        mBinding.marqueeFlipper.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    if (mBinding.marqueeFlipper.getMeasuredWidth() <= 0) return;
                    mBinding.marqueeFlipper.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    TextView tv = new TextView(getContext());
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    String text = getString(2131886993);
                    tv.setText(text);
                    int lines = TextLayoutUtils.getTextViewLines(tv, mBinding.marqueeFlipper.getMeasuredWidth());

                    TextView tv1 = (TextView) getLayoutInflater().inflate(2131558957, null, false);
                    tv1.setText(text);
                    mBinding.marqueeFlipper.addView(tv1);

                    // 单行文字时再加一份，循环滚动
                    if (lines <= 1) {
                        TextView tv2 = (TextView) getLayoutInflater().inflate(2131558957, null, false);
                        tv2.setText(text);
                        mBinding.marqueeFlipper.addView(tv2);
                        mBinding.marqueeFlipper.startFlipping();
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
        });
    }

    /**
     * When shown, the interstitial raises the VIP-discount counter, which is lowered again on
     * close, and records the enter-chat limit count and time for later frequency checks.
     */
    private void checkEnterInterAd() {
        if (mViewModel.isEnterChatPageInterstitialAdEnable()) {
            AdManager.getInstance().showInterstitialAd("YOUR_CHAT_INTERSTITIAL_AD_UNIT_ID", new AdCallback() {
                @Override
                public void onClosed() {
                    super.onClosed();
                    AdCounter.getInstance().vipDiscountDecrease();
                }

                @Override
                public void onShow() {
                    super.onShow();
                    AdCounter.getInstance().vipDiscountIncrease();
                    AdLimitManager.get().addEnterChatPageLimitCount();
                    AdLimitManager.get().updateEnterChatPageTime();
                    AnalyticsManager.getInstance().sendEvent("ad_inter_show",
                            ParamBuilder.newBuilder().setSource(1001));
                }
            });
        }
    }

    /**
     * Places a tappable bubble over the input view's gift button. Tapping the bubble sends type 1,
     * and tapping the focus area sends type 0; both dismiss the guide, stop the bounce and open
     * the gift panel flagged as coming from the guide. The view model records each showing.
     */
    private void showGiftGuide(LanguageResponse giftGuide) {
        if (mFirstGuide) {
            return;
        }
        View focus = mBinding.inputView.findViewById(R.id.hall_c_menu_gift);
        // Re-aligns the focus overlay when the input height changes, using the same bottom-margin
        // rule as the initial layout below.
        mBinding.inputView.setOnHeightChangeListener(oldKeyboardHeight -> {
            if (giftGuideViewFocus != null) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) giftGuideViewFocus.getLayoutParams();
                Rect rect = new Rect();
                Rect rect1 = new Rect();
                mBinding.rootLayout.getGlobalVisibleRect(rect);
                focus.getGlobalVisibleRect(rect1);
                layoutParams.bottomMargin = rect.bottom - rect1.bottom;
                layoutParams.width = focus.getWidth();
                layoutParams.height = focus.getHeight();
                giftGuideViewFocus.setLayoutParams(layoutParams);
            }
        });
        new NoviceGuide
                .Builder(this)
                .focusView(focus)
                .setRadius(1000)
                .setRelyActivity(this)
                .setBgColor(Color.TRANSPARENT)
                .setClickable(false)
                .setLayout(2131558935, ((guide1, itemView) -> {
                    // The arrow moves up 8 dp and back over 600 ms, forever, until a click or the
                    // dismiss callback cancels it.
                    mGiftGuideAnimator = ObjectAnimator.ofFloat(itemView.findViewById(2131362006),
                            View.TRANSLATION_Y, 0.0F, DensityUtil.dp2px(-8.0F));
                    mGiftGuideAnimator.setDuration(600);
                    mGiftGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mGiftGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mGiftGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    View focusView = itemView.findViewById(R.id.guide_focus);
                    giftGuideViewFocus = focusView;
                    View guideContent = itemView.findViewById(2131362133);
                    ImageView imageView = itemView.findViewById(R.id.iv_icon);
                    TextView tv_content = itemView.findViewById(R.id.tv_content);
                    // With no image URL the icon is hidden; otherwise the image is loaded with a
                    // circle crop, including animated WebP frames.
                    if (!TextUtils.isEmpty(giftGuide.getUrl())) {
                        ImageLoader.with(imageView).load(giftGuide.getUrl())
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(new CircleCrop()))
                                .into(imageView);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    tv_content.setText(giftGuide.getContent());
                    View.OnClickListener onClickListener = v -> {
                        guide1.dismiss();
                        mGiftGuideAnimator.cancel();
                        isClickGiftFromGuide = true;
                        showGiftPanel();
                        try {
                            JSONObject clickData = new JSONObject();
                            clickData.put("from", 0);
                            clickData.put("type", 1);
                            AnalyticsManager.getInstance().sendEvent("gift_bubble_guide_click", clickData);
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    };
                    guideContent.setOnClickListener(onClickListener);
                    imageView.setOnClickListener(onClickListener);
                    tv_content.setOnClickListener(onClickListener);
                    // The bottom margin is the distance from the root's bottom edge to the gift
                    // button's bottom edge, in screen coordinates. Example: root bottom 2200 px
                    // and button bottom 1900 px give 300 px, with the overlay sized to the button.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) focusView.getLayoutParams();
                    Rect rect = new Rect();
                    Rect rect1 = new Rect();
                    mBinding.rootLayout.getGlobalVisibleRect(rect);
                    focus.getGlobalVisibleRect(rect1);
                    layoutParams.bottomMargin = rect.bottom - rect1.bottom;
                    layoutParams.width = focus.getWidth();
                    layoutParams.height = focus.getHeight();
                    focusView.setOnClickListener(v -> {
                        guide1.dismiss();
                        mGiftGuideAnimator.cancel();
                        showGiftPanel();
                        isClickGiftFromGuide = true;
                        try {
                            JSONObject clickData = new JSONObject();
                            clickData.put("from", 0);
                            clickData.put("type", 0);
                            AnalyticsManager.getInstance().sendEvent("gift_bubble_guide_click", clickData);
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    });
                    mGiftGuideAnimator.start();
                }))
                .setDismissCallBack(() -> {
                    if (mGiftGuideAnimator != null) {
                        mGiftGuideAnimator.cancel();
                    }
                })
                .build()
                .show();
        // Recorded after the guide is shown, so the view model can limit how often the gift guide
        // appears.
        mViewModel.addShowedGiftGuide();
        try {
            JSONObject clickData = new JSONObject();
            clickData.put("from", 0);
            AnalyticsManager.getInstance().sendEvent("gift_bubble_guide_show", clickData);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Counts every showing in local storage and points the guide at the menu button. Tapping the
     * focus area opens the menu, and tapping elsewhere only dismisses the guide.
     */
    private void showOnlineReminderGuide() {
        if (mFirstGuide) {
            return;
        }
        int onlineReminderGuideCount = LocalDataSourceImpl.getInstance().getOnlineReminderGuideCount();
        LocalDataSourceImpl.getInstance().setOnlineReminderGuideCount(onlineReminderGuideCount + 1);
        new NoviceGuide
                .Builder(this)
                .focusView(mBinding.ivMenu)
                .setRadius(1000)
                .setRelyActivity(this)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(2131558979, ((guide, itemView) -> {
                    mReminderGuideAnimator = ObjectAnimator.ofFloat(itemView.findViewById(2131362006),
                            View.TRANSLATION_Y, 0.0F, DensityUtil.dp2px(8.0F));
                    mReminderGuideAnimator.setDuration(600);
                    mReminderGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    mReminderGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    mReminderGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    View focusView = itemView.findViewById(R.id.guide_focus);
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) focusView.getLayoutParams();
                    // The focus area's top margin comes from the menu button's Y position inside
                    // its parent and takes the button's size, so the bounce arrow lines up with
                    // it.
                    layoutParams.topMargin = (int) mBinding.ivMenu.getY();
                    layoutParams.width = mBinding.ivMenu.getWidth();
                    layoutParams.height = mBinding.ivMenu.getHeight();
                    focusView.setOnClickListener(v -> {
                        guide.dismiss();
                        showMenu();
                        mReminderGuideAnimator.cancel();
                    });
                    itemView.setOnClickListener(v -> guide.dismiss());
                    mReminderGuideAnimator.start();
                }))
                .setDismissCallBack(() -> {
                    if (mReminderGuideAnimator != null) {
                        mReminderGuideAnimator.cancel();
                    }
                })
                .build()
                .show();
    }

    /**
     * Config value 1 opens the gift dialog for the peer; any other value shows the inline gift
     * page. The from-guide flag is passed to the dialog and then cleared on both paths.
     */
    private void showGiftPanel() {
        if (mViewModel.getUserConfig().getGiftPanelInteraction() == 1) {
            if (mViewModel.chatUser != null) {
                GiftPanelDialog.create(mViewModel.chatUser, pageNode,
                        8, false, true, 0,
                        isClickGiftFromGuide, 3).show(getSupportFragmentManager());
            }
        } else {
            mBinding.inputView.showGiftPage(mViewModel.conversationId);
        }
        if (isClickGiftFromGuide) {
            isClickGiftFromGuide = false;
        }
    }

    /**
     * For push-sourced chats or charge type 1, the first call sends a silent add-friend request
     * with the gift ids and returns "1"; later calls return the incoming action unchanged.
     * Example: "0" becomes "1" the first time and stays "0" after. Otherwise types 2 and 3
     * override the action, and the dialog is shown with it.
     */
    private String showChargeActiveDialog(String action, IMUser chatUser, String giftSendIds) {
        if (pushAddFriendSource || mViewModel.getChargeActiveType() == 1) {
            if (mWaitingUnlockWithOutDialog <= 0) {
                mWaitingUnlockWithOutDialog = 1;
                VideoChatApp.get()
                        .getAppViewModelProvider()
                        .get(IMViewModel.class)
                        .addFriend(chatUser, 1, 0, giftSendIds);
                action = "1";
            }
        } else {
            if (mViewModel.getChargeActiveType() == 2) {
                action = "2";
            } else if (mViewModel.getChargeActiveType() == 3) {
                action = "3";
            }
            ChargeActiveAddFriendDialog.create(chatUser, pageNode, 10, mChatFrom, action, giftSendIds)
                    .show(getSupportFragmentManager(), "ChargeActiveAddFriendDialog");
        }
        return action;
    }

    /**
     * A successful charge-driven chat removes the friend float banner.
     */
    private void chargeActiveChatSuccess() {
        removeFriendFloatBanner();
    }

    /**
     * Suppressed after a denial. The "im_friend_add_show" event is sent only when the agree layout
     * was not already visible, so repeat events do not count twice. The add layout is swapped for
     * the agree layout, and the buttons get this request.
     */
    private void showAgreeFriendRequest(IMChatViewModel.FriendRequestInfo request) {
        if (denyFriendRequest) {
            return;
        }
        bindingFriendFloatBanner();
        if (mFriendFloatBinding.layoutAgree.getVisibility() != View.VISIBLE) {
            try {
                JSONObject showData = new JSONObject();
                showData.put("to_uid", String.valueOf(request.uid));
                showData.put("type", "3");
                showData.put("style", "1");
                AnalyticsManager.getInstance().sendEvent("im_friend_add_show", showData);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        mFriendFloatBinding.layoutAdd.setVisibility(View.GONE);
        mFriendFloatBinding.layoutAgree.setVisibility(View.VISIBLE);
        mFriendFloatBinding.btnAgree.setOnClickListener(v -> agreeFriendRequestClick(false, request));
        mFriendFloatBinding.btnDeny.setOnClickListener(v -> denyFriendRequestClick(false, request));
        mFriendFloatBinding.tvTitle.setText(getContext().getString(2131886815, mViewModel.chatUser.getNickname()));
    }

    /**
     * Inflates the friend banner only once, fills it with the peer's age, gender, country flag and
     * constellation, and hides the country row when no flag bitmap exists.
     */
    private void bindingFriendFloatBanner() {
        if (mFriendFloatBinding == null) {
            mFriendFloatBinding = LayoutImFriendFloatBannerBinding.inflate(getLayoutInflater(), mBinding.floatContainer, false);
            mBinding.floatContainer.setVisibility(View.VISIBLE);
            mBinding.floatContainer.addView(mFriendFloatBinding.getRoot());
            // Posted so the padding is measured after the new banner has been laid out and has a
            // real height.
            mHandler.post(this::updateMessageContentPadding);
            mFriendFloatBinding.tvAge.setText(AgeUtil.getAge(mViewModel.chatUser.getAge()));
            mFriendFloatBinding.ivGender.setImageResource(mViewModel.chatUser.getGender() == 1 ? 2131231872 : 2131232007);
            String country = mViewModel.chatUser.getCountry();
            Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
            if (countryBitmap != null) {
                mFriendFloatBinding.ivCountry.setImageBitmap(countryBitmap);
                mFriendFloatBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(getContext(), country));
            } else {
                mFriendFloatBinding.ivCountry.setVisibility(View.GONE);
                mFriendFloatBinding.tvCountry.setVisibility(View.GONE);
            }
            Constellation constellation = ConstellationUtils.date2Constellation(getContext(), mViewModel.chatUser.getAge(), null);
            if (constellation != null) {
                mFriendFloatBinding.tvConstellation.setText(constellation.getName());
                mFriendFloatBinding.ivConstellation.setImageResource(constellation.getIcon());
            }
        }
    }

    /**
     * Acts only while the banner is still attached to floatContainer. It hides the container,
     * recomputes the padding and drops the binding, so the next request inflates a fresh banner.
     */
    private void removeFriendFloatBanner() {
        if (mFriendFloatBinding != null) {
            ViewParent parent = mFriendFloatBinding.getRoot().getParent();
            if (parent == mBinding.floatContainer) {
                mBinding.floatContainer.removeView(mFriendFloatBinding.getRoot());
                mBinding.floatContainer.setVisibility(View.GONE);
                updateMessageContentPadding();
                mFriendFloatBinding = null;
            }
        }
    }

    /**
     * Accepts through the shared IMViewModel's addFriend, removes the banner, and records both the
     * analytics event and the add-from-conversation action. A missing peer skips the action, and
     * both tracking blocks log errors instead of throwing.
     */
    private void agreeFriendRequestClick(boolean isDefaultStyle, IMChatViewModel.FriendRequestInfo request) {
        VideoChatApp.get()
                .getAppViewModelProvider()
                .get(IMViewModel.class)
                .addFriend(mViewModel.chatUser, 0, 1, "0");
        removeFriendFloatBanner();
        try {
            JSONObject clickData = new JSONObject();
            clickData.put("to_uid", String.valueOf(request.uid));
            clickData.put("action", "1");
            clickData.put("style", isDefaultStyle ? "0" : "1");
            AnalyticsManager.getInstance().sendEvent("im_friend_add", clickData);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        try {
            IMUser chatUser = mViewModel.chatUser;
            if (chatUser != null) {
                ActionTracker.getInstance().sendEvent("add_friend_from_conversation", chatUser.getUid());
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Deletes the conversation, the cached user and the conversation (through the dispatcher) in
     * the background, but only if the conversation exists. Back on the UI thread it blocks future
     * banners and hides the friend header. The deny analytics event is sent right away, without
     * waiting.
     */
    private void denyFriendRequestClick(boolean isDefaultStyle, IMChatViewModel.FriendRequestInfo request) {
        TaskExecutor.execute(new BackgroundTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                Conversation conversation = ConversationManager.getInstance().queryConversationByConId(request.uid);
                if (conversation != null) {
                    ConversationManager.getInstance().delete(request.uid);
                    IMUserManager.getInstance().delete(request.uid);
                    IMManager.getInstance().getMessageDispatcher()
                            .dispatchConversationDelete(ConversationConverter.parseFromConversationPO(conversation));
                }
                return null;
            }

            @Override
            public void onSuccess(Boolean result) {
                denyFriendRequest = true;
                removeFriendFloatBanner();
                mBinding.profileHeader.layoutFriend.setVisibility(View.GONE);
            }
        });
        try {
            JSONObject clickData = new JSONObject();
            clickData.put("to_uid", String.valueOf(request.uid));
            clickData.put("action", "0");
            clickData.put("style", isDefaultStyle ? "0" : "1");
            AnalyticsManager.getInstance().sendEvent("im_friend_add", clickData);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Checks the friend-type cache in the background before loading the list. When there is no
     * conversation and the cache returns -2, a stored type other than -2 from the friend table is
     * cached. The list load and the first-show event run afterwards.
     */
    private void loadChatList(IMUser chatUser) {
        TaskExecutor.execute(new BackgroundTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                Conversation conversation = ConversationManager.getInstance().queryConversationByConId(chatUser.getUid());
                if (conversation == null && FriendTypeCache.get().getFriendType(chatUser.getUid()) == -2) {
                    int sqliteFriendType = IMDatabaseHolder.friendDao.getFriendType(chatUser.getUid());
                    if (sqliteFriendType != -2) {
                        FriendTypeCache.get().setFriendType(chatUser.getUid(), sqliteFriendType);
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {
                mBinding.messageList.loadChatList();
                if (firstSendEvent) {
                    try {
                        boolean hasUnread = getIntent().getBooleanExtra("has_unread", false);
                        JSONObject showData = new JSONObject();
                        showData.put("from", String.valueOf(mChatFrom));
                        showData.put("status", "0");
                        showData.put("ad_show", LocalDataSourceImpl.getInstance().isMessageAdEnable() ? "1" : "2");
                        showData.put("to_uid", String.valueOf(chatUser.getUid()));
                        showData.put("to_userType", String.valueOf(chatUser.getUserType()));
                        showData.put("read_status", hasUnread ? "1" : "2");
                        AnalyticsManager.getInstance().sendEvent("im_chat_show", showData);
                    }catch (Exception e) {
                        LogUtil.e(e);
                    }
                    firstSendEvent = false;
                }
            }
        });
    }

    /**
     * Called from initData and again from onNewIntent, so each call re-binds the list, input and
     * callbacks for the conversation in the current intent. Without a targetUser extra it returns
     * before touching any view.
     */
    private void fetchPage() {
        long conversionId = getIntent().getLongExtra("conversionId", 0l);
        IMUser chatUser = (IMUser) getIntent().getSerializableExtra("targetUser");
        pushAddFriendSource = getIntent().getBooleanExtra("push_add_friend_source", false);
        if (chatUser == null) {
            return;
        }
        mBinding.inputView.setIMUser(chatUser);
        mChatFrom = getIntent().getIntExtra("chatFrom", 0);
        // Registers the entry source for this conversation with the shared IMViewModel; onDestroy
        // sets it back to null.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).setConversationFrom(conversionId, String.valueOf(mChatFrom));
        mViewModel.setConversionInfo(conversionId, chatUser);
        setUserInfo();
        // Clears any system notifications for this conversation, since the user is now viewing it.
        NotificationHelper.cancelNotificationByConversation(conversionId);
        mBinding.messageList.setFrom(mChatFrom);
        mBinding.messageList.setConversationInfo(conversionId, chatUser, mBinding.inputView);
        mBinding.messageList.setGiftGuideCallback((position, data, from) -> sendGuideGift(data));
        mViewModel.getIntimacy();
        mBinding.messageList.setItemClickCallback(mViewModel.getMessageClickCallback());
        mBinding.messageList.setMessageListCallback(new MessageListCallback() {
            @Override
            public void checkSendEvent(long createTime) {
            }

            @Override
            public void showEffectGift(IMMessage message) {
                getIMVideoLiveGiftView().addData(message);
            }

            @Override
            public void onMessageReplyRoundCountIncrease() {
                mViewModel.onMessageReplyRoundCountIncrease();
            }
        });
        mBinding.messageList.setOnClickListener(v -> resetInputType());
        AnswerCallback mAnswerCallback = (IMMessage message, String info, MsgAnswerInfo answerInfo) -> {
            mViewModel.sendQuestionAnswer(message, info, answerInfo);
            sendIMChatClickEvent("8");
        };
        mBinding.messageList.setAnswerCallback(mAnswerCallback);
        // Shows a forced question in place of the input. The first time, it creates the holder,
        // wires answers to the view model and hides the input view. It returns true when it shows
        // the question and blocks input; it returns false when one is already showing, which tells
        // the list the question was not handled.
        mBinding.messageList.setForceQuestionCallback(message -> {
            if (mQuestionAnswerHolder == null) {
                mQuestionAnswerHolder = new QuestionAnswerHolder(mBinding.questionContainer);
                mQuestionAnswerHolder.setAnswerCallback(mAnswerCallback);
                mQuestionAnswerHolder.setQuestionCallback(new QuestionAnswerHolder.QuestionCallback() {
                    @Override
                    public boolean handleNextForceQuestion() {
                        return mBinding.messageList.handleForceQuestion();
                    }

                    @Override
                    public void onQuestionAnswered() {
                        mViewModel.checkGiftGuide("2");
                        UserInfoEntity userInfoEntity = LocalDataSourceImpl.getInstance().getUserInfo();
                        boolean vipUser = userInfoEntity.isVipUser();
                        // After an answer the input comes back. Non-VIPs with input style 1 stay
                        // blocked, and everyone else gets normal text input. The gift-guide check
                        // runs again.
                        if (!vipUser && LocalDataSourceImpl.getInstance().getUserConfig().getNoVipInputStyle() == 1) {
                            mBinding.inputView.setInputType(InputView.IMInputType.BLOCK);
                        } else {
                            mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
                        }
                        mBinding.inputView.setVisibility(View.VISIBLE);
                        sendIMChatClickEvent("8");
                    }

                    @Override
                    public void onTranslateStatusUpdate(IMMessage message) {
                        mBinding.messageList.refreshItem(message.msgId);
                    }

                    @Override
                    public void onTranslateSwitchUpdate(IMMessage message) {
                        mBinding.messageList.refreshItem(message.msgId, 0);
                    }
                });
                mBinding.inputView.setVisibility(View.GONE);
            }
            if (!mQuestionAnswerHolder.isQuestionShowing()) {
                mQuestionAnswerHolder.showAnswer(message, chatUser);
                if (mBinding.inputView.currentInputType() != InputView.IMInputType.BLOCK) {
                    mBinding.inputView.setInputType(InputView.IMInputType.BLOCK);
                }
                return true;
            }
            return false;
        });
        mBinding.messageList.setMessageCallback(new MessageList.MessageCallback() {
            @Override
            public void onMessageDataChange() {
            }

            @Override
            public IMMessage insertFriendStatusMessage(long timeoutDuration) {
                return mViewModel.insertFriendStatusMessage(timeoutDuration);
            }
        });
        // The list reports typing changes through the same method the typingStateEvent observer
        // uses, so both sources follow one display rule.
        mBinding.messageList.setTypingCallback(this::updateTypingState);
        loadChatList(chatUser);
    }

    /**
     * Fills the header and profile card from the view model's peer and does nothing while it is
     * null. User type 1 also marks the nickname as activated and shows the online indicator.
     * Country and constellation views are hidden or left empty when their lookups return nothing.
     */
    private void setUserInfo() {
        IMUser chatUser = mViewModel.chatUser;
        if (chatUser != null) {
            mBinding.tvNickname.setText(mViewModel.chatUser.getNickname());
            ImageLoader.with(mBinding.avatarView).load(chatUser.getAvatar())
                    .transform(new CircleCropTransform())
                    .placeholder(2131231795)
                    .error(2131231795)
                    .into(mBinding.avatarView.getAvatarView());
            mBinding.avatarView.setAvatarFrameVisible(chatUser.isVip());
            if (chatUser.getUserType() == 1) {
                mBinding.tvNickname.setActivated(true);
                mBinding.onlineStatus.setVisibility(View.VISIBLE);
            }
            UserInfoEntity userInfo = mViewModel.getUserInfo();
            if (userInfo != null) {
                ImageLoader.with(mBinding.profileHeader.ivMyAvatar).load(userInfo.getAvatar())
                        .transform(new CircleCropTransform())
                        .placeholder(2131231795)
                        .error(2131231795)
                        .into(mBinding.profileHeader.ivMyAvatar);
            }
            ImageLoader.with(mBinding.profileHeader.ivTargetAvatar).load(chatUser.getAvatar())
                    .transform(new CircleCropTransform())
                    .placeholder(2131231795)
                    .error(2131231795)
                    .into(mBinding.profileHeader.ivTargetAvatar);
            mBinding.profileHeader.tvAge.setText(AgeUtil.getAge(mViewModel.chatUser.getAge()));
            mBinding.profileHeader.ivGender.setImageResource(mViewModel.chatUser.getGender() == 1 ? 2131231872 : 2131232007);
            String country = mViewModel.chatUser.getCountry();
            Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
            if (countryBitmap != null) {
                mBinding.profileHeader.ivCountry.setImageBitmap(countryBitmap);
                mBinding.profileHeader.tvCountry.setText(CountryUtils.getCountryNameSafety(getContext(), country));
            } else {
                mBinding.profileHeader.ivCountry.setVisibility(View.GONE);
                mBinding.profileHeader.tvCountry.setVisibility(View.GONE);
            }
            Constellation constellation = ConstellationUtils.date2Constellation(getContext(), mViewModel.chatUser.getAge(), null);
            if (constellation != null) {
                mBinding.profileHeader.tvConstellation.setText(constellation.getName());
                mBinding.profileHeader.ivConstellation.setImageResource(constellation.getIcon());
            }
        }
    }

    /**
     * Creates the gift animation queue lazily and attaches it to giftContainer once; later calls
     * reuse the same view.
     */
    private GiftQueueView getIMVideoLiveGiftView() {
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.giftContainer, false);
        }
        return mGiftQueueView;
    }

    /**
     * Opens the shop dialog for this conversation with the given entry id.
     */
    private void showGiftShop(int from) {
        ShopDialog.create(from, 2, pageNode, mViewModel.conversationId)
                .show(getSupportFragmentManager());
    }

    /**
     * Does nothing unless the product has channels and Google Play can handle it. A single channel
     * pays directly (style "0"), and several channels open PayDialog (style "1"); VIP purchases
     * use pay source 16. Setting pendingChargeAsset lets the next balance increase reopen the gift
     * page.
     */
    private void pay(ShopProductInfo info, boolean discount, boolean vip) {
        if (info.getProductChannels() != null && info.getProductChannels().size() > 0
                && mShopViewModel.isGooglePlayAvailable(this, info)) {
            String style;
            if (info.getProductChannels().size() == 1) {
                mShopViewModel.pay(this, (ProductChannels) info.getProductChannels().get(0), discount,
                        vip ? 16 : mBinding.inputView.getPayFrom(), 3, "-1", "IMGiftPanel");
                style = "0";
            } else {
                PayDialog.create(info, discount, vip ? 16 : mBinding.inputView.getPayFrom(), 3, 0,
                        info.getIsHot(), "-1", pageNode + "-IMGiftPanel", vip).show(getSupportFragmentManager());
                style = "1";
            }
            pendingChargeAsset = true;
            if (vip) {
                PayEventTracker.vipItemClickEvent(info.getPackageId(), info.getSubTime(), 16,
                        info.getOriginalPrice() > 0.0 ? 1 : 0, info.getOriginalPrice(), info.getPrice());
            } else {
                PayEventTracker.diamondItemClickEvent(3, String.valueOf(info.getPackageId()),
                        mBinding.inputView.getPayFrom(), "-1", style, "0");
            }
        }
    }

    /**
     * Sends when the cached balance covers the price. Otherwise the shop entry depends on the gift
     * source: entry type 1 maps from 1 to 89, from 2 to 90 and anything else to 88, while other
     * entry types map to 8. Example: price 500, balance 300, entry type 1, from 2 opens shop 90.
     */
    private void sendGift(CommodityResponse.Data data) {
        if (balance >= data.getValue()) {
            doSendGift(data, 78);
        } else {
            showGiftShop(data.getEntryType() == 1
                    ? (data.getFrom() == 1 ? 89 : data.getFrom() == 2 ? 90 : 88)
                    : 8);
            ToastUtil.showShort(VideoChatApp.get(), 2131886279);
            sendGiftClickEvent(data, 2);
        }
    }

    /**
     * Handles gift requests from the view model. These are sent as anchor give-backs, and a low
     * balance opens shop entry 32.
     */
    private void sendGift(IMGiftBean bean) {
        if (balance >= bean.getValue()) {
            doSendGift(bean);
        } else {
            showGiftShop(32);
            ToastUtil.showShort(VideoChatApp.get(), 2131886279);
        }
    }

    /**
     * A purchase-limit dialog whose confirm opens the shop with this entry id blocks sending; so
     * does a missing sender user, logged as status 0. Otherwise the gift is sent and the price is
     * taken off the local balance, and the panel updates only if the result is not negative.
     * Rescheduling the gold refresh 2 s out means a burst of gifts triggers one refresh after the
     * last one.
     */
    private void doSendGift(CommodityResponse.Data data, int from) {
        if(!mViewModel.isSendGiftAllowed()) {
            BaseDialogFragment dialog = GiftSendPurchaseLimitDialog.create(pageNode);
            dialog.setDialogConfirmListener(fragment -> showGiftShop(from));
            dialog.showDialog(this, getSupportFragmentManager());
            sendGiftClickEvent(data, 0);
            return;
        }
        if (LiveMessageSender.getInstance().isNullUser()) {
            sendGiftClickEvent(data, 0);
            return;
        }
        LiveMessageSender.getInstance().sendGift(
                mViewModel.conversationId,
                mViewModel.chatUser,
                new IMGiftBean(data.getAnimation(), data.getId(),
                        data.getImage(), data.getName(), MsgGiftEntity.GiftType.NORMAL.value(),
                        data.getValue(), data.getKind(), data.isVoice())
                        .buildTGAParams(data.getFrom(), data.getStyle(), data.getEntryType(), data.getTgaType()),
                GiftScene.NORMAL);
        balance -= data.getValue();
        if (balance >= 0) {
            mBinding.inputView.setGiftBalance(balance);
        }
        // 发送礼物后，2s后重新拉取用户金币
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);
        sendGiftClickEvent(data, 1);
    }

    /**
     * Same flow as the other overload, but with the give-back scene, shop entry 80 after the limit
     * dialog, and no click analytics.
     */
    private void doSendGift(IMGiftBean data) {
        if(!mViewModel.isSendGiftAllowed()) {
            BaseDialogFragment dialog = GiftSendPurchaseLimitDialog.create(pageNode);
            dialog.setDialogConfirmListener(fragment -> showGiftShop(80));
            dialog.showDialog(this, getSupportFragmentManager());
            return;
        }
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        LiveMessageSender.getInstance().sendGift(
                mViewModel.conversationId,
                mViewModel.chatUser,
                new IMGiftBean(data.getAnimation(), data.getId(),
                        data.getImage(), data.getName(), MsgGiftEntity.GiftType.NORMAL.value(),
                        data.getValue(), data.getKind(), data.isVoice())
                        .buildTGAParams(data.getFrom(), data.getStyle(), data.getEntryType(), data.getTgaType()),
                GiftScene.ANCHOR_GIVE_BACK);
        balance -= data.getValue();
        if (balance >= 0) {
            mBinding.inputView.setGiftBalance(balance);
        }
        // 发送礼物后，2s后重新拉取用户金币
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);
    }

    /**
     * Sends an "im_msg_click" event with the given action code. The conversation id goes in
     * to_uid; a null peer throws inside the try and is only logged.
     */
    private void sendIMChatClickEvent(String actionType) {
        try {
            JSONObject showData = new JSONObject();
            showData.put("to_uid", String.valueOf(mViewModel.conversationId));
            showData.put("to_userType", String.valueOf(mViewModel.chatUser.getUserType()));
            showData.put("from", String.valueOf(mChatFrom));
            showData.put("action", actionType);
            AnalyticsManager.getInstance().sendEvent("im_msg_click", showData);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Callers pass status 0 when blocked, 1 when sent and 2 when the balance was too low. Source
     * is 0 only for a guide-initiated click on entry type 0, and the guide flag is cleared
     * afterwards.
     */
    private void sendGiftClickEvent(CommodityResponse.Data data, int status) {
        String toUid = String.valueOf(mViewModel.conversationId);
        EventParams eventParams = new EventPayload(String.valueOf(data.getFrom()),
                data.getTgaType(), toUid);
        eventParams.set("status", status);
        eventParams.set("gift_id", data.getId());
        eventParams.set("style", data.getStyle());
        eventParams.set("source", isClickGiftFromGuide && data.getEntryType() == 0 ? 0 : 1);
        eventParams.set("price", data.getValue());
        AnalyticsManager.getInstance().sendEvent("giftpage_gift_click", eventParams);
        if (isClickGiftFromGuide) {
            isClickGiftFromGuide = false;
        }
    }

    /**
     * Sends a gift picked from the in-list guide. While the view model wants a preview, a dialog
     * at 82% of screen width is shown (1080 px gives 885 px) and is marked complete; confirming
     * calls this method again. Otherwise the gift is sent with entry 79 if affordable, or a charge
     * guide leading to shop entry 9 is shown.
     */
    private void sendGuideGift(CommodityResponse.Data data) {
        if (mViewModel.showGiftGuidePreview()) {
            GiftGuidePreviewDialog dialog = new GiftGuidePreviewDialog(pageNode);
            dialog.setData(data, mViewModel.chatUser);
            dialog.setTransparent(true);
            dialog.setAnimStyle(2131951891);
            dialog.setDialogConfirmListener(fragment -> sendGuideGift(data));
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            dialog.show(getSupportFragmentManager(), "GiftGuidePreviewDialog");
            mViewModel.completeGiftGuidePreview();
        } else {
            if (balance >= data.getValue()) {
                doSendGift(data, 79);
            } else {
                BaseDialogFragment dialog = new GiftGuideChargeGuideDialog(pageNode);
                dialog.setTransparent(true);
                dialog.setAnimStyle(2131951891);
                dialog.setDialogConfirmListener(fragment ->
                        ShopDialog.create(9,
                                2, pageNode, mViewModel.conversationId)
                                .show(getSupportFragmentManager()));
                dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                dialog.show(getSupportFragmentManager(), "GiftGuideChargeGuideDialog");
            }
        }
    }

    /**
     * Opens the profile menu with the current friend relation and logs the click with the peer
     * uid; a logging failure is caught.
     */
    private void showMenu() {
        ProfileMenuDialog.create(mViewModel.chatUser, true, mViewModel.getFriendRelation(),
                pageNode)
                .show(getSupportFragmentManager());
        try {
            JSONObject showData = new JSONObject();
            showData.put("to_uid", mViewModel.chatUser.getUid());
            AnalyticsManager.getInstance().sendEvent("im_more_click", showData);
        } catch (Exception e) {
            LogUtil.e(AnalyticsManager.TAG, e);
        }
    }

    /**
     * Confirming the price continues straight to startMediaCallDirect with the same price details.
     */
    private void showVideoCallConfirmPrice(IMLiveUserWrapper wrapper, int price, int priceType, int from) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, 23,
                ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT, wrapper.getImUser(), price);
        dialog.setDialogConfirmListener(fragment -> startMediaCallDirect(wrapper, price, priceType, from));
        dialog.show(getSupportFragmentManager(), "VideoCallConfirmDialog");
    }

    /**
     * Opens the shop with entry 1009 when the call came from source 1 and 23 otherwise, then shows
     * the low-gold toast.
     */
    private void showVideoCallNotEnough(IMLiveUserWrapper wrapper, int price, int from) {
        ShopDialog.create(from == 1 ? 1009 : 23, 2, pageNode, mViewModel.conversationId)
                .show(getSupportFragmentManager(), "ShopDialog");
        ToastUtil.showShort(VideoChatApp.get(), 2131886812);
    }

    /**
     * Asks for the call price first. A strategy call needs a non-empty free-call video URL and the
     * strategy enabled, and it skips both the confirm dialog and the gold check. Otherwise a
     * confirm setting shows the price dialog, too little gold opens the shop, and anything else
     * starts the call. A price failure does nothing.
     */
    public void startMediaCall(IMLiveUserWrapper user, int from) {
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, user,
                ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT, from == 1 ? 1001 : 1000);
        boolean strategyCall = !TextUtils.isEmpty(mViewModel.freeCallVideoUrl.getValue()) && mViewModel.isStrategyEnable();
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int priceType) {
                if (mViewModel.isVideoCallConfirmPrice() && !strategyCall) {
                    showVideoCallConfirmPrice(user, price, priceType, from);
                } else if (mViewModel.getGold() < price && !strategyCall) {
                    showVideoCallNotEnough(user, price, from);
                } else {
                    // The wrapper is marked call-capable only when gold covers the price and the
                    // user is VIP; strategy calls can therefore start with this flag false.
                    user.setCanVideoCall(mViewModel.getGold() >= price && mViewModel.isVipUser());
                    startMediaCallDirect(user, price, priceType, from);
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        dialog.show(getSupportFragmentManager(), "RequestCallPriceDialog");
    }

    /**
     * Opens CallFragment in a container activity, with tracker page 1001 for source 1 and 1000
     * otherwise.
     */
    public void startMediaCallDirect(IMLiveUserWrapper wrapper, int price, int priceType, int from) {
        Bundle bundle = CallFragment.createBundle(wrapper,
                new VideoCallTrackerInfo(from == 1 ? 1001 : 1000, price, priceType));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Shared handler for the nickname, avatar, local-info and profile-card taps; it opens the
     * online profile fragment and logs click "1000".
     */
    private void startProfile(View view) {
        final String fragmentClassName = IMOnlineProfileFragment.class.getCanonicalName();
        startContainerActivity(fragmentClassName,
                ProfileFragment.createBundle(mViewModel.chatUser, 6,
                        mViewModel.getFriendRelation(), pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_CHAT));
        sendIMChatClickEvent("1000");
    }

    /**
     * Does nothing while a flip is already scheduled, so repeated typing signals do not reset the
     * 3 s rhythm.
     */
    private void startTitleTying(long delayMillis) {
        if (!isTyping) {
            mHandler.removeCallbacks(titleTypingRunnable);
            mHandler.postDelayed(titleTypingRunnable, delayMillis);
            isTyping = true;
        }
    }

    /**
     * Cancels any scheduled flip and puts the title back, leaving the view ready for the next
     * startTitleTying.
     */
    private void stopTitleTying() {
        mHandler.removeCallbacks(titleTypingRunnable);
        mBinding.titleLayout.setVisibility(View.VISIBLE);
        mBinding.tvTyping.setVisibility(View.INVISIBLE);
        isTyping = false;
    }

    /**
     * Typing style picks the indicators: 0 shows none, 1 only flips the title, 2 only shows the
     * in-list bubble, 3 does both, and unknown styles show none. A stop always hides both.
     */
    private void updateTypingState(boolean typing) {
        if (!typing) {
            mBinding.messageList.showTyping(false);
            stopTitleTying();
        } else {
            int typingStyle = mViewModel.getUserConfig().getTypingStyle();
            if (typingStyle == 0) {
                mBinding.messageList.showTyping(false);
                stopTitleTying();
            } else if (typingStyle == 1) {
                mBinding.messageList.showTyping(false);
                startTitleTying(0);
            } else if (typingStyle == 2) {
                mBinding.messageList.showTyping(true);
                stopTitleTying();
            } else if (typingStyle == 3) {
                mBinding.messageList.showTyping(true);
                startTitleTying(0);
            } else {
                mBinding.messageList.showTyping(false);
                stopTitleTying();
            }
        }
    }


    /**
     * With no cursor (index below 0) the emoji is appended. Otherwise it replaces the selection;
     * min and max allow for a backwards selection, so selecting from 5 back to 2 replaces
     * characters 2 to 5.
     */
    private void addEmojiText(String emojiText) {
        int index = mBinding.inputView.getInput().getSelectionStart();
        int endIndex = mBinding.inputView.getInput().getSelectionEnd();
        if (index < 0) {
            mBinding.inputView.getInput().append(emojiText);
        } else {
            mBinding.inputView.getInput().getText()
                    .replace(Math.min(index, endIndex),
                            Math.max(index, endIndex),
                            emojiText, 0,
                            emojiText.length());//光标所在位置插入文字
        }
    }

    /**
     * Sends a soft-keyboard DEL key-down to the input, so one character is removed just as with
     * the backspace key.
     */
    private void deleteEmojiText() {
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mBinding.inputView.getInput().dispatchKeyEvent(event);
    }

    /**
     * Once permission is granted, it creates the output file, stores it for onActivityResult and
     * opens the camera with request code 1000. The click is counted even if permission is denied.
     */
    private void takePhoto() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        try {
                            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imageFilePath = FileUtils.createImageFile(getApplicationContext());
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                imageUri = FileProvider.getUriForFile(getContext(), "com.quarovex.live.fileprovider", imageFilePath);
                                pictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                imageUri = Uri.fromFile(imageFilePath);
                            }
                            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(pictureIntent, 1000);
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        AppLog.i("chat", "camera denied");
                    }
                });
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_camera_click");
    }

    /**
     * Once permission is granted, it opens the gallery picker for images with request code 1001; a
     * denial does nothing.
     */
    private void selectPhoto() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        try {
                            Intent pictureIntent = new Intent(Intent.ACTION_PICK, null);
                            pictureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResult(pictureIntent, 1001);
                        } catch (Exception e) {
                            LogUtil.e(e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                    }
                });
    }

    /**
     * Returns true, after opening the member page with the given source and event ids, when the
     * user is not VIP; callers then stop. Source 5 also records a video-call click for the peer.
     */
    private boolean checkNoVip(int fromPage, int newPageEventId) {
        if (!mViewModel.getUserInfo().isVipUser()) {
            if (fromPage == 5) {
                try {
                    ActionTracker.getInstance().sendEvent("click_videocall", mViewModel.chatUser.getUid());
                } catch (Exception e) {
                    LogUtil.e(e);
                }
            }
            MemberActivity.start(this, true, fromPage, newPageEventId, mViewModel.conversationId);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called on pause. Ad state is reset only after an ad was shown, so the next resume loads a
     * new one; with ad style on, the cached ad is also dropped.
     */
    private void refreshAds() {
        if (mViewModel.isVipUser()) {
            return;
        }
        if (mAdStatus.shown) {
            mAdStatus.reset();
            if(mViewModel.getAdStyle()) {
                AdManager.getInstance().removeNativeBannerAdCache("YOUR_CHAT_NATIVE_AD_UNIT_ID", 0);
            }

        }
    }

    /**
     * An ad that has already been shown is reset and dropped, and nothing new loads on this call.
     * Otherwise, with ad style on, a cached ad is shown now, or one is fetched and cacheListener
     * shows it when ready. VIPs get nothing.
     */
    private void loadNativeAds() {
        if (mViewModel.isVipUser()) {
            return;
        }
        if (mAdStatus.shown) {
            mAdStatus.reset();
            if(mViewModel.getAdStyle()) {
                AdManager.getInstance().removeNativeBannerAdCache("YOUR_CHAT_NATIVE_AD_UNIT_ID", 0);
            }
            return;
        }
        if(mViewModel.getAdStyle()) {
            if(AdManager.getInstance().hasNativeBannerAd("YOUR_CHAT_NATIVE_AD_UNIT_ID")) {
                showNativeAds();
            } else {
                AdManager.getInstance().cacheNativeBannerAd("YOUR_CHAT_NATIVE_AD_UNIT_ID", 0, cacheListener);
            }
        }
    }

    /**
     * Shows the cached native ad in the banner view for non-VIPs with ad style on;
     * adListenerAdapter marks it shown and reveals the layout.
     */
    private void showNativeAds() {
        if (mViewModel.isVipUser()) {
            return;
        }
        if(mViewModel.getAdStyle()) {
            AdManager.getInstance().showNativeBannerAd("YOUR_CHAT_NATIVE_AD_UNIT_ID", 0, mBinding.adBannerView, adListenerAdapter);
        }
    }

    /**
     * setIntent must come before fetchPage, because fetchPage reads its extras through getIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fetchPage();
    }

    /**
     * Shows the notification prompt only when notifications are off, the scene-3 config and the
     * float limit allow it, and it is not already showing. Tapping the prompt opens push settings
     * and sets mOpenNotifyGuide, so refreshNotifyGuide can report the result on return.
     */
    private void checkShowNotifyGuide() {
        if (NotificationPermission.isNotificationEnabled(this)) return;
        if (!mViewModel.getUserConfig().isNotifyGuideEnableInScene(3)) return;
        if (!AdLimitManager.get().isIMNotifyFloatEnable()) return;
        if (mNotifyBinding != null) return;
        mNotifyBinding = LayoutImNofityGuideBinding.inflate(getLayoutInflater(), mBinding.floatContainer, false);
        mNotifyBinding.ivClose.setOnClickListener(v -> {
            dismissNotifyGuide();
            try {
                JSONObject showData = new JSONObject();
                showData.put("type", "2");
                showData.put("action", "0");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", showData);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
        mNotifyBinding.getRoot().setOnClickListener(v -> {
            mOpenNotifyGuide = true;
            NotificationPermission.openPush(this);
            try {
                JSONObject showData = new JSONObject();
                showData.put("type", "2");
                showData.put("action", "1");
                AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_click", showData);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        });
        mNotifyBinding.tvContent.setText(getString(2131887106, mViewModel.chatUser.getNickname()));

        mBinding.floatContainer.setVisibility(View.VISIBLE);
        mNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        mBinding.floatContainer.addView(mNotifyBinding.getRoot());
        mHandler.post(this::updateMessageContentPadding);
        try {
            JSONObject showData = new JSONObject();
            showData.put("type", "2");
            AnalyticsManager.getInstance().sendEvent("im_push_switch_pop_show", showData);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * On resume, if the user came back from push settings, the new notification state is reported
     * first. The prompt is dismissed once notifications are on and shown again otherwise; the flag
     * is reset so that the result is reported once.
     */
    private void refreshNotifyGuide() {
        if (mNotifyBinding == null) return;
        if (mOpenNotifyGuide) {
            try {
                JSONObject showData = new JSONObject();
                showData.put("type", "2");
                showData.put("result", (NotificationPermission.isNotificationEnabled(getContext()) ? "1" : "0"));
                AnalyticsManager.getInstance().sendEvent("im_push_switch_result", showData);
            } catch (Exception e) {
                LogUtil.e(e);
            }
        }
        if (NotificationPermission.isNotificationEnabled(this)) {
            dismissNotifyGuide();
        } else {
            mNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        }
        mOpenNotifyGuide = false;
    }

    /**
     * Turns off both the conversation and the IM notify float flags, so checkShowNotifyGuide stops
     * showing the prompt. It needs a non-null binding and drops it at the end.
     */
    private void dismissNotifyGuide() {
        AdLimitManager.get().disableConversationNotifyFloat();
        mBinding.floatContainer.removeView(mNotifyBinding.getRoot());
        mBinding.floatContainer.setVisibility(View.GONE);
        updateMessageContentPadding();
        AdLimitManager.get().disableIMNotifyFloat();
        mNotifyBinding = null;
    }

    /**
     * Pushes the list content below the visible top overlays. A float container overlaps the list
     * by 16 dp, so that amount is subtracted. Example at 3x density: tip 40 px plus container 120
     * px minus 48 px gives 112 px, container alone gives 72 px, and tip alone gives 40 px.
     */
    private void updateMessageContentPadding() {
        int paddingTop = 0;
        if (mBinding.floatContainer.getVisibility() == View.VISIBLE) {
            if (mBinding.tipLayout.getVisibility() == View.VISIBLE) {
                paddingTop = mBinding.tipLayout.getHeight() + mBinding.floatContainer.getHeight() - DensityUtil.dp2px(16);
            } else {
                paddingTop = mBinding.floatContainer.getHeight() - DensityUtil.dp2px(16);
            }
        } else if (mBinding.tipLayout.getVisibility() == View.VISIBLE) {
            paddingTop = mBinding.tipLayout.getHeight();
        }
        mBinding.messageList.setContentTopPadding(paddingTop);
    }

    /**
     * Reverses the scene counters added in onResume and resets any shown ad. When the screen is
     * finishing it also sends interstitial event 4, and for entry source 1002 the home-to-message
     * token.
     */
    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().removeFriendOnlineDisableScene(getClass().getName());
        if (isFinishing()) {
            EventBus2.getDefault().send(new InterstitialAdEvent(4), InterstitialAdEvent.class);
            if (mChatFrom == 1002) {
                EventBus2.getDefault().sendNoMsg("token_home_to_message");
            }
        }
        refreshAds();
        AdCounter.getInstance().decreaseSimulationCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().decreaseEnable(getClass());
    }

    private void handleOpenConversation() {
    }

    /**
     * If the keyboard is up, it is hidden first and the real finish runs 50 ms later with
     * forceFinish set. The delayed call goes to super.finish, so the heart-match events below are
     * sent once, on the first call.
     */
    @Override
    public void finish() {
        if (!forceFinish && mBinding.inputView.isKeyboardShowing()) {
            mBinding.inputView.hideKeyboard();
            mBinding.inputView.postDelayed(() -> {
                forceFinish = true;
                super.finish();
            }, 50);
        } else {
            super.finish();
        }


        // Chats opened from source 8 either signal the heart-match limit, while it is enabled and
        // active, or post a HeartMatchEvent(6, false).
        if (mChatFrom == 8) {
            if (HeartMatchUtil.isHeartbeatMatchLimitOpen() && HeartMatchUtil.isInLimitTime()) {
                EventBus2.getDefault().sendNoMsg("token_heart_match_limit_new");
            } else {
                EventBus2.getDefault().send(new HeartMatchEvent(6, false), HeartMatchEvent.class);
            }
        }
        handleOpenConversation();
    }

    /**
     * Raises the scene counters that onPause lowers, rechecks the notification prompt and loads a
     * native ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdCounter.getInstance().addFriendOnlineDisableScene(getClass().getName());
        refreshNotifyGuide();
        loadNativeAds();
        AdCounter.getInstance().increaseSimulationCallDisableScene(getClass());
        FeatureSwitchManager.getInstance().increaseEnable(getClass());
    }


    /**
     * A result code of 0 (RESULT_CANCELED) is ignored. Request 1000 uses the stored camera file,
     * and it is skipped when none was created; request 1001 passes the gallery intent data to the
     * view model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1000: {
                if (imageFilePath == null) {
                    return;
                }
                mViewModel.handleCameraPictureSuccess(imageFilePath);
                break;
            }
            case 1001:
                mViewModel.handleGallerySuccess(data);
            break;
            default:
                break;
        }
    }

    /**
     * Back first closes an open panel and is consumed only when resetInputType reports that it did
     * so.
     */
    @Override
    public void onBackPressed() {
        if (resetInputType()) return;
        super.onBackPressed();
    }

    /**
     * Returns true only when a panel other than text or block mode was closed and text mode
     * restored. Text mode just hides the keyboard and returns false, so back still exits; block
     * mode is left as it is.
     */
    private boolean resetInputType() {
        if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
            mBinding.inputView.hideKeyboard();
        } else if (mBinding.inputView.currentInputType() != InputView.IMInputType.BLOCK) {
            mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
            mBinding.inputView.hidePanel();
            return true;
        }
        return false;
    }

    /**
     * Reverses everything initData and fetchPage set up: discount request, keyboard, every pending
     * Handler post, counters, shield page, keyboard popup and the conversation source. The
     * message-page native ad cache is dropped and rebuilt only when caching is enabled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mShopViewModel.requestDiscountDiamond("4");
        mBinding.inputView.hideKeyboard();
        mHandler.removeCallbacksAndMessages(null);
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
        ShieldPageManager.getInstance().removeShieldPage("app://app.example/im/chat?uid=");
        if (mHeightProvider != null) {
            mHeightProvider.dismiss();
        }
        AdManager.getInstance().removeNativeBannerAdCache("YOUR_MESSAGE_NATIVE_AD_UNIT_ID", 0);
        if(mViewModel.isMessageAdCacheEnable()) {
            AdManager.getInstance().cacheNativeBannerAd("YOUR_MESSAGE_NATIVE_AD_UNIT_ID", 0);
        }
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).setConversationFrom(mViewModel.conversationId, null);
    }

    /**
     * Called by the ad banner view through LimitListener; it clears the ad state so that
     * loadNativeAds fetches or shows a new ad instead of only resetting.
     */
    @Override
    public void refreshBannerAd() {
        mAdStatus.reset();
        loadNativeAds();
    }
}
