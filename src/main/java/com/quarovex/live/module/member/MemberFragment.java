/*
 * Shows a three-column grid of subscription products passed in through arguments and tracks which
 * one the user has picked. newInstance packs the product list, page and source into a Bundle,
 * initParam unpacks them, and initView fills the adapter only when exactly three products arrived.
 * Each row's holder colours itself by comparing its position with mClickPosition and prices itself
 * either from the store's SKU details, held by the app-wide ShopPayViewModel, or from the server
 * values. A tap stores the new position and redraws every row, and getProductInfo returns the
 * product at that position.
 */
package com.quarovex.live.module.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.quarovex.live.databinding.FragmentMember2Binding;
import com.quarovex.live.databinding.LayoutVipItem2Binding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.ArrayList;
import java.util.Locale;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.RoundingUtil;

public class MemberFragment extends CommonMvvmFragment<FragmentMember2Binding, MemberViewModelF> implements OnItemClickListener {
    private ArrayList<ShopProductInfo> productInfos;
    private GridLayoutManager layoutManager;
    private static final String KEY_DATA = "data";
    private static final String KEY_PAGE = "page";
    private static final String KEY_FROM = "from";
    private int page = 0;
    private int from = 0;
    private ProductAdapter adapter;
    private ShopPayViewModel mBillingPayViewModel;

    /**
     * Starts at 1, the middle of the three columns, so a product is marked before any tap;
     * getProductInfo and each row's highlight read it.
     */
    private int mClickPosition = 1;//记录选中项

    public MemberFragment(String itemValue) {
        super(itemValue);
    }

    /**
     * Packs the arguments that initParam reads back under the same keys.
     */
    public static MemberFragment newInstance(String itemVale, ArrayList<ShopProductInfo> productInfos, int page, int from) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, productInfos);
        args.putInt(KEY_PAGE, page);
        args.putInt(KEY_FROM, from);
        MemberFragment fragment = new MemberFragment(itemVale);
        fragment.setArguments(args);
        return fragment;
    }

    public ShopProductInfo getProductInfo() {
        // Returns null when initView has not built the adapter yet or the selected index is
        // outside the list, such as when fewer than two products were set.
        if (adapter != null && adapter.getData().size() > mClickPosition && mClickPosition >= 0) {
            return adapter.getData().get(mClickPosition);
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle arguments = getArguments();
        if (arguments != null) {
            try {
                // The cast is unchecked; any exception leaves productInfos null, which makes
                // initView show an empty grid, while page and from still fall back to 0 when
                // absent.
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

        adapter = new ProductAdapter();
        adapter.setOnItemClickListener(this);

        layoutManager = new GridLayoutManager(mActivity, 3);
        mBinding.rvProducts.setAdapter(adapter);
        mBinding.rvProducts.setLayoutManager(layoutManager);
        // With no item animator, the full redraw after a tap swaps highlights without animation.
        mBinding.rvProducts.setItemAnimator(null);

        if (productInfos != null) {
            // Any list not of exactly three products leaves the adapter empty.
            if (productInfos.size() == 3) {
                adapter.setList(productInfos);
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //初始化
        mBillingPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    @Override
    public Class<MemberViewModelF> onBindViewModel() {
        return MemberViewModelF.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every row is redrawn so the previously chosen row drops its highlight and the new one
        // gains it.
        mClickPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_member_2;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    public class ProductAdapter extends BaseQuickAdapter<ShopProductInfo, BaseViewHolder> {

        private ProductAdapter() {
            // No layout id is needed because onCreateDefViewHolder inflates the binding itself.
            super(0);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, ShopProductInfo shopProductInfo) {
            // Only binding-backed holders are filled; the click listener is attached here so taps
            // reach onItemClick.
            if (baseViewHolder instanceof VipItemHolder) {
                ((VipItemHolder) baseViewHolder).convert(shopProductInfo);
                bindViewClickListener(baseViewHolder, baseViewHolder.getItemViewType());
            }
        }

        @NonNull
        @Override
        public VipItemHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VipItemHolder(LayoutVipItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this);
        }

        /**
         * Reference product for the discount text; it is called only from row binding, when the
         * list holds at least one item.
         */
        private ShopProductInfo getFirstProductInfo() {
            return getData().get(0);
        }
    }

    //每个页面的vip产品item
    public class VipItemHolder extends BaseQuickHolder<ShopProductInfo, LayoutVipItem2Binding> {
        public ProductAdapter adapter;

        private VipItemHolder(LayoutVipItem2Binding binding, ProductAdapter adapter) {
            super(binding);
            this.adapter = adapter;
        }

        @Override
        public void convert(ShopProductInfo model) {
            super.convert(model);

            Context context = binding.getRoot().getContext();
            // The holder's position is compared with the selection to choose the highlight colour
            // and the check mark.
            int index = getAdapterPosition();

            if (mClickPosition == index) {
                binding.tvSubTime.setTextColor(Color.parseColor("#FF943A"));
                binding.tvSubUnit.setTextColor(Color.parseColor("#FF943A"));
                binding.ivChecked.setVisibility(View.VISIBLE);//勾选
            } else {
                binding.tvSubTime.setTextColor(Color.parseColor("#FFF3EB"));
                binding.tvSubUnit.setTextColor(Color.parseColor("#FFF3EB"));
                binding.ivChecked.setVisibility(View.GONE);
            }

            binding.tvSubTime.setText(String.valueOf(model.getSubTime()));
            //仅GP支付
            if (mBillingPayViewModel.isItemShowGpOnly(model)) {
                SkuDetails mSkuDetails = mBillingPayViewModel.getItemProductSku(model.getProductChannels().get(0));
                if (mSkuDetails != null) {
                    //展示真实goog paly上的价格与货币,而非接口获取
                    binding.tvPrice.setText(mSkuDetails.getPrice());
                    //获取实际支付的货币金额
                    model.setPrice(mSkuDetails.getPriceAmountMicros() / 1000000.0);

                    // Any unit other than week is treated as months; a null unit would throw here.
                    if (model.getSubUnit().equals("week")) {
                        binding.tvSubUnit.setText(getString(2131888122));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131888072), String.format("%s%s", mBillingPayViewModel.getGpCurrency(mSkuDetails), getAverageWeekDyaPrice(model))));
                    } else {
                        binding.tvSubUnit.setText(getString(2131887046));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131886270), String.format("%s%s", mBillingPayViewModel.getGpCurrency(mSkuDetails), getAverageMonthPrice(model))));
                    }
                } else {
                    // SKU not loaded yet: fall back to the server price rounded half up, prefixed
                    // with the server's currency symbol.
                    binding.tvPrice.setText(String.format("%s%s", model.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(model.getPrice()))));
                    if (model.getSubUnit().equals("week")) {
                        binding.tvSubUnit.setText(getString(2131888122));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131888072), String.format("%s%s", model.getCurrencySymbol(), getAverageWeekDyaPrice(model))));
                    } else {
                        binding.tvSubUnit.setText(getString(2131887046));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131886270), String.format("%s%s", model.getCurrencySymbol(), getAverageMonthPrice(model))));
                    }
                }
            } else {
                //展示真实价格与货币是 接口返回值
                if (model.getOriginalPrice() > 0) {
                    binding.tvPrice.setText(String.format("%s%s", model.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(model.getPrice()))));

                    if (model.getSubUnit().equals("week")) {
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131888072), String.format("%s%s", model.getCurrencySymbol(), getAverageWeekDyaPrice(model))));
                        binding.tvSubUnit.setText(getString(2131888122));
                    } else {
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131886270), String.format("%s%s", model.getCurrencySymbol(), getAverageMonthPrice(model))));
                        binding.tvSubUnit.setText(getString(2131887046));
                    }
                } else {
                    binding.tvPrice.setText(String.format("%s%s", model.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(model.getPrice()))));
                    if (model.getSubUnit().equals("week")) {
                        binding.tvSubUnit.setText(getString(2131888122));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131888072), String.format("%s%s", model.getCurrencySymbol(), getAverageWeekDyaPrice(model))));
                    } else {
                        binding.tvSubUnit.setText(getString(2131887046));
                        binding.tvAveragePrice.setText(String.format(getResources().getString(2131886270), String.format("%s%s", model.getCurrencySymbol(), getAverageMonthPrice(model))));
                    }
                }
            }

            // Computed after any store price update, against the first product as it stands at
            // this moment; a null or empty result hides the discount badge.
            String s = mViewModel.getDiscountPrice(context, model, adapter.getFirstProductInfo());

            if (!TextUtils.isEmpty(s)) {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(s);
            } else {
                binding.tvDiscount.setVisibility(View.GONE);
            }
        }

        //每周均价
        private String getAverageWeekPrice(ShopProductInfo model) {
            // Locale.US keeps the decimal point a dot; this is the price per subscribed period,
            // e.g. 29.97 over 3 gives 9.99, and a subTime of 0 gives Infinity.
            return String.format(Locale.US, "%.2f", (float) model.getPrice() / model.getSubTime());
        }

        //每月均价
        private String getAverageMonthPrice(ShopProductInfo model) {
            // Same per-period formula as the weekly one, e.g. 29.97 over 3 months shows 9.99.
            return String.format(Locale.US, "%.2f", (float) model.getPrice() / model.getSubTime());
        }

        //按每天计算 每周均价
        private String getAverageWeekDyaPrice(ShopProductInfo model) {
            // Per-day price of a week plan: 9.99 over 1 week is 9.99 / 7, shown as 1.43.
            return String.format(Locale.US, "%.2f", (float) model.getPrice() / model.getSubTime() / 7f);
        }

        //按每天计算 每月均价
        private String getAverageMonthDyaPrice(ShopProductInfo model) {
            // Per-day price counting 30-day months: 30.00 over 1 month gives 1.00.
            return String.format(Locale.US, "%.2f", (float) model.getPrice() / model.getSubTime() / 30f);
        }

        /**
         * Animates both axes from the current scale to the given factor, where 1 is natural size.
         */
        private void scaleAnim(View view, float scale) {
            view.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .start();
        }
    }
}
