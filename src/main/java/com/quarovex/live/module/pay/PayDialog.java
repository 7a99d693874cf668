/*
 * Lists the payment channels of one product and starts a purchase with the channel the user taps.
 * create stores the product and every order field in the arguments. bindData reads the product,
 * fills in the title, price and hot tag, and hands the channel list to ChannelAdapter. A tap calls
 * pay, which reads the remaining fields back from the arguments and passes them to the shared
 * ShopPayViewModel, then closes the sheet once the channel check passes.
 */
package com.quarovex.live.module.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.app.VideoChatApp;
import com.quarovex.live.data.ShopPayViewModel;
import com.quarovex.live.data.source.http.response.ProductChannels;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.databinding.AdapterItemPayListBinding;
import com.quarovex.live.databinding.DialogPayBinding;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.RoundingUtil;

/**
 * Bottom sheet where the user picks the channel to pay a product with. The chosen channel goes to
 * ShopPayViewModel.pay with the source fields the opener passed, and the sheet closes.
 */
public class PayDialog extends BaseBottomDialogFragment {

    /**
     * These are the argument keys: create writes them and bindData or pay reads them, so a renamed
     * key must change in both places.
     */
    private static final String KEY_PRODUCT = "bundle_data";
    private static final String KEY_DISCOUNT = "discount";
    private static final String KEY_FROM = "bundle_from";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_HOT = "hot";
    private static final String KEY_PROFILE_FROM = "profile_from";
    private static final String KEY_VIP = "vip";
    private static final String KEY_NOTIFY_ID = "id";
    private static final String KEY_FAKE_VIDEO_ID = "fakevideo_id";

    private ShopProductInfo mProduct;
    private DialogPayBinding mBinding;

    public PayDialog(String pageNode) {
        super(pageNode);
    }

    public static PayDialog create(ShopProductInfo product, boolean isDiscount, int from, int type, int selected,
                                   int isHot, String profileFrom, String pageNode, boolean vip) {
        // The short form sends an empty notify id and -1 as the fake video id.
        return create(product, isDiscount, from, type, selected, isHot, profileFrom, pageNode, vip, "", -1L);
    }

    /**
     * selected is the index of the channel marked first; isHot 1 shows the hot tag. notifyId and
     * fakeVideoId travel with the order; -1 means no fake video.
     */
    public static PayDialog create(ShopProductInfo product, boolean isDiscount, int from, int type, int selected,
                                   int isHot, String profileFrom, String pageNode, boolean vip,
                                   String notifyId, long fakeVideoId) {
        PayDialog dialog = new PayDialog(pageNode);
        Bundle args = new Bundle();
        args.putSerializable(KEY_PRODUCT, product);
        args.putBoolean(KEY_DISCOUNT, isDiscount);
        args.putInt(KEY_FROM, from);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_SELECTED, selected);
        args.putInt(KEY_HOT, isHot);
        args.putString(KEY_PROFILE_FROM, profileFrom);
        args.putBoolean(KEY_VIP, vip);
        args.putString(KEY_NOTIFY_ID, notifyId);
        args.putLong(KEY_FAKE_VIDEO_ID, fakeVideoId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_pay;
    }

    @Override
    public void bindData() {
        Bundle args = requireArguments();
        mProduct = (ShopProductInfo) args.getSerializable(KEY_PRODUCT);
        // Binding to requireView means the view inflated from getResId must exist before bindData
        // runs.
        mBinding = DialogPayBinding.bind(requireView());
        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // Without a product or its channel list there is nothing to pay for, so the sheet closes;
        // this check also keeps a null list away from the adapter.
        if (mProduct == null || mProduct.getProductChannels() == null) {
            dismissAllowingStateLoss();
            return;
        }
        // The VIP flag picks the label: subscription days from getSubTime for VIP, and otherwise
        // the diamond count from getGold.
        mBinding.tvProduct.setText(args.getBoolean(KEY_VIP)
                ? getString(R.string.payshop_vip_days, mProduct.getSubTime())
                : getString(R.string.payshop_diamonds, mProduct.getGold()));
        // The currency symbol is put in front with no space: a symbol "$" and a rounded price text
        // "4.99" give "$4.99".
        mBinding.tvPrice.setText(String.format("%s%s", mProduct.getCurrencySymbol(),
                RoundingUtil.getRoundHalfUpDoubleStr(String.valueOf(mProduct.getPrice()))));
        // Only the exact value 1 shows the hot tag; 0 or any other value hides it.
        mBinding.tvHot.setVisibility(args.getInt(KEY_HOT) == 1 ? View.VISIBLE : View.GONE);
        mBinding.rvChannels.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvChannels.setAdapter(new ChannelAdapter(mProduct.getProductChannels(), args.getInt(KEY_SELECTED)));
    }

    private void pay(ProductChannels channel) {
        Bundle args = requireArguments();
        ShopPayViewModel payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // When the channel check fails, nothing is paid and the sheet stays open, so the user can
        // pick another channel.
        if (payViewModel.isGooglePlayAvailable2(requireContext(), channel)) {
            payViewModel.pay(requireActivity(), channel, args.getBoolean(KEY_DISCOUNT), args.getInt(KEY_FROM),
                    args.getInt(KEY_TYPE), args.getString(KEY_PROFILE_FROM), pageNode,
                    args.getString(KEY_NOTIFY_ID), args.getLong(KEY_FAKE_VIDEO_ID));
            // dismissAllowingStateLoss avoids the exception a plain dismiss throws once the
            // activity's state has been saved, which can happen while the payment flow takes over
            // the screen.
            dismissAllowingStateLoss();
        }
    }

    /**
     * Shows one row per channel and holds the same list object that bindData passed in.
     */
    private class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
        private final List<ProductChannels> mChannels;
        private final int mSelected;

        ChannelAdapter(List<ProductChannels> channels, int selected) {
            mChannels = channels;
            mSelected = selected;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(AdapterItemPayListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ProductChannels channel = mChannels.get(position);
            holder.binding.tvName.setText(channel.getChannelName());
            // Only the row whose position equals the selected index is marked; an index outside
            // the list, such as -1, marks none.
            holder.binding.getRoot().setSelected(position == mSelected);
            ImageLoader.with(holder.binding.ivIcon).load(channel.getChannelIcon()).into(holder.binding.ivIcon);
            // Each bind sets a fresh listener that captures this row's channel, so a recycled row
            // pays for the channel it shows now.
            holder.binding.getRoot().setOnClickListener(v -> pay(channel));
        }

        @Override
        public int getItemCount() {
            return mChannels.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final AdapterItemPayListBinding binding;

            Holder(AdapterItemPayListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
