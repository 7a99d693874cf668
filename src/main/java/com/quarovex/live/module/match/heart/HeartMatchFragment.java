/*
 * Shows one heartbeat match and the actions on it, using two sources of state. matchData comes
 * from the arguments and carries the lock state. matchedUser is fetched from the server and gives
 * the name, avatar and call price. updateLock runs again after either one changes, so the unlock
 * and call buttons follow both; the call button shows only when the match is unlocked and the
 * profile has loaded. Unlocking goes through the view model and its loadStatus. Liking or passing
 * posts to the server with both buttons disabled until a reply. A call opens CallFragment in a
 * container and closes this screen.
 */
package com.quarovex.live.module.match.heart;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.constants.LoadStatus;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.request.HeartMatchLikeRequest;
import com.quarovex.live.data.source.http.response.HeartMatchData;
import com.quarovex.live.data.source.http.response.HeartMatchLikeResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.FragmentHeartMatchBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.live.heart.HeartMatchViewModel;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.shop.ShopDialog;

import java.util.ArrayList;

import unnamed.AdCounter;
import unnamed.EventBus2;
import unnamed.HeartMatchUtil;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.ImageLoader;
import unnamed.ToastUtil;

/**
 * The heartbeat match found: the first matched user of the list under "bundle_data". A locked
 * match is unlocked with diamonds first (too few opens the shop); an unlocked one can be called
 * at once. Incoming calls are refused while the screen is in front. The user likes or passes the
 * match; a pass closes the screen, a like closes it too unless the match liked the user first.
 * Closing it in the limit's hold shows the heartbeat page's limit.
 */
public class HeartMatchFragment extends CommonMvvmFragment<FragmentHeartMatchBinding, HeartMatchViewModel> {

    /**
     * The first entry of the argument list; any later entries are not used.
     */
    private HeartMatchData matchData;
    /**
     * Null until loadUser succeeds; call() does nothing while it is null.
     */
    private UserInfoEntity matchedUser;

    public HeartMatchFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heart_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        Bundle args = getArguments();
        ArrayList<HeartMatchData> list = args == null ? null : (ArrayList<HeartMatchData>) args.getSerializable("bundle_data");
        // An absent or empty list closes the screen at once, and nothing is loaded.
        if (list == null || list.isEmpty()) {
            finishActivity();
            return;
        }
        matchData = list.get(0);
        // Runs before the profile loads, so an unlocked match shows no call button yet. loadUser's
        // success runs updateLock again.
        updateLock();
        loadUser();
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> finishActivity());
        mBinding.tvUnlock.setOnClickListener(v -> {
            // A tap on an already unlocked match does nothing.
            if (matchData != null && matchData.isLock()) {
                mViewModel.unLockUser(matchData);
            }
        });
        mBinding.tvCall.setOnClickListener(v -> call());
        mBinding.tvLike.setOnClickListener(v -> like(true));
        mBinding.tvPass.setOnClickListener(v -> like(false));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // An unlock ends with SUCCESS; a match still locked then means too few diamonds.
        mViewModel.loadStatus.observe(this, status -> {
            if (status != LoadStatus.SUCCESS || matchData == null) {
                return;
            }
            if (matchData.isLock()) {
                ToastUtil.showShort(VideoChatApp.get(), R.string.chat_diamond_not_enough);
                ShopDialog.create(30, 2, pageNode).show(getChildFragmentManager());
            }
            // Runs after every success, so a completed unlock hides the unlock button and may show
            // the call button.
            updateLock();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The increase on resume and the decrease on pause are paired and keyed by this class.
        AdCounter.getInstance().increaseMediaCallDisableScene(getClass());
    }

    @Override
    public void onPause() {
        super.onPause();
        AdCounter.getInstance().decreaseMediaCallDisableScene(getClass());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // As the chat does on closing: a match seen in the limit's hold leaves the heartbeat page
        // showing the limit.
        if (HeartMatchUtil.isHeartbeatMatchLimitOpen() && HeartMatchUtil.isInLimitTime()) {
            EventBus2.getDefault().sendNoMsg("token_heart_match_limit_new");
        }
    }

    private void updateLock() {
        // Example: a locked match shows the unlock button with the local unlock price and hides
        // call. An unlocked one shows call only once matchedUser is set.
        if (matchData.isLock()) {
            mBinding.tvUnlock.setVisibility(View.VISIBLE);
            mBinding.tvUnlock.setText(getString(R.string.heart_match_unlock,
                    LocalDataSourceImpl.getInstance().getHeartUserUnlockPrice()));
            mBinding.tvCall.setVisibility(View.GONE);
        } else {
            mBinding.tvUnlock.setVisibility(View.GONE);
            mBinding.tvCall.setVisibility(matchedUser != null ? View.VISIBLE : View.GONE);
        }
    }

    private void loadUser() {
        // Bound to this fragment's lifetime. A failed or empty reply leaves the name, avatar and
        // call button as they were, and the mBinding check skips a reply that arrives after the
        // view is gone.
        HttpDataSourceImpl.getInstance().getUserInfo("V1", matchData.getMatchedUid()).bindUntilDestroy(this)
                .enqueue(new HttpCallback<BaseResponse<UserInfoEntity>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<UserInfoEntity>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<UserInfoEntity>> call, BaseResponse<UserInfoEntity> response) {
                        if (!response.isSuccess() || response.getData() == null || mBinding == null) {
                            return;
                        }
                        matchedUser = response.getData();
                        mBinding.tvName.setText(matchedUser.getName());
                        ImageLoader.with(mBinding.ivAvatar).load(matchedUser.getAvatar())
                                .apply(new RequestOptions().transform(new CircleCrop())
                                        .placeholder(R.drawable.ic_default_female).error(R.drawable.ic_default_female))
                                .into(mBinding.ivAvatar);
                        updateLock();
                    }
                });
    }

    private void like(boolean like) {
        // Both buttons are disabled together so only one like or pass is in flight. Only onError
        // enables them again.
        mBinding.tvLike.setEnabled(false);
        mBinding.tvPass.setEnabled(false);
        HttpDataSourceImpl.getInstance().heatMatchLike("V1", new HeartMatchLikeRequest(matchData.getMatchedUid(), like))
                .bindUntilDestroy(this).enqueue(new HttpCallback<BaseResponse<HeartMatchLikeResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<HeartMatchLikeResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<HeartMatchLikeResponse>> call, BaseResponse<HeartMatchLikeResponse> response) {
                        // A mutual match keeps the screen open and swaps both buttons for the
                        // mutual notice. Any other success closes the screen. A failed reply goes
                        // to onError, which enables the buttons again.
                        if (response.isSuccess() && response.getData() != null && response.getData().isMatched()) {
                            mBinding.tvMutual.setVisibility(View.VISIBLE);
                            mBinding.tvLike.setVisibility(View.GONE);
                            mBinding.tvPass.setVisibility(View.GONE);
                        } else if (response.isSuccess()) {
                            finishActivity();
                        } else {
                            onError(call, null);
                        }
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<HeartMatchLikeResponse>> call, HttpError error) {
                        // A reply after the view is gone changes nothing.
                        if (mBinding != null) {
                            mBinding.tvLike.setEnabled(true);
                            mBinding.tvPass.setEnabled(true);
                        }
                    }
                });
    }

    private void call() {
        // No call before the profile loads or while the match is locked, matching the call
        // button's visibility in updateLock.
        if (matchedUser == null || matchData.isLock()) {
            return;
        }
        IMUser user = IMUserFactory.createIMUser(matchedUser);
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(user, ServerProtocol.LiveVideoType.MEDIA_CALL_MATCH);
        // The tracker's price is the matched user's board video price.
        Bundle bundle = CallFragment.createBundle(wrapper, new VideoCallTrackerInfo(0, matchedUser.getBoardVideoPrice(), 0));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
        // This screen closes right after the call screen is started.
        finishActivity();
    }
}
