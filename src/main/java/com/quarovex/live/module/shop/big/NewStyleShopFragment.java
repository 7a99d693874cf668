/*
 * Draws the diamond shop as a vertical list, leaving payment and product state to BaseShopFragment
 * and mShopPayViewModel. Observers fill the balance and copy each new product list into
 * mShopProductList before notifying the adapter, which reads that list by position. The overridden
 * hooks fill the VIP row, decide whether the free-video button shows, cache the rewarded video and
 * show or hide the discount row. checkShowFyber calls cacheFyberRV first, then
 * updateFyberAndDiscountView.
 */
package com.quarovex.live.module.shop.big;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.FragmentNewStyleShopBinding;
import com.quarovex.live.databinding.ItemDiamondShopBinding;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.shop.ShopViewModel;

import unnamed.AdManager;
import unnamed.RoundingUtil;

/**
 * The big diamond shop as a list (store page display test 1): balance, the VIP offer, the running
 * discount, the free-diamond video and the diamond packages. A tap pays the package.
 */
public class NewStyleShopFragment extends BaseShopFragment<FragmentNewStyleShopBinding, ShopViewModel> {

    private static final String AD_CODE = "YOUR_REWARD_AD_UNIT_ID";

    private final ProductAdapter mAdapter = new ProductAdapter();

    /**
     * Fragments need a public no-argument constructor so the system can recreate them. It passes
     * an empty page node.
     */
    public NewStyleShopFragment() {
        this("");
    }

    public NewStyleShopFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Stores the source, notify id and fake video id in the arguments under the keys
     * "bundle_from", "id" and "fakevideo_id".
     */
    public static NewStyleShopFragment create(int from, String pageNode, String notifyId, long fakeVideoId) {
        NewStyleShopFragment fragment = new NewStyleShopFragment(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putString("id", notifyId);
        args.putLong("fakevideo_id", fakeVideoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_new_style_shop;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<ShopViewModel> onBindViewModel() {
        return ShopViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvProducts.setAdapter(mAdapter);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.getUserAsset().observe(this, gold ->
                mBinding.tvBalance.setText(getString(R.string.payshop_balance, gold == null ? 0 : gold)));
        mShopPayViewModel.getDiamondProductList().observe(this, list -> {
            // The list is cleared before copying, so a null list empties the shop and positions
            // always match the newest list.
            mShopProductList.clear();
            if (list != null) {
                mShopProductList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.tvFree.setOnClickListener(v -> showAds());
        mBinding.layoutDiscount.setOnClickListener(v -> {
            // Tapping the discount row does nothing until a discount product is known.
            if (mDiscountProductInfo != null) {
                pay(mDiscountProductInfo, true, false, "1");
            }
        });
    }

    @Override
    public void setupVipView(ShopProductInfo vipProductInfo, String title) {
        mBinding.layoutVip.setVisibility(View.VISIBLE);
        mBinding.tvVipTitle.setText(title);
        mBinding.tvVipPrice.setText(price(vipProductInfo));
        mBinding.layoutVip.setOnClickListener(v -> {
            // Nothing happens when the VIP product has no payment channel or isGooglePlayAvailable
            // says no.
            if (vipProductInfo.getProductChannels() == null || vipProductInfo.getProductChannels().isEmpty()
                    || !mShopPayViewModel.isGooglePlayAvailable(mActivity, vipProductInfo)) {
                return;
            }
            // With exactly one channel, payment starts at once. With several, PayDialog lets the
            // user choose.
            if (vipProductInfo.getProductChannels().size() == 1) {
                mShopPayViewModel.pay(mActivity, vipProductInfo.getProductChannels().get(0), false, mFrom, 6, "-1",
                        pageNode, notifyId, fakeVideoId);
            } else {
                PayDialog.create(vipProductInfo, false, mFrom, 6, 0, vipProductInfo.getIsHot(), "-1", pageNode, true,
                        notifyId, fakeVideoId).show(getChildFragmentManager());
            }
        });
    }

    @Override
    public void checkShowFyber() {
        // The free-video button shows only for users who are not VIP when showFyberIcon is above
        // 0. The video is cached then, so it can be ready by the time of the tap.
        isShowFyberAds = !mViewModel.isVipUser() && mViewModel.showFyberIcon() > 0;
        if (isShowFyberAds) {
            cacheFyberRV();
        }
        updateFyberAndDiscountView();
    }

    @Override
    public void updateFyberAndDiscountView() {
        mBinding.tvFree.setVisibility(isShowFyberAds ? View.VISIBLE : View.GONE);
        // The discount row needs both the isShowDiscount flag and a discount product; otherwise it
        // is hidden.
        if (isShowDiscount && mDiscountProductInfo != null) {
            mBinding.layoutDiscount.setVisibility(View.VISIBLE);
            mBinding.tvDiscountGold.setText(getString(R.string.payshop_diamonds, mDiscountProductInfo.getGold()));
            mBinding.tvDiscountOriginal.setText(mShopPayViewModel.getDiscountPrice(mDiscountProductInfo));
            mBinding.tvDiscountPrice.setText(price(mDiscountProductInfo));
        } else {
            mBinding.layoutDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void cacheFyberRV() {
        AdManager.getInstance().cacheRewardAd(AD_CODE);
    }

    private static String price(ShopProductInfo info) {
        // Gives the currency symbol followed by the price, passed as a string through
        // RoundingUtil.getRoundHalfUpDoubleStr.
        return String.format("%s%s", info.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice())));
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemDiamondShopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShopProductInfo info = mShopProductList.get(position);
            // With extra gold, both amounts fill the extra format; for example, gold 100 and extra
            // 20 fill it with 100 and 20. With 0 extra gold, it shows just "100".
            holder.binding.tvGold.setText(info.getExtraGold() > 0
                    ? getString(R.string.payshop_gold_extra, info.getGold(), info.getExtraGold())
                    : String.valueOf(info.getGold()));
            holder.binding.tvHot.setVisibility(mViewModel.isHot(info) ? View.VISIBLE : View.GONE);
            holder.binding.tvPrice.setText(price(info));
            holder.binding.getRoot().setOnClickListener(v -> pay(info, false, false, "0"));
        }

        @Override
        public int getItemCount() {
            // The count comes from mShopProductList. Any change to that list must be followed by
            // notifyDataSetChanged, as the observer does, or the count and the bound rows fall out
            // of step.
            return mShopProductList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemDiamondShopBinding binding;

            Holder(ItemDiamondShopBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
