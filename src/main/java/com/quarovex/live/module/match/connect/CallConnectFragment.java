/*
 * Drives the screen shown while a call is connecting, filling it from the matched user held in the
 * view model's matchUserLive. setUserInfo draws two circle-cropped avatars (one of them blurred
 * and resized), the age, gender, country, flag and nickname, and setCallType swaps colours and
 * animation between two variants. While the fragment is resumed, a self-rescheduling runnable on
 * mHandler cycles a dotted suffix on the connecting label. onStart/onStop keep three AdCounter
 * counts paired, and a flag pairs one ShieldPageManager increase with one decrease per view. pay
 * sends non-VIP users to MemberActivity and VIP users to ShopActivity, passing the matched uid.
 */
package com.quarovex.live.module.match.connect;

import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.databinding.FragmentCallConnectBinding;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.shop.ShopActivity;
import com.zego.utils.DeviceInfoManager;

import unnamed.AgeUtil;
import unnamed.AdCounter;
import unnamed.BlurTransform;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import unnamed.ClickThrottle;
import unnamed.CountryUtils;
import unnamed.DebouncedClickListener;
import unnamed.DiamondImageSpan;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ServerClock;
import unnamed.ShieldPageManager;
import unnamed.SpringAnimationUtil;

public abstract class CallConnectFragment extends BaseCallConnectFragment<FragmentCallConnectBinding, CallConnectViewModel> {
    /**
     * True between the first onStart of a view and onDestroyView, so ShieldPageManager is raised
     * once per view even when onStart runs many times.
     */
    private boolean mShieldIncreased;
    /**
     * Each tick shows one of four suffixes, each three characters long, so the label length is the
     * same on every tick; one full cycle takes 4 × 300 ms = 1.2 s.
     */
    private Runnable mLoadingTextAnimator = new Runnable() {
        // Counts ticks since the last wrap; only the values 0 to 3 pick a suffix.
        public int dotCount;

        @Override
        public void run() {
            // After the "..." tick the count reaches 4, so the next run resets it and shows the
            // blank suffix again.
            if (dotCount >= 4) {
                dotCount = 0;
            }
            String dot = "";
            if (dotCount == 0) {
                dot = "   ";
            } else if (dotCount == 1) {
                dot = ".  ";
            } else if (dotCount == 2) {
                dot = ".. ";
            } else {
                dot = "...";
            }
            mBinding.n.setText(getString(R.string.connecting) + dot);
            // Removing pending copies first means a post from onResume while a tick is queued
            // still leaves a single pending run, so the rate never doubles.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 300);
            // Incremented after posting; the next run, 300 ms later, reads the new value.
            dotCount++;
        }
    };

    public CallConnectFragment(String logTag) {
        super(logTag);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_call_connect;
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

    /**
     * Records the close reason before the call is torn down, then reports the cancellation.
     */
    public void onClickHung(View view) {
        closeReason = 5;
        cancelAndFinish();
        sendCallCancelledEvent();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.i.setOnClickListener(new DebouncedClickListener(v -> onClickHung(v)));
    }

    @Override
    public void initView() {
        super.initView();
        // Stamps the connect start time from ServerClock onto the matched user; if no matched user
        // is set yet, nothing is stamped.
        IMLiveUserWrapper liveUser = mViewModel.matchUserLive.getValue();
        if (liveUser != null) {
            liveUser.setCallConnectStartTime(ServerClock.get().getRealTime());
        }
    }

    /**
     * Does nothing without user info. targetUid stays -1 when there is no matched user.
     */
    public void pay() {
        UserInfoEntity user = mViewModel.getUserInfo();
        if (user == null) {
            return;
        }
        IMLiveUserWrapper liveUser = mViewModel.matchUserLive.getValue();
        long targetUid = -1;
        if (liveUser != null) {
            targetUid = liveUser.getImUser().getUid();
        }
        // Non-VIP users go to MemberActivity and VIP users to ShopActivity; either is skipped when
        // that activity is already on top or ClickThrottle refuses the click.
        if (!user.isVipUser()) {
            if (VideoChatApp.get().getTopActivity() instanceof MemberActivity) {
                return;
            }
            if (ClickThrottle.isCanClick()) {
                MemberActivity.start(mActivity, true, 5, 1017, targetUid);
            }
        } else {
            if (ClickThrottle.isCanClick()) {
                if (VideoChatApp.get().getTopActivity() instanceof ShopActivity) {
                    return;
                }
                ShopActivity.start(mActivity, 1013, targetUid);
            }
        }
    }

    @Override
    public void setUserInfo(IMLiveUserWrapper userWrapper) {
        super.setUserInfo(userWrapper);
        IMUser imUser = userWrapper.getImUser();
        // The same avatar is loaded twice: once as a plain circle with a female placeholder, and
        // once below as a blurred, sized copy.
        ImageLoader.with(mBinding.e).load(imUser.getAvatar())
                .apply(new RequestOptions().transform(new CircleCrop()).placeholder(R.drawable.ic_default_female).error(R.drawable.ic_default_female))
                .into(mBinding.e);
        // A quarter of the screen height is the target height and three quarters of that is the
        // width; for a 2000 px screen: 500 px high, 375 px wide.
        int screenRadius = DeviceInfoManager.getScreenHeight(VideoChatApp.get()) / 4;
        ImageLoader.with(mBinding.f).load(imUser.getAvatar())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.ic_default_image))
                .override((int) (screenRadius * 0.75f), screenRadius)
                .optionalTransform(Bitmap.class, new BlurTransform(VideoChatApp.get(), 20))
                .into(mBinding.f);
        mBinding.m.setText(AgeUtil.getAge(imUser.getAge()));
        // Gender 0 picks the male icon; any other value picks the female icon.
        mBinding.m.setCompoundDrawablesRelativeWithIntrinsicBounds(imUser.getGender() == 0 ? R.drawable.icon_male : R.drawable.icon_female, 0, 0, 0);
        String country = imUser.getCountry();
        int countryStrId = CountryUtils.getCountryNameSafety(getContext(), country);
        // An unknown country hides o and sets m's left margin to 0.
        if (countryStrId == R.string.country_name_unknow) {
            mBinding.o.setVisibility(View.GONE);
            LinearLayout.LayoutParams secondParams = (LinearLayout.LayoutParams) mBinding.m.getLayoutParams();
            secondParams.leftMargin = 0;
        } else {
            mBinding.o.setText(countryStrId);
        }
        Bitmap countryBitmap = CountryUtils.getCountryBitmapSafety(getContext(), country);
        // When no flag bitmap is available for the country, h is hidden.
        if (countryBitmap != null) {
            mBinding.h.setImageBitmap(countryBitmap);
        } else {
            mBinding.h.setVisibility(View.GONE);
        }
        mBinding.r.setText(imUser.getNickname());
    }

    @Override
    public void showHungButton() {
        mBinding.i.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.i.getLayoutParams();
        layoutParams.horizontalBias = 0.5f;
        SpringAnimationUtil.scaleAnimationBySpring(mBinding.i);
    }

    public void hideAcceptButton() {
        // Hides d and re-centres i with a bias of 0.5.
        mBinding.d.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.i.getLayoutParams();
        layoutParams.horizontalBias = 0.5f;
    }
    
    @Override
    public void onUserConnected() {
        super.onUserConnected();
        addDebugText("用户连接成功");
    }

    public void setCallType(int callType) {
        // Does nothing when no binding exists; callType 1 picks the first resource of each pair
        // and any other value picks the second.
        if (mBinding != null) {
            mBinding.g.setImageResource(callType == 1 ? R.drawable.icon_call_reject : R.drawable.icon_call_reject2);
            mBinding.k.setBackgroundResource(callType == 1 ? R.drawable.shape_rect_ffdb6cff_gradient_bg : R.drawable.shape_rect_ffa8d0ff_gradient_bg);
            mBinding.l.setAnimation(callType == 1 ? R.raw.call_anim_connect_girl : R.raw.call_anim_connect_boy);
            mBinding.t.setBackgroundResource(callType == 1 ? R.drawable.shape_rect_ff8ac9_bg_round_100 : R.drawable.shape_rect_8ca6ff_bg_round_100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so the dots animate only while the fragment is
        // resumed.
        mHandler.post(mLoadingTextAnimator);
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mLoadingTextAnimator);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Lowers the three counts raised in onStart, so each start/stop cycle leaves them
        // balanced.
        AdCounter.getInstance().imDecrease();
        AdCounter.getInstance().pushDecrease();
        AdCounter.getInstance().vipDiscountDecrease();
    }

    @Override
    public void onStart() {
        super.onStart();
        AdCounter.getInstance().imIncrease();
        AdCounter.getInstance().pushIncrease();
        AdCounter.getInstance().vipDiscountIncrease();
        // This count is raised once per view and lowered in onDestroyView, not in onStop.
        if (!mShieldIncreased) {
            mShieldIncreased = true;
            ShieldPageManager.getInstance().increase();
        }
    }

    /**
     * Appends only while p is visible; each new entry goes on its own line after the existing
     * text.
     */
    public void addDebugText(String text) {
        if (mBinding.p.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder debugText = new StringBuilder();
        CharSequence history = mBinding.p.getText();
        if (history != null) {
            debugText.append(history).append("\n");
        }
        debugText.append(text);
        mBinding.p.setText(debugText);
    }
    
    @Override
    public void onDestroyView() {
        // Lowered before super.onDestroyView and only when it was raised, so each view decreases
        // the count at most once.
        if (mShieldIncreased) {
            mShieldIncreased = false;
            ShieldPageManager.getInstance().decrease();
        }
        super.onDestroyView();
    }

    @Override
    public void startVideoLiving() {
        super.startVideoLiving();
        // The debug line is added only when callStarted is set after the base start.
        if (callStarted) {
            addDebugText("准备进入房间");
        }
    }

    /**
     * 设置消耗金币
     * @param price 价格
     */
    public void setSpendCoin(int price) {
        // The resource is formatted with a marker token and the price, and the token's range is
        // then covered by a diamond image span. If the formatted text lacks the token, indexOf
        // returns -1 and the text is shown without spans. A ClickableSpan with an empty onClick is
        // laid over the same range.
        String content = getString(R.string.str_price_spend_all_time, "R.drawable.icon_call_diamond", price);
        int startIndex = content.indexOf("R.drawable.icon_call_diamond");
        SpannableString spannableString = new SpannableString(content);
        DiamondImageSpan span = new DiamondImageSpan(getContext(), R.drawable.ic_diamond, 1);
        if (startIndex >= 0) {
            spannableString.setSpan(span, startIndex, startIndex + "R.drawable.icon_call_diamond".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                }
            };
            spannableString.setSpan(clickableSpan, startIndex, startIndex + "R.drawable.icon_call_diamond".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mBinding.s.setText(spannableString);
    }
}
