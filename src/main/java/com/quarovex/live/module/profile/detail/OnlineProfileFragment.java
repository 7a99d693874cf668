/*
 * Profile screen for an online user that adds friend-relation and free-call handling and a
 * video-call button on top of ProfileFragment. initData starts the user-info and friend-status
 * loads. Their LiveData results reach initViewObservable, which stores the relation and the
 * free-call flag and reveals the bottom call area once a relation exists. A tap there logs
 * analytics and then takes one of two paths. Non-VIP users without a free call go to the
 * membership page or an unread-conversation dialog. Everyone else has a call price fetched, and
 * the call is then started, confirmed or declined based on gold, VIP status and isFreeCall. Chat
 * and say-hi actions log their own events.
 */
package com.quarovex.live.module.profile.detail;

import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.module.chat.IMChatActivity;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.pay.VideoCallConfirmDialog;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.profile.ProfileMenuDialog;
import com.quarovex.live.module.shop.ShopDialog;

import org.json.JSONObject;

import unnamed.ActionTracker;
import unnamed.AnalyticsManager;
import unnamed.BackgroundTask;
import unnamed.Conversation;
import unnamed.ConversationManager;
import unnamed.DebouncedClickListener;
import unnamed.EventBus2;
import unnamed.LogUtil;
import unnamed.ProfileEventObject;
import unnamed.TaskExecutor;
import unnamed.ToastUtil;

public class OnlineProfileFragment extends ProfileFragment {

    /**
     * Latest freeCallEnabled value; it is read when the call area is tapped and again when a price
     * arrives.
     */
    private boolean isFreeCall;

    public OnlineProfileFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.fetchUserInfo();
        mViewModel.checkFriendStatus();
    }

    @Override
    public void initListener() {
        super.initListener();
        // On this event the current relation object is changed in place to type 0. Setting a field
        // posts no new LiveData value, so observers do not run again.
        EventBus2.getDefault().register(this, "token_charge_chat_success", () -> {
            if (mViewModel.friendRelation.getValue() != null) {
                mViewModel.friendRelation.getValue().setType(0);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.shareImage.setImageResource(2131232062);
        // Test users also get the height text shown.
        if (mViewModel.isTestUser()) {
            mBinding.heightText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.friendRelation.observe(this, relation -> {
            // Null relations are skipped, so the bottom area waits for a real result.
            if (relation == null) {
                return;
            }
            this.relation = relation;
            showBottomView();
        });

        mViewModel.freeCallEnabled.observe(this, isFreeCall -> {
            this.isFreeCall = isFreeCall;
            if (isFreeCall) {
                mBinding.statusText.setText(getString(2131887926));
            } else {
                mBinding.statusText.setText(getString(2131886832));
            }
        });

        mViewModel.freeCallType.observe(this, type -> {
            // A free-call failure type only produces an analytics event here.
            freeCallFail(type);
        });
    }

    private void showBottomView() {
        // Acts as a run-once guard: the first full pass makes moreImage visible, so later relation
        // updates return here instead of attaching another click listener.
        if (mBinding.moreImage.getVisibility() != View.GONE) {
            return;
        }
        if (relation == null) {
            return;
        }
        mBinding.moreImage.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.setOnClickListener(new DebouncedClickListener(v -> {
            // Each analytics block has its own try, so a logging failure never stops the call flow
            // below.
            try {
                JSONObject jsonObject = new ProfileEventObject(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
                jsonObject.put("to_uid", String.valueOf(userId));
                jsonObject.put("gender", String.valueOf(entity.getGender()));
                jsonObject.put("diamond", mViewModel.getGold());
                jsonObject.put("friend_status", String.valueOf(mViewModel.getEventFriendRelation()));
                jsonObject.put("status", String.valueOf(hasPrivatePic ? 1 : 2));
                jsonObject.put("source", String.valueOf(visitorSource));
                jsonObject.put("action", String.valueOf(visitorAction));
                AnalyticsManager.getInstance().sendEvent("profile_call_click", jsonObject);
            } catch (Exception ex) {
                LogUtil.e(ex);
            }

            try {
                IMUser imUser = getImUser();
                if (imUser != null) {
                    ActionTracker.getInstance().sendEvent("click_videocall", imUser.getUid());
                }
            } catch (Exception ex) {
                LogUtil.e(ex);
            }

            // A user who is not VIP and has no free call is sent to an upsell instead of a call.
            if ((!mViewModel.getUserInfo().isVipUser() && !isFreeCall)) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "2");
                    jsonObject.put("source", "2");
                    AnalyticsManager.getInstance().sendEvent("trigger_read_msg_window", jsonObject);
                } catch (Exception ex) {
                    LogUtil.e(ex);
                }
                // Call style 1 goes straight to the membership page. Other styles first look for
                // an unread conversation and show the say-hi tips dialog for it, falling back to
                // the membership page when there is none.
                if (mViewModel.getProfileCallStyle() == 1) {
                    MemberActivity.start(mActivity, true, 5, 1005, userId);
                } else {
                    TaskExecutor.execute(new BackgroundTask<Conversation>() {

                        @Override
                        public Conversation doInBackground() {
                            return ConversationManager.getInstance().queryLastUnreadConversation();
                        }

                        @Override
                        public void onSuccess(Conversation result) {
                            if (result != null) {
                                showNewSayHiTipsDialog(result, true);
                            } else {
                                MemberActivity.start(mActivity, true, 5, 1005, userId);
                            }
                        }
                    });
                }
            } else {
                IMUser imUser = getImUser();
                // Without an IMUser, taken from imUser or built from userInfo, the tap does
                // nothing further.
                if (imUser != null) {
                    IMLiveUserWrapper userWrapper = IMUserFactory.createLiveWrapperUser(imUser, source);
                    RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, userWrapper, source, 1);
                    dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                        @Override
                        public void onPriceSuccess(int price, int priceType) {
                            // In confirm-price mode the confirm dialog is shown whatever the
                            // balance, and the call starts only on confirm.
                            if (mViewModel.isVideoCallConfirmPrice()) {
                                showVideoCallConfirmPrice(userWrapper, price, priceType);
                            } else if (mViewModel.getGold() >= price || isFreeCall) {
                                userWrapper.setCanVideoCall(mViewModel.getGold() >= price && mViewModel.isVipUser());
                                startMediaCallDirect(userWrapper, price, priceType);
                            } else {
                                // With too little gold and no free call, the user gets the shop
                                // dialog plus a toast.
                                showVideoCallNotEnough(userWrapper, price);
                            }
                        }

                        @Override
                        public void onPriceFailure() {
                        }
                    });
                    dialog.show(getFragmentManager(), "RequestCallPriceDialog");
                }
            }
        }));
        mBinding.topDivider.setVisibility(View.VISIBLE);
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper userWrapper, int price) {
        ShopDialog.create(24, 2,
                pageNode, userWrapper.getImUser().getUid()).show(getFragmentManager(), "ShopDialog");
        ToastUtil.showShort(VideoChatApp.get(), 2131886812);
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper userWrapper, int price, int type) {
        BaseDialogFragment dialog = VideoCallConfirmDialog.create(pageNode, 24, source, userWrapper.getImUser(), price);
        dialog.setDialogConfirmListener(dlg -> startMediaCallDirect(userWrapper, price, type));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    private void startMediaCallDirect(IMLiveUserWrapper userWrapper, int price, int priceType) {
        // The IMUser is checked again. The tracker info carries 1, the page's from value, the
        // price and the price type.
        if (getImUser() != null) {
            Bundle bundle = CallFragment.createBundle(userWrapper, new VideoCallTrackerInfo(1, from, price, priceType));
            // The call screen runs inside a container activity that is addressed by CallFragment's
            // canonical class name.
            startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
        }
    }

    @Override
    public void startChat() {
        IMUser imUser = getImUser();
        if (imUser != null) {
            // The chat opens first, and the event is logged only when an IMUser exists.
            IMChatActivity.start(getContext(), imUser.getUid(), imUser, 1, pageNode);
            try {
                JSONObject jsonObject = new ProfileEventObject(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
                jsonObject.put("to_uid", String.valueOf(userId));
                jsonObject.put("gender", String.valueOf(entity.getGender()));
                jsonObject.put("friend_status", String.valueOf(mViewModel.getEventFriendRelation()));
                jsonObject.put("status", String.valueOf(hasPrivatePic ? 1 : 2));
                jsonObject.put("source", String.valueOf(visitorSource));
                jsonObject.put("action", String.valueOf(visitorAction));
                AnalyticsManager.getInstance().sendEvent("profile_sms_click", jsonObject);
            } catch (Exception ex) {
                LogUtil.e(ex);
            }
        }
    }

    @Override
    public void clickMenu(View view) {
        // Opens the menu with the false flag; the IM subclass passes true and the relation
        // instead.
        ProfileMenuDialog dialog = ProfileMenuDialog.create(mViewModel.imUser.getValue(), false, pageNode);
        dialog.show(getFragmentManager());
    }

    public void freeCallFail(int type) {
        try {
            // Nothing is logged until user info has loaded, because the event needs the target
            // uid.
            if (mViewModel.userInfo.getValue() == null) {
                return;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reason_char", type);
            jsonObject.put("to_uid", mViewModel.userInfo.getValue().getUid());
            AnalyticsManager.getInstance().sendEvent("video_connected_unsucc", jsonObject);
        } catch (Exception ex) {
            LogUtil.e(ex);
        }
    }

    @Override
    public void onSayHi() {
        // After the parent's say-hi handling, this logs the same profile_sms_click event that
        // startChat uses.
        super.onSayHi();
        try {
            JSONObject jsonObject = new ProfileEventObject(String.valueOf(from), String.valueOf(mViewModel.getEventFriendRelation()));
            jsonObject.put("to_uid", String.valueOf(userId));
            jsonObject.put("gender", String.valueOf(entity.getGender()));
            jsonObject.put("friend_status", String.valueOf(mViewModel.getEventFriendRelation()));
            jsonObject.put("status", String.valueOf(hasPrivatePic ? 1 : 2));
            jsonObject.put("source", String.valueOf(visitorSource));
            jsonObject.put("action", String.valueOf(visitorAction));
            AnalyticsManager.getInstance().sendEvent("profile_sms_click", jsonObject);
        } catch (Exception ex) {
            LogUtil.e(ex);
        }
    }

    @Override
    public void setUserInfo(IMUser user) {
        super.setUserInfo(user);
    }

    private IMUser getImUser() {
        // Prefers the IM user held by the view model and falls back to one built from the loaded
        // user info. It returns null while neither has loaded.
        IMUser imUser = mViewModel.imUser.getValue();
        if (imUser == null) {
            UserInfoEntity userInfo = mViewModel.userInfo.getValue();
            if (userInfo != null) {
                imUser = IMUserFactory.createIMUser(userInfo);
            }
        }
        return imUser;
    }
}
