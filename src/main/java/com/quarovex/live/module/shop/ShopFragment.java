/*
 * Shows a three-column grid of shop products passed in through the fragment arguments and tracks
 * which one the user has picked. initParam restores the list and initView binds it to
 * ShopProductAdapter. Each ShopItemHolder renders either a pulsing placeholder or a full product
 * card with gold, bonus gold, price, artwork, hot tag and discount label. A tap stores the
 * position in mClickPosition and sends a payload refresh so every bound holder re-checks its
 * selection marker. Holders are inner classes, so they read the fragment's view models and
 * mClickPosition directly.
 */
package com.quarovex.live.module.shop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.FragmentShop2Binding;
import com.quarovex.live.databinding.LayoutShopItem2Binding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.LogUtil;
import unnamed.RoundingUtil;
import unnamed.SmoothInterpolator;

public class ShopFragment extends CommonMvvmFragment<FragmentShop2Binding, ShopViewModelF> implements OnItemClickListener {

    /**
     * Bundle keys shared by newInstance and initParam; both must use the same strings, or the
     * arguments read back as defaults.
     */
    private static final String KEY_DATA = "data";

    private static final String KEY_PAGE = "page";

    private static final String KEY_FROM = "from";

    private ShopPayViewModel mBillingPayViewModel;

    /**
     * Product list restored from the arguments; it stays null when the arguments are missing or
     * the cast fails, which leaves the grid empty.
     */
    private ArrayList<ShopProductInfo> productInfos;
    private int page = 0;
    private int from = 0;

    /**
     * Index of the selected grid item; it starts at 1, so the second item shows as selected before
     * any tap. getProductInfo, getCurrentShopInfo and every holder's updateSelect read it.
     */
    private int mClickPosition = 1;

    private GridLayoutManager layoutManager;
    private ShopProductAdapter adapter;

    public ShopFragment(String TAG) {
        super(TAG);
    }

    /**
     * Sets the arguments before the fragment is attached so initParam can read them back; the list
     * is stored as a Serializable.
     */
    public static ShopFragment newInstance(String TAG, ArrayList<ShopProductInfo> data, int page, int from) {
        ShopFragment fragment = new ShopFragment(TAG);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, data);
        bundle.putInt(KEY_PAGE, page);
        bundle.putInt(KEY_FROM, from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A failed cast is only logged and leaves productInfos null; page and from are still
            // read, and default to 0 when absent.
            try {
                //noinspection all
                productInfos = (ArrayList<ShopProductInfo>) arguments.getSerializable(KEY_DATA);

            } catch (Exception e) {
                e.printStackTrace();
            }
            page = arguments.getInt(KEY_PAGE, 0);
            from = arguments.getInt(KEY_FROM, 0);
        }

    }

    @Override
    public void initView() {
        super.initView();
        //初始化 adapter
        adapter = new ShopProductAdapter();
        adapter.setOnItemClickListener(this);
        //初始化 视图管理器
        layoutManager = new GridLayoutManager(mActivity, 3);
        //绑定 数据
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the range-change notifications sent on a tap are applied without
        // change animations.
        mBinding.recyclerView.setItemAnimator(null);

        // Missing or empty data leaves the adapter with no items instead of setting an empty list.
        if (productInfos != null && productInfos.size() > 0) {
            adapter.setList(productInfos);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-level provider rather than this fragment's. Holders in the
        // non-placeholder branch and getCurrentShopInfo dereference it, so it must be set before
        // those run.
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shop_2;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ShopViewModelF> onBindViewModel() {
        return ShopViewModelF.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every item is notified with the payload, not just the old and new selection, because the
        // previous index isn't kept. Example: tapping index 2 after index 1 refreshes all items,
        // and only index 2 ends up VISIBLE.
        mClickPosition = position;
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), UPDATE_SELECT_EVENT);
    }

    /**
     * Returns the adapter item at the selected index, or null before initView has created the
     * adapter or when the index is outside the list, e.g. index 1 with a one-item list.
     */
    public ShopProductInfo getProductInfo() {
        if (adapter != null && adapter.getData().size() > mClickPosition && mClickPosition >= 0) {
            return adapter.getData().get(mClickPosition);
        }
        return null;
    }


    /**
     * Looks the selection up in the billing view model's VIP product list instead of the grid
     * data; returns null unless that list exists and holds at least three entries.
     */
    @Nullable
    private ShopProductInfo getCurrentShopInfo() {
        List<ShopProductInfo> shopList = mBillingPayViewModel.getVipProductList().getValue();
        if (shopList != null && shopList.size() >= 3) {
            return shopList.get(mClickPosition);
        }
        return null;
    }

    /**
     * Payload that marks a selection-only refresh; onBindViewHolder compares it by equals against
     * the autoboxed Integer.
     */
    private static final int UPDATE_SELECT_EVENT = 1;

    public class ShopProductAdapter extends BaseQuickAdapter<ShopProductInfo, BaseViewHolder> {

        /**
         * Layout id 0 is passed because onCreateDefViewHolder builds every holder from an inflated
         * binding instead of a layout resource.
         */
        private ShopProductAdapter() {
            super(0);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The base class handles the bind first. Then any UPDATE_SELECT_EVENT payload
            // refreshes only the selection marker, and null payloads are skipped. A payload queued
            // several times just repeats the same check.
            super.onBindViewHolder(holder, position, payloads);
            if (holder instanceof ShopItemHolder) {
                ShopItemHolder mHolder = (ShopItemHolder) holder;
                for (Object payload : payloads) {
                    if (payload != null) {
                        if (payload.equals(UPDATE_SELECT_EVENT)) {
                            mHolder.updateSelect();
                        }
                    }
                }
            }
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, ShopProductInfo shopProductInfo) {
            if (holder instanceof ShopItemHolder) {
                ShopItemHolder shopItemHolder = (ShopItemHolder) holder;
                shopItemHolder.convert(shopProductInfo);
                // Registers the holder's clicks with the adapter on each bind so taps reach
                // onItemClick.
                bindViewClickListener(shopItemHolder, shopItemHolder.getItemViewType());
            }

        }

        @NonNull
        @Override
        public ShopItemHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShopItemHolder(LayoutShopItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }

    }

    public class ShopItemHolder extends BaseQuickHolder<ShopProductInfo, LayoutShopItem2Binding> {
        /**
         * Kept so convert can pass the adapter's full item list to the view model's discount
         * calculation.
         */
        public ShopProductAdapter adapter;
        /**
         * Pulse animation from the current bind. The next bind cancels it because holders are
         * recycled and its animators repeat without end.
         */
        private AnimatorSet mPulseSet;

        /**
         * Compares this holder's adapter position with the fragment's mClickPosition; it runs on
         * full binds and on payload refreshes.
         */
        public void updateSelect() {
            int adapterPosition = getAdapterPosition();
            if (mClickPosition == adapterPosition) {
                binding.viewSelected.setVisibility(View.VISIBLE);
            } else {
                binding.viewSelected.setVisibility(View.GONE);
            }
        }

        private ShopItemHolder(@NonNull LayoutShopItem2Binding binding, ShopProductAdapter adapter) {
            super(binding);
            this.adapter = adapter;
        }

        @Override
        public void convert(ShopProductInfo data) {
            super.convert(data);
            Context context = binding.getRoot().getContext();
            getAdapterPosition();

            // Selection is also refreshed on every full bind, so a recycled holder doesn't keep
            // another item's marker.
            updateSelect();
            if (mPulseSet != null) {
                mPulseSet.cancel();
            }
            // Both animators fade between full and 60% alpha over 3000 ms with a repeat count of
            // -1, which is ValueAnimator.INFINITE, and they run together. The set is built on
            // every bind but started only for placeholder items.
            AnimatorSet animatorSet = new AnimatorSet();
            mPulseSet = animatorSet;
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivProduct, "alpha", 1f, 0.6f);
            objectAnimator.setDuration(3000);
            objectAnimator.setInterpolator(new SmoothInterpolator());
            objectAnimator.setRepeatCount(-1);

            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.tvGold, "alpha", 1f, 0.6f);
            animator.setDuration(3000);
            animator.setInterpolator(new SmoothInterpolator());
            animator.setRepeatCount(-1);
            animatorSet.playTogether(objectAnimator, animator);
            // Placeholder items get a fixed 42x18 dp shimmer block in place of the gold text and a
            // pulsing image; text, price and tags are left unfilled.
            if (data.isAnim()) {
                binding.tvDiscount.setVisibility(View.INVISIBLE);
                binding.ivProduct.setVisibility(View.VISIBLE);
                binding.lottieView.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
                layoutParams.width = DensityUtil.dp2px(42f);
                layoutParams.height = DensityUtil.dp2px(18f);
                binding.tvGold.setLayoutParams(layoutParams);
                binding.tvGold.setBackgroundResource(R.drawable.shop_bg_shimmer_rect_item);
                animatorSet.start();
            } else {
                // Cancelling the set and resetting alpha, size and background undo what an earlier
                // placeholder bind may have left on this recycled holder.
                animatorSet.cancel();
                binding.tvGold.setAlpha(1f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.tvGold.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                binding.tvGold.setLayoutParams(layoutParams);
                binding.tvGold.setBackground(null);
                //显示金币数量
                binding.tvGold.setText(String.valueOf(data.getGold()));
                int extraGoldLength = 0;
                int maxExtraGold = data.getMaxExtraGold();
                if (maxExtraGold > 0) {
                    String extraGold = String.valueOf(maxExtraGold);
                    extraGoldLength = extraGold.length();
                }

                // Character count of the gold text plus the bonus text, with 1 added for the plus
                // sign; it sets the text size of both views. Example: gold 12000 and bonus 1500
                // give 5 + 4 + 1 = 10, so size 14. Gold 500 and bonus 50 give 6, which is below 7,
                // so the sizes are left as they are.
                int goldLength = String.valueOf(data.getGold()).length() + extraGoldLength + 1;
                if (maxExtraGold > 0) {
                    //显示额外金币
                    binding.tvExtraGold.setVisibility(View.VISIBLE);
                    if (goldLength >= 10) {
                        binding.tvExtraGold.setTextSize(14);
                        binding.tvGold.setTextSize(14);
                    } else if (goldLength >= 9) {
                        binding.tvExtraGold.setTextSize(15);
                        binding.tvGold.setTextSize(15);
                    } else if (goldLength >= 8) {
                        binding.tvExtraGold.setTextSize(16);
                        binding.tvGold.setTextSize(16);
                    } else if (goldLength >= 7) {
                        binding.tvExtraGold.setTextSize(17);
                        binding.tvGold.setTextSize(17);
                    }
                    String extraString = "+" + maxExtraGold;
                    binding.tvExtraGold.setText(extraString);
                } else {
                    //隐藏额外金币
                    binding.tvExtraGold.setVisibility(View.GONE);
                }
                // When the view model says to show the store price only, the price shown is the
                // formatted price of the SkuDetails for the first product channel. If no
                // SkuDetails comes back, it falls back to the currency symbol plus the price
                // formatted by RoundingUtil, as the other branch does.
                if (mBillingPayViewModel.isItemShowGpOnly(data)) {
                    SkuDetails itemProductSku = mBillingPayViewModel.getItemProductSku(data.getProductChannels().get(0));
                    if (itemProductSku != null) {
                        binding.tvPrice.setText(itemProductSku.getPrice());
                    } else {
                        String price = String.valueOf(data.getPrice());
                        binding.tvPrice.setText(String.format("%s%s", data.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(price)));
                    }
                } else {
                    String price = String.valueOf(data.getPrice());
                    binding.tvPrice.setText(String.format("%s%s", data.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(price)));
                }
                // An animation URL takes precedence over the static image; when neither is set,
                // the artwork views keep whatever state they had.
                if (!TextUtils.isEmpty(data.getAnimation())) {
                    binding.lottieView.setFailureListener((throwable) -> LogUtil.i(throwable));
                    binding.lottieView.setVisibility(View.VISIBLE);
                    binding.lottieView.setAnimationFromUrl(data.getAnimation());
                    // Old composition listeners are removed before a new one is added, so a
                    // recycled holder doesn't run fades left over from earlier binds. Once the
                    // composition loads, the animation fades in and the static image fades out
                    // over 350 ms.
                    binding.lottieView.removeAllLottieOnCompositionLoadedListener();
                    binding.lottieView.addLottieOnCompositionLoadedListener((lottieComposition) -> {
                        binding.lottieView.animate().alpha(1f).setDuration(350).start();
                        binding.ivProduct.animate().alpha(0f).setDuration(350).start();
                    });
                    binding.lottieView.playAnimation();
                } else if (!TextUtils.isEmpty(data.getImage())) {
                    // The image path runs the crossfade the other way, so a recycled holder that
                    // last showed an animation shows the image again.
                    binding.ivProduct.animate().alpha(1f).setDuration(350).start();
                    binding.lottieView.animate().alpha(0f).setDuration(350).start();
                    ImageLoader.with(context).load(data.getImage()).placeholder(R.drawable.temporary).into(binding.ivProduct);
                }
                //是否显示 hot 标签
                if (mViewModel.isHot(data)) {
                    binding.hotTag.setVisibility(View.VISIBLE);
                    binding.hotAnimView.setVisibility(View.VISIBLE);
                    binding.hotAnimView.startAnim();
                } else {
                    binding.hotTag.setVisibility(View.GONE);
                    binding.hotAnimView.stopAnim();
                    binding.hotAnimView.setVisibility(View.GONE);
                }
                // The view model gets the adapter's whole list so it can compare this item with
                // the others. An empty or null result hides the label with INVISIBLE, which keeps
                // its space in the card.
                String discountPrice = mViewModel.getDiscountPrice(context, adapter.getData(), data);
                if (TextUtils.isEmpty(discountPrice)) {
                    binding.tvDiscount.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvDiscount.setVisibility(View.VISIBLE);
                    binding.tvDiscount.setText(discountPrice);
                }
            }
        }
    }
}
