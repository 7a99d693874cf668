/*
 * Shows the small shop as a three-column grid of packages, with a balance line and a close button
 * that calls back through ShopListener. initParam reads the open source and data id from the
 * arguments, and initViewObservable gets ShopPayViewModel and observes the balance and diamond
 * products. initData then requests the list, whose answer refills mProducts through the observer.
 * A tap validates the product's payment channels and either pays its one channel directly or opens
 * PayDialog for a choice.
 */
package com.quarovex.live.module.shop.fragment.style2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.FragmentShopStyle2Binding;
import com.quarovex.live.databinding.ItemFragmentShopStyle2Binding;
import com.quarovex.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quarovex.live.module.pay.PayDialog;
import com.quarovex.live.module.shop.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.RoundingUtil;

/**
 * The small shop's packages three to a row (small store page display test 2).
 * A tap pays the package; the close button tells the ShopListener.
 */
public class ShopStyle2Fragment extends CommonMvvmFragment<FragmentShopStyle2Binding, ShopViewModel> {

    /**
     * The adapter's data; only the product observer writes it.
     */
    private final List<ShopProductInfo> mProducts = new ArrayList<>();
    private final ProductAdapter mAdapter = new ProductAdapter();
    /**
     * Null until initViewObservable runs; initData and pay both depend on that call having come
     * first.
     */
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Optional; when it is null the close button is inert.
     */
    private ShopListener mShopListener;
    private int mFrom;
    private String mDataId;

    /**
     * The framework re-creates fragments through a public no-argument constructor; this one passes
     * an empty page node.
     */
    public ShopStyle2Fragment() {
        this("");
    }

    public ShopStyle2Fragment(String pageNode) {
        super(pageNode);
    }

    /** dataId is the notification or conversation the shop was opened for. */
    public static ShopStyle2Fragment create(int from, String pageNode, String dataId) {
        ShopStyle2Fragment fragment = new ShopStyle2Fragment(pageNode);
        Bundle args = new Bundle();
        args.putInt("bundle_from", from);
        args.putString("id", dataId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setShopListener(ShopListener listener) {
        mShopListener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_shop_style2;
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
    public void initParam() {
        super.initParam();
        Bundle args = getArguments();
        // Missing arguments leave mFrom at 0 and mDataId null, and a missing "bundle_from" also
        // reads as 0.
        if (args != null) {
            mFrom = args.getInt("bundle_from");
            mDataId = args.getString("id");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Three columns, so six packages fill two rows.
        mBinding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvProducts.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> {
            if (mShopListener != null) {
                mShopListener.onClose();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fetched from VideoChatApp's provider rather than through onBindViewModelFactory.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mViewModel.getUserAsset().observe(this, gold ->
                mBinding.tvBalance.setText(getString(R.string.payshop_balance, gold == null ? 0 : gold)));
        // Clears before adding so old packages never linger; a null list shows an empty grid, then
        // every row is redrawn.
        mShopPayViewModel.getDiamondProductList().observe(this, list -> {
            mProducts.clear();
            if (list != null) {
                mProducts.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on mShopPayViewModel set in initViewObservable; results come back through the
        // list observer.
        mShopPayViewModel.getShopList(0);
    }

    /**
     * Returns without any message when channels are null or empty or isGooglePlayAvailable is
     * false, checking null before isEmpty. A single channel is paid immediately; several open
     * PayDialog, e.g. a product with two channels shows the dialog.
     */
    private void pay(ShopProductInfo info) {
        if (info.getProductChannels() == null || info.getProductChannels().isEmpty()
                || !mShopPayViewModel.isGooglePlayAvailable(mActivity, info)) {
            return;
        }
        if (info.getProductChannels().size() == 1) {
            mShopPayViewModel.pay(mActivity, info.getProductChannels().get(0), false, mFrom, 1, "-1", pageNode, mDataId, -1L);
        } else {
            PayDialog.create(info, false, mFrom, 1, 0, info.getIsHot(), "-1", pageNode, false, mDataId, -1L)
                    .show(getChildFragmentManager());
        }
    }

    /**
     * Symbol and rounded price string are joined with no space, e.g. "€" and "1.99" give "€1.99".
     */
    private static String price(ShopProductInfo info) {
        return String.format("%s%s", info.getCurrencySymbol(), RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice())));
    }

    private class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemFragmentShopStyle2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShopProductInfo info = mProducts.get(position);
            // The extra-gold format is used only when extra gold is above zero, e.g. 200 with 20
            // extra shows both, 200 with 0 shows "200".
            holder.binding.tvGold.setText(info.getExtraGold() > 0
                    ? getString(R.string.payshop_gold_extra, info.getGold(), info.getExtraGold())
                    : String.valueOf(info.getGold()));
            holder.binding.tvHot.setVisibility(mViewModel.isHot(info) ? View.VISIBLE : View.GONE);
            holder.binding.tvPrice.setText(price(info));
            // Rebound each time so a recycled cell pays for the product now at its position.
            holder.binding.getRoot().setOnClickListener(v -> pay(info));
        }

        @Override
        public int getItemCount() {
            return mProducts.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemFragmentShopStyle2Binding binding;

            Holder(ItemFragmentShopStyle2Binding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * The host decides what closing means; this fragment only reports the tap.
     */
    public interface ShopListener {
        void onClose();
    }
}
