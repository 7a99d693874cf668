/*
 * Drives a CardStackLayoutManager over a CardAdapter that shares one VideoView, and it routes card
 * actions to CardViewModel. Data arrives through three LiveData: refreshCards replaces the list
 * and resets the top position, moreCards appends, and noMore stops paging. Each one ends in
 * updateState, which toggles the empty text and reports isBlockEvent to the host. Swipes come back
 * through CardStackListener, where the card just passed is read as the top position minus one.
 * Buttons on a card either swipe it or open the price dialog that leads to a call. The adapter's
 * timer callbacks turn swiping off and on.
 */
package com.quarovex.live.module.card;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.NewFeedUserResponse;
import com.quarovex.live.databinding.FragmentCardBinding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.match.connect.CallFragment;
import com.quarovex.live.module.member.MemberActivity;
import com.quarovex.live.module.price.RequestCallPriceDialog;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.widget.cardstackview.CardStackLayoutManager;
import com.quarovex.live.ui.widget.cardstackview.Direction;

import java.util.ArrayList;

import unnamed.CardStackListener;
import unnamed.PreloadManager;
import unnamed.ToastUtil;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The card tab of the discover page: the feed users as a stack of cards. A card swiped or sent
 * right greets its user, one swiped or sent left is passed over; the stack loads more as it runs
 * low and shows the empty text once it is done.
 */
public class CardFragment extends CommonMvvmFragment<FragmentCardBinding, CardViewModel>
        implements CardAdapter.CardListener, CardStackListener {

    /** The call source of a call started from a card. */
    private static final int FROM = 1001;
    /** More cards are asked for when this few are left under the top one. */
    private static final int PRELOAD_LEFT = 2;

    /**
     * The adapter and layout manager are built in initView; every method that uses them without a
     * null check relies on that having run.
     */
    private CardAdapter mAdapter;
    private CardStackLayoutManager mLayoutManager;
    /**
     * One player created here and shared by all cards through the adapter; paused in onPause and
     * released in onDestroyView.
     */
    private VideoView mVideoView;
    /**
     * Optional; updateState skips the report while it is null.
     */
    private OnCardUpdateListener mOnCardUpdateListener;
    /**
     * True between startTimer and finishTimer; while set, swiping is off and isBlockEvent returns
     * false.
     */
    private boolean mLimitShowing;
    /**
     * Set from noMore and reset on each refresh; it blocks loadMore and, together with an
     * exhausted stack, shows the empty text.
     */
    private boolean mNoMore;

    public CardFragment(String pageNode) {
        super(pageNode);
    }

    /** type is the discover page type, index the tab's position. */
    public static CardFragment create(int type, int index, String pageNode, int source) {
        // The three values go under the keys "bundle_data", "data" and "source".
        CardFragment fragment = new CardFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        bundle.putInt("data", index);
        bundle.putInt("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnCardUpdateListener(OnCardUpdateListener listener) {
        mOnCardUpdateListener = listener;
    }

    /** True while a card is on top that can be swiped: the stack then takes the drags. */
    public boolean isBlockEvent() {
        // The top position counts the cards already swiped away, so with 5 cards and top 5 nothing
        // is left and this returns false.
        return mAdapter != null && mLayoutManager != null && !mLimitShowing
                && mLayoutManager.getTopPosition() < mAdapter.getItemCount();
    }

    public void onRefreshPage() {
        // Does nothing until the view model exists; a fetch result comes back through
        // refreshCards.
        if (mViewModel != null) {
            mViewModel.fetch();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Passing this as the listener makes the stack report drags, swipes and appearing cards
        // back to this fragment.
        mLayoutManager = new CardStackLayoutManager(getContext(), this);
        mBinding.cardStackView.setLayoutManager(mLayoutManager);
        mVideoView = new VideoView(mActivity);
        CardVideoController controller = new CardVideoController(mActivity);
        mVideoView.setVideoController(controller);
        // The adapter starts empty; the first list comes through refreshCards.
        mAdapter = new CardAdapter(new ArrayList<>(), mVideoView, controller,
                PreloadManager.getInstance(mActivity), mViewModel.getUserConfig());
        mAdapter.setCardListener(this);
        mAdapter.bindToRecyclerView(mBinding.cardStackView);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A refresh clears mNoMore and puts the top back at 0 before updateState, so a new list is
        // not treated as finished.
        mViewModel.refreshCards.observe(this, cards -> {
            mNoMore = false;
            mAdapter.setData(cards);
            mLayoutManager.setTopPosition(0);
            updateState();
        });
        // Appending keeps the top position, so the next cards simply follow the current one.
        mViewModel.moreCards.observe(this, cards -> {
            mAdapter.addData(cards);
            updateState();
        });
        mViewModel.noMore.observe(this, noMore -> {
            mNoMore = noMore;
            updateState();
        });
    }

    /** Shows the empty text when no card is left and tells the host whether the stack takes drags. */
    private void updateState() {
        // With 10 cards and top 10 the stack is empty, but the text appears only once mNoMore is
        // also true, so it stays hidden while a load may still add cards.
        boolean empty = mLayoutManager.getTopPosition() >= mAdapter.getItemCount();
        mBinding.tvEmpty.setVisibility(empty && mNoMore ? View.VISIBLE : View.GONE);
        if (mOnCardUpdateListener != null) {
            mOnCardUpdateListener.onCardUpdate(isBlockEvent());
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_card;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<CardViewModel> onBindViewModel() {
        return CardViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both were created in initView, so the player and the adapter's resources are released
        // together with the view.
        mVideoView.release();
        mAdapter.release();
    }

    // CardStackListener

    @Override
    public void onCardDragging(Direction direction, float ratio) {
    }

    @Override
    public void onCardSwiped(Direction direction) {
        // The layout manager has already moved past the swiped card, so it sits one below the top:
        // swiping the first card leaves top 1 and position 0.
        int position = mLayoutManager.getTopPosition() - 1;
        if (direction == Direction.Right && position >= 0 && position < mAdapter.getItemCount()) {
            mViewModel.like(mAdapter.getData().get(position));
        }
        // With 10 cards and top 8, 2 remain, which is within PRELOAD_LEFT, so more are requested
        // unless paging has ended.
        if (mAdapter.getItemCount() - mLayoutManager.getTopPosition() <= PRELOAD_LEFT && !mNoMore) {
            mViewModel.loadMore();
        }
        updateState();
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardCanceled() {
    }

    @Override
    public void onCardAppeared(View view, int position) {
        // The new top card counts towards the daily limit and plays; a rebind cannot run while the
        // stack is laid out.
        mBinding.cardStackView.post(() -> {
            // The list can change before the posted action runs, so the position is checked
            // against the current count.
            if (position < mAdapter.getItemCount()) {
                mAdapter.updateCardView(mAdapter.getData().get(position), position);
            }
        });
    }

    @Override
    public void onCardDisappeared(View view, int position) {
    }

    // CardAdapter.CardListener

    @Override
    public void showGuide() {
    }

    @Override
    public void hideGuide() {
    }

    @Override
    public void showReport(NewFeedUserResponse.Records records, int position) {
        // The reported card is also passed over by swiping it left, which goes through
        // onCardSwiped without a like.
        mViewModel.report(records.getUid());
        mBinding.cardStackView.swipe(Direction.Left);
    }

    @Override
    public void closeCard(NewFeedUserResponse.Records records, int position) {
        // A swipe started in code goes through onCardSwiped like a drag, so the card is passed
        // over there.
        mBinding.cardStackView.swipe(Direction.Left);
    }

    @Override
    public void likeCard(NewFeedUserResponse.Records records, int position) {
        // The right swipe reaches onCardSwiped, which sends the like, so the button and a drag
        // behave the same.
        mBinding.cardStackView.swipe(Direction.Right);
    }

    @Override
    public void addFriend(NewFeedUserResponse.Records records, int position) {
        mViewModel.addFriend(records.getUid());
    }

    @Override
    public void startCall(NewFeedUserResponse.Records records, int position) {
        // Card calls always use this call type; the wrapper made here is the one handed to
        // CallFragment once a price arrives.
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL;
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(records), type);
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(records), type), type, FROM);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int maxTime) {
                // As in the other lists: members only, and the shop when the diamonds are short.
                if (!mViewModel.isVipUser()) {
                    MemberActivity.start(mActivity, true, 5, FROM, records.getUid());
                } else if (mViewModel.getGold() < price) {
                    ShopActivity.start(mActivity, FROM, records.getUid());
                    ToastUtil.showShort(VideoChatApp.get(), 2131886812);
                } else {
                    // The wrapper is marked able to video call before it is packed into the
                    // CallFragment bundle.
                    wrapper.setCanVideoCall(true);
                    startContainerActivity(CallFragment.class.getCanonicalName(),
                            CallFragment.createBundle(wrapper, new VideoCallTrackerInfo(FROM, price, maxTime)));
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        dialog.show(getChildFragmentManager(), "RequestCallPriceDialog");
    }

    @Override
    public void startTimer() {
        // The daily limit covers the top card: no swiping until it ends.
        mLimitShowing = true;
        // Locking the layout manager stops drags, and updateState then tells the host the stack no
        // longer takes them.
        mLayoutManager.setSwipeEnabled(false);
        updateState();
    }

    @Override
    public void finishTimer() {
        mLimitShowing = false;
        // Swiping comes back, and updateState lets the host know the stack takes drags again if a
        // card is left.
        mLayoutManager.setSwipeEnabled(true);
        updateState();
    }

    /**
     * Called from updateState with the current isBlockEvent, so the host can decide whether the
     * stack or its own container gets drag gestures.
     */
    public interface OnCardUpdateListener {
        void onCardUpdate(boolean isBlockEvent);
    }
}
