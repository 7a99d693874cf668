/*
 * Backs the messages tab. It turns a tapped conversation into a click event with its peer, fetches
 * visitor counts, close friends and their intimacy, claims ad rewards, and answers the tab's
 * questions about settings. Results reach the view only through the LiveData fields below, set
 * from callbacks. rewardRemain is the one piece of state kept across calls, shared by the reward
 * claim and the preload check. Each request is bound to this model's lifetime with
 * bindUntilDestroy.
 */
package com.quarovex.live.module.message;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.common.architecture.livedata.SingleLiveEvent;
import com.quarovex.live.data.DataRepository;
import com.quarovex.live.data.source.http.request.AdConfigRequest;
import com.quarovex.live.data.source.http.response.AdRewardResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.http.response.VipStatusResponse;
import com.quarovex.live.data.source.http.response.VisitorCountResponse;
import com.quarovex.live.module.common.mvvm.CommonViewModel;
import com.quarovex.live.module.friend.CloseFriendBean;
import com.quarovex.live.module.friend.CloseFriendItemRespDto;
import com.quarovex.live.module.friend.CloseFriendItemRespResult;

import org.json.JSONObject;

import java.util.List;

import unnamed.AdLimitManager;
import unnamed.AdLoader;
import unnamed.AnalyticsManager;
import unnamed.BackgroundTask;
import unnamed.ConversationItem;
import unnamed.ConversationManager;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.IMUserManager;
import unnamed.LogUtil;
import unnamed.NotificationPermission;
import unnamed.ServerClock;
import unnamed.TaskExecutor;

/**
 * The messages tab's model: opening a conversation, the visitor, close-friend and diamond reward
 * requests, and the settings the tab reads.
 */
public class MessageViewModel extends CommonViewModel<DataRepository> {
    /** A conversation the user opened, with its peer; user is null for official conversations. */
    public static class ConversationClick {
        public final ConversationItem item;
        public final IMUser user;

        public ConversationClick(ConversationItem item, IMUser user) {
            this.item = item;
            this.user = user;
        }
    }

    /**
     * Posted once the peer lookup in startConversation ends, except for a single chat with no
     * stored peer, so user can be null here for any conversation that is not a single chat.
     */
    public SingleLiveEvent<ConversationClick> conversationClickLiveData = new SingleLiveEvent<>();
    /** Uid of a conversation whose peer is gone; it has been deleted from the store. */
    public SingleLiveEvent<Long> removeConversationLiveData = new SingleLiveEvent<>();
    /**
     * Holds the last successful visitor count; a failed or empty response leaves the old value in
     * place.
     */
    public MutableLiveData<VisitorCountResponse> visitorLiveData = new MutableLiveData<>();
    /**
     * The size of the list the close-friend request returned, not a separate total from the
     * server.
     */
    public MutableLiveData<Integer> closeFriendCountLiveData = new MutableLiveData<>();
    /**
     * Replaced whole on each successful intimacy request, and left as it was when a request fails
     * or is skipped.
     */
    public MutableLiveData<List<CloseFriendItemRespResult>> closeFriendListLiveData = new MutableLiveData<>();
    /** A reward the server granted for a watched ad; observed forever so it shows over the ad. */
    public SingleLiveEvent<AdRewardResponse> diamondRewardLiveData = new SingleLiveEvent<>();
    /** Rewards left after a claim: -1 for a failed claim, 0 when none are left. */
    public SingleLiveEvent<Integer> diamondRewardResultLiveData = new SingleLiveEvent<>();

    /**
     * Both are taken from the repository once, in the constructor, and the getters below build an
     * empty MutableLiveData only if the repository gave null.
     */
    private LiveData<UserInfoEntity> userInfoEntity;
    private LiveData<VipStatusResponse> vipLiveData;
    /** Until the server says otherwise, one more reward is assumed to be left. */
    private int rewardRemain = 1;

    public MessageViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
        userInfoEntity = model.getLiveUserInfo();
        vipLiveData = model.getVipLiveResult();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Close friends are fetched again on every resume; fetchCloseFriends returns early when
        // the entry is off or no user is signed in.
        fetchCloseFriends();
    }

    /**
     * Looks up the peer off the main thread and posts the click. A single chat whose peer is no
     * longer stored is deleted instead.
     */
    public void startConversation(ConversationItem item) {
        // The peer lookup runs in doInBackground, and onSuccess then publishes the result or the
        // removal.
        TaskExecutor.execute(new BackgroundTask<IMUser>() {
            @Override
            public IMUser doInBackground() {
                return IMUserManager.getInstance().queryUser(item.uid);
            }

            @Override
            public void onSuccess(IMUser user) {
                // Only a single chat without a stored peer is dropped. Other conversation types
                // with a null user still post a click.
                if (user == null && item.convType == ConvType.SINGLE) {
                    // The store delete runs as its own background task, and the removal event is
                    // posted without waiting for that delete to finish.
                    TaskExecutor.execute(() -> ConversationManager.getInstance().delete(item.uid));
                    removeConversationLiveData.setValue(item.uid);
                    return;
                }
                conversationClickLiveData.setValue(new ConversationClick(item, user));
            }
        });
    }

    /** button: 0 the avatar, 1 the row, 2 the video call icon. */
    public void sendIMClickEvent(ConversationItem item, int button) {
        // JSONObject.put declares the checked JSONException, so if building the event fails it is
        // logged and not sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("button", button);
            jsonObject.put("to_uid", item.uid);
            // userType is sent as a string, while button and to_uid keep their numeric types.
            jsonObject.put("to_userType", String.valueOf(item.userType));
            AnalyticsManager.getInstance().sendEvent("im_item_click", jsonObject);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    public void fetchVisitors() {
        // Only a success with data updates visitorLiveData. No onError is overridden here, so
        // failures change nothing in this model.
        mModel.getVisitorCount("V1").bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<VisitorCountResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<VisitorCountResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<VisitorCountResponse>> call,
                            BaseResponse<VisitorCountResponse> response) {
                        if (response.isSuccess() && response.getData() != null) {
                            visitorLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    public void deleteVisitors() {
        // Fires the delete and ignores its response, and visitorLiveData keeps its old value after
        // this call.
        mModel.delVisitorCount("V1").bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<Void>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<Void>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<Void>> call, BaseResponse<Void> response) {
            }
        });
    }

    /**
     * Only while the close-friends entry is on ("1"): the number of close friends, and the
     * intimacy of the peers in the latest page of conversations.
     */
    private void fetchCloseFriends() {
        // The null user check also guards the getUid call further down.
        if (!TextUtils.equals(getUserConfig().getAnchorShowIntimacyEnter(), "1") || getUserInfo() == null) {
            return;
        }
        // The count request and the intimacy lookup below run side by side; neither waits for the
        // other.
        mModel.getCloseFriend("V1", 1, 100).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<CloseFriendBean>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CloseFriendBean>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CloseFriendBean>> call,
                            BaseResponse<CloseFriendBean> response) {
                        if (response.getData() != null && response.getData().getList() != null) {
                            closeFriendCountLiveData.setValue(response.getData().getList().size());
                        }
                    }
                });
        // uid is read before the background task starts, so the anonymous class captures a fixed
        // value.
        long uid = getUserInfo().getUid();
        TaskExecutor.execute(new BackgroundTask<String>() {
            @Override
            public String doInBackground() {
                StringBuilder ids = new StringBuilder();
                // Only single chats are collected, with their uids joined by commas: uids 12, 34
                // and 56 give "12,34,56".
                for (ConversationItem item : ConversationManager.getInstance().loadConversationList(0)) {
                    if (item.convType == ConvType.SINGLE) {
                        ids.append(ids.length() > 0 ? "," : "").append(item.uid);
                    }
                }
                return ids.toString();
            }

            @Override
            public void onSuccess(String ids) {
                // With no single chats no request is made, so closeFriendListLiveData keeps
                // whatever it held.
                if (TextUtils.isEmpty(ids)) {
                    return;
                }
                // Binds to MessageViewModel.this, because inside the anonymous task "this" is the
                // task, not the model.
                mModel.getCloseFriendIntimacyList("V1", uid, ids).bindUntilDestroy(MessageViewModel.this)
                        .enqueue(new HttpCallback<BaseResponse<CloseFriendItemRespDto>>() {
                            @Override
                            public void onStart(HttpCall<BaseResponse<CloseFriendItemRespDto>> call) {
                            }

                            @Override
                            public void onSuccess(HttpCall<BaseResponse<CloseFriendItemRespDto>> call,
                                    BaseResponse<CloseFriendItemRespDto> response) {
                                if (response.getData() != null && response.getData().getResult() != null) {
                                    closeFriendListLiveData.setValue(response.getData().getResult());
                                }
                            }
                        });
            }
        });
    }

    /** Claims the reward for a rewarded ad the user watched to the end. */
    public void sendDiamondRewardSuccess() {
        mModel.getAdReward("V1", new AdConfigRequest()).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<AdRewardResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<AdRewardResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<AdRewardResponse>> call,
                            BaseResponse<AdRewardResponse> response) {
                        AdRewardResponse data = response.getData();
                        // A refused response or one without data reports -1 and leaves
                        // rewardRemain unchanged.
                        if (!response.isSuccess() || data == null) {
                            diamondRewardResultLiveData.setValue(-1);
                            return;
                        }
                        // rewardRemain takes the server's count as is, even a negative one, so
                        // checkPreloadRewardDiamond posts nothing once it is 0 or less.
                        rewardRemain = data.getRemain();
                        // The reward event fires only when gold was actually granted; a zero-gold
                        // claim still reports the remaining count.
                        if (data.getGold() > 0) {
                            diamondRewardLiveData.setValue(data);
                        }
                        // Clamped at 0 so a negative remain never reads as the -1 failure code: a
                        // remain of -2 gives 0, and a remain of 3 gives 3.
                        diamondRewardResultLiveData.setValue(Math.max(rewardRemain, 0));
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<AdRewardResponse>> call,
                            HttpError error) {
                        super.onError(call, error);
                        // A network or HTTP error reports the same -1 as a refused claim, after
                        // the base class's own error handling.
                        diamondRewardResultLiveData.setValue(-1);
                    }
                });
    }

    /** A reward ad that expired is loaded again only while rewards are left. */
    public void checkPreloadRewardDiamond() {
        // Posts the remaining count, 1 before any claim, on the same stream the claim result uses,
        // so observers get it in the same form as a claim result.
        if (rewardRemain > 0) {
            diamondRewardResultLiveData.setValue(rewardRemain);
        }
    }

    /** The list's header asking to turn notifications on, until the user closes it. */
    public boolean checkNotifyGuide() {
        // Evaluated left to right, so the config and limit checks run only while notifications are
        // off.
        return !NotificationPermission.isNotificationEnabled(getApplication())
                && getUserConfig().isNotifyGuideEnableInScene(1)
                && AdLimitManager.get().isConversationNotifyFloatEnable();
    }

    /** The dialog asking to turn notifications on, at most once every guide-days days. */
    public boolean checkNotifyDialogGuide() {
        if (NotificationPermission.isNotificationEnabled(getApplication())
                || !getUserConfig().isNotifyGuideEnableInScene(2)) {
            return false;
        }
        // A last time of 0 or below means the dialog was never shown, so it is due at once.
        long last = mModel.getLastGuideNotifyTime();
        // The 24L factor makes the product a long so it cannot overflow int. For 3 guide days the
        // gap needed is 3 × 86,400,000 = 259,200,000 ms, measured against the server clock.
        return last <= 0 || ServerClock.get().getRealTime() - last
                >= mModel.getNotificationOpenGuideDays() * 24L * 3600 * 1000;
    }

    public boolean isVisitorOpen() {
        return getUserConfig().isVisitorOpen();
    }

    public boolean isShowIntimacy() {
        return mModel.isShowIntimacy();
    }

    /** The user's own avatar, the way into their menu, shows once they are signed in. */
    public boolean isShowAvatar() {
        return getUserInfo() != null;
    }

    public boolean isVideoCallConfirmPrice() {
        return mModel.isVideoCallConfirmPrice();
    }

    public int getChargeActiveType() {
        return mModel.getChargeActiveType();
    }

    public int getChargeChatPrice() {
        return mModel.getChargeChatPrice();
    }

    /**
     * These return raw config values from the repository; nothing here checks their ranges.
     */
    public int getImAdBannerClickLimit() {
        return mModel.getImAdBannerClickLimit();
    }

    public int getImAdBannerClickShowRate() {
        return mModel.getImAdBannerClickShowRate();
    }

    public int getImAdRewardedClickLimit() {
        return mModel.getImAdRewardedClickLimit();
    }

    /**
     * Passes 3 to the ad loader and returns its int result without interpreting it.
     */
    public int showFyberIcon() {
        return AdLoader.get().getFyberType(3);
    }

    public boolean hasClickFyberGuide() {
        return mModel.hasClickFyberIcon();
    }

    public void setClickFyberIcon(boolean click) {
        mModel.setClickFyberIcon(click);
    }

    @NonNull
    public LiveData<UserInfoEntity> getUserInfoEntity() {
        // Falls back to an empty MutableLiveData when the repository returned null, so the
        // @NonNull promise holds.
        if (userInfoEntity == null) {
            userInfoEntity = new MutableLiveData<>();
        }
        return userInfoEntity;
    }

    @NonNull
    public LiveData<VipStatusResponse> getVipLiveData() {
        if (vipLiveData == null) {
            vipLiveData = new MutableLiveData<>();
        }
        return vipLiveData;
    }

    /**
     * Unlike getVipLiveData, this asks the repository again on each call and does not use the
     * cached field.
     */
    public LiveData<VipStatusResponse> getVipLiveResult() {
        return mModel.getVipLiveResult();
    }
}
