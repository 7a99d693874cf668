/*
 * Carries one simulated super-call offer through to either a placed call or a missed-call cancel.
 * initView reads the offer from the arguments before the base setup runs. setUserInfo fills the
 * caller card and starts the ring timer. The accept button then swaps that timer for a fixed call
 * timeout and sends the real call request. The hasStartCall flag is shared by accept and hang-up:
 * it blocks a second call request and decides whether hang-up also reports a cancelled call. Chat
 * attachment follows onResume and onPause.
 */
package com.quarovex.live.module.match.analog;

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
import com.quarovex.live.databinding.FragmentCallAnalogSuperBinding;
import com.quarovex.live.module.match.connect.BaseCallConnectFragment;
import com.quarovex.live.module.match.connect.CallConnectViewModel;
import com.quarovex.live.module.shop.ShopActivity;

import unnamed.AdCounter;
import unnamed.AgeUtil;
import unnamed.ClickThrottle;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.LiveMessageSender;
import unnamed.ServerClock;
import unnamed.ShieldPageManager;

/**
 * A simulated incoming super call: a user offers a paid video call ("bundle_media_call_info").
 * Accepting places the real call to that user, once the balance covers the offered price, and the
 * call screen opens when the user answers. An offer left unanswered for the ring time goes away
 * and stays in the chat as a missed call.
 */
public class SuperAnalogCallFragment extends BaseCallConnectFragment<FragmentCallAnalogSuperBinding, CallConnectViewModel> {

    /** The shop's entry scene for a call the balance does not cover. */
    private static final int SHOP_FROM_CALL = 39;
    /**
     * Fixed wait in milliseconds (60 s) for an answer once the call is placed. startMediaCall
     * posts the base class's autoHung with it.
     */
    private static final long CALL_TIMEOUT = 60_000L;

    /**
     * The offer read from the arguments in initView. It stays null when there are no arguments or
     * no entry; then no price line is shown and no balance check is made before calling.
     */
    public IMMediaCallConnectInfo mConnectInfo;
    /**
     * Built lazily by getVideoCallTrackerInfo and reused after that.
     */
    private VideoCallTrackerInfo videoCallTrackerInfo;
    /**
     * Set once the real call request has gone out. startMediaCall ignores later taps while it is
     * set, and hang-up uses it to decide whether to report a cancelled call.
     */
    private boolean hasStartCall;
    /**
     * Taken when the fragment instance is constructed, so the connecting duration counts from
     * then, not from when the call is placed.
     */
    private final long connectingStartTime = ServerClock.get().getRealTime();

    public SuperAnalogCallFragment(String pageNode) {
        super(pageNode);
    }

    /** The offer was not answered: it goes, and the chat keeps it as a missed call. */
    public Runnable autoHungEnd = new Runnable() {
        @Override
        public void run() {
            mSoundPoolManager.play(R.raw.call_cancelled);
            exit(() -> finishActivity(), R.string.TxtMessage97);
            // The cancel message goes out only if the matched user has loaded. Without one, the
            // screen still closes but no missed-call message is sent.
            IMLiveUserWrapper value = mViewModel.matchUserLive.getValue();
            if (value != null) {
                LiveMessageSender.getInstance().cancelImitateMediaCall(value.getImUser().getUid(), value.getImUser(),
                        IMMediaCallType.VIDEO, value.getRoomId(), source.source);
            }
        }
    };

    @Override
    public long getIMConnectingDuration() {
        // Milliseconds of server time since this fragment was constructed.
        return ServerClock.get().getRealTime() - connectingStartTime;
    }

    @Override
    @NonNull
    public VideoCallTrackerInfo getVideoCallTrackerInfo() {
        // Built on first use. With no offer, the fallback uses -1 as the price and 2 as the call
        // type. Otherwise it uses the offer's gold cut to an int and the offer's call type.
        if (videoCallTrackerInfo == null) {
            videoCallTrackerInfo = mConnectInfo == null ? new VideoCallTrackerInfo(19, -1, 2)
                    : new VideoCallTrackerInfo(19, (int) mConnectInfo.gold, mConnectInfo.callType);
        }
        return videoCallTrackerInfo;
    }

    @Override
    public boolean isUserCall() {
        // Returns true here, while both incoming-call screens in this package return false.
        return true;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_analog_super;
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
            // Read before super.initView, so the offer is set by the time the base setup and the
            // price label below run.
            mConnectInfo = (IMMediaCallConnectInfo) bundle.getSerializable("bundle_media_call_info");
        }
        super.initView();
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The price line is shown only for an offer with a positive price. With no offer or a zero
        // price, it keeps its layout visibility. Example: gold 120.0 fills the price string with
        // 120.
        if (mConnectInfo != null && mConnectInfo.gold > 0) {
            mBinding.tvSpendCoin.setVisibility(View.VISIBLE);
            mBinding.tvSpendCoin.setText(getString(R.string.analog_call_price, (int) mConnectInfo.gold));
        }
    }

    @Override
    public void initData() {
        super.initData();
        isAnalogVideoCall = true;
        // Each increase is matched by a decrease in onDestroyView.
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        ShieldPageManager.getInstance().increase();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Before the call is placed, this only cancels the simulated offer. Once it is placed, a
        // cancelled-call event is sent as well. closeReason is set first so the close that follows
        // carries it.
        mBinding.tvHangUp.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                closeReason = 5;
                cancelSimulationCall(hasStartCall);
                if (hasStartCall) {
                    sendCallCancelledEvent();
                }
            }
        });
        mBinding.tvAccept.setOnClickListener(v -> {
            if (ClickThrottle.isCanClick()) {
                startMediaCall(mViewModel.matchUserLive.getValue());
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
        mBinding.tvAge.setText(AgeUtil.getAge(user.getAge()));
        // Gender 0 gets the male icon; every other value gets the female icon.
        mBinding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(user.getGender() == 0 ? R.drawable.call_male : R.drawable.call_female, 0, 0, 0);
        int countryNameId = CountryUtils.getCountryNameSafety(getContext(), user.getCountry());
        // An unknown country hides the country line rather than showing the unknown name.
        if (countryNameId == R.string.country_name_unknow) {
            mBinding.tvCountry.setVisibility(View.GONE);
        } else {
            mBinding.tvCountry.setText(countryNameId);
        }
        // Starts the ring timeout once the caller is shown. startMediaCall removes it when the
        // call is placed; otherwise autoHungEnd closes the offer when it runs.
        mHandler.postDelayed(autoHungEnd, mViewModel.getRingTime());
    }

    /**
     * Calls the user back; a balance short of the offered price opens the shop instead.
     */
    private void startMediaCall(IMLiveUserWrapper value) {
        // A missing user or an already placed call makes the tap do nothing, so repeated taps send
        // only one call request.
        if (value == null || hasStartCall) {
            return;
        }
        // Example: an offer of 200 with a balance of 150 pauses the ringing and opens the shop.
        // Nothing is placed and the ring timeout keeps running, so accept can be tapped again
        // after topping up.
        if (mConnectInfo != null && mViewModel.getGold() < mConnectInfo.gold) {
            pauseMediaCallSound();
            ShopActivity.start(getActivity(), SHOP_FROM_CALL);
            return;
        }
        // The ring timeout gives way to the call's own timeout once the call is placed.
        mHandler.removeCallbacks(autoHungEnd);
        mHandler.postDelayed(autoHung, CALL_TIMEOUT);
        mBinding.tvAccept.setVisibility(View.GONE);
        mBinding.tvCalling.setText(R.string.match_calling_up);
        IMUser user = value.getImUser();
        LiveMessageSender.getInstance().startMediaCall(user.getUid(), user, value.getRoomId(), IMMediaCallType.VIDEO,
                source.source, value.buildServerTGAParams(19));
        // Stamps the wrapper with the moment the call was placed.
        value.setCallConnectStartTime(ServerClock.get().getRealTime());
        preloadZGPublish();
        // Set only after the request has been sent. From here on, hang-up also reports the call as
        // cancelled.
        hasStartCall = true;
        onConnectStart();
    }

    /** The hang-up button shows from the start. */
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
        ShieldPageManager.getInstance().decrease();
    }
}
