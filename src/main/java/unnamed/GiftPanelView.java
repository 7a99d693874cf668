/*
 * Builds the gift panel inside a caller's container and drives it. The constructor inflates the
 * layout, wires the tab, grid, recharge and discount clicks, shows the stored balance, requests
 * the gift list and reads the stored discount. Switching pages only toggles visibility and tab
 * alpha, keeping the page in a field. The balance is held both here and in GiftAdapter, which dims
 * gifts above it. Callers call onDestroy when done to cancel the request and drop the click
 * callbacks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.im.http.model.IMGiftShopBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.HttpDataSourceImpl;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.GiftLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift panel inside a container: a grid of the shop's gifts (page 0; in a call only the
 * gifts made for calls) and a recharge page
 * (page 1) with the balance, plus a row for a discounted diamond product when the shop has one.
 * Picks reach the GiftCallback; the recharge button reaches the GiftRechargeCallback, or the
 * GiftCallback's balance pick without one.
 */
public class GiftPanelView {

    /** The commodity type of gifts. */
    public static final int GIFT_TYPE = 1;
    public static final int PAGE_GIFT = 0;
    public static final int PAGE_CHARGE = 1;

    /** Told how much the panel grew below its fixed height (the discount row), in px. */
    public interface GiftPanelChange {
        void onGiftPanelChange(int offset);
    }

    private final AppCompatActivity activity;
    private final View container;
    private final GiftLayoutBinding binding;
    private final boolean isChat;
    private final int guideStyle;
    private final int giftFrom;
    private final int giftScene;
    private final int payFrom;
    /**
     * Holds the filtered gift list, so click positions index into what is shown, not the server's
     * list.
     */
    private final GiftAdapter adapter = new GiftAdapter();
    private GiftCallback giftCallback;
    private GiftRechargeCallback giftRechargeCallback;
    private GiftPanelChange giftPanelChange;
    private ShopProductInfo discountProduct;
    /**
     * Local copy sent with the balance pick when no recharge callback is set.
     */
    private int balance;
    private int page = PAGE_GIFT;
    /**
     * Kept so onDestroy can cancel a request still running.
     */
    private HttpCall<BaseResponse<CommodityResponse>> giftCall;

    /**
     * guideStyle and giftFrom mark the gifts sent from here for reports; giftScene picks the
     * shop's gift list; showCharge offers the recharge page; payFrom is the shop entry of the
     * recharge.
     */
    public GiftPanelView(AppCompatActivity activity, View container, boolean isChat, int guideStyle, int giftFrom,
            int giftScene, boolean showCharge, int payFrom) {
        this.activity = activity;
        this.container = container;
        this.isChat = isChat;
        this.guideStyle = guideStyle;
        this.giftFrom = giftFrom;
        this.giftScene = giftScene;
        this.payFrom = payFrom;
        // The layout is attached to the container, so container must be a ViewGroup or the cast
        // throws.
        binding = GiftLayoutBinding.inflate(LayoutInflater.from(activity), (ViewGroup) container, true);
        binding.rvGift.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvGift.setAdapter(adapter);
        // The grid is visible only while page is PAGE_GIFT, so a click reports PAGE_GIFT.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (giftCallback != null) {
                giftCallback.onClickGiftItem(position, adapter.getItem(position), page);
            }
        });
        binding.tvTabGift.setOnClickListener(v -> showPage(PAGE_GIFT));
        // Hiding the charge tab does not block the page: showGiftPage(PAGE_CHARGE) still shows it.
        binding.tvTabCharge.setVisibility(showCharge ? View.VISIBLE : View.GONE);
        binding.tvTabCharge.setOnClickListener(v -> showPage(PAGE_CHARGE));
        binding.tvRecharge.setOnClickListener(v -> onClickRecharge());
        // The row is visible only when a product was found, and the null check covers a click
        // after it was cleared.
        binding.layoutDiscount.setOnClickListener(v -> {
            if (giftCallback != null && discountProduct != null) {
                giftCallback.onClickDiscountItem(discountProduct);
            }
        });
        // The balance is set before the list arrives; until then the adapter's balance is
        // Integer.MAX_VALUE, so nothing would be dimmed.
        setGiftBalance(LocalDataSourceImpl.getInstance().getUserAsset());
        loadGifts();
        // giftPanelChange is still null here, so the first discount row is not reported; a caller
        // reads getDiscountProductHeight instead.
        refreshDiscount();
    }

    public int getPayFrom() {
        return payFrom;
    }

    public void setGiftCallback(GiftCallback callback) {
        giftCallback = callback;
    }

    public void setGiftRechargeCallback(GiftRechargeCallback callback) {
        giftRechargeCallback = callback;
    }

    public void setGiftPanelChange(GiftPanelChange change) {
        giftPanelChange = change;
    }

    /**
     * Both balance labels and the grid follow one value; the adapter rebinds every row to redo the
     * dimming.
     */
    public void setGiftBalance(int balance) {
        this.balance = balance;
        String text = String.valueOf(balance);
        binding.tvBalance.setText(text);
        binding.tvChargeBalance.setText(text);
        adapter.setBalance(balance);
    }

    /** Shows page (PAGE_GIFT or PAGE_CHARGE) for gifts to toUid. */
    public void showGiftPage(int page, long toUid) {
        // Shows the container as well, undoing hideGift.
        container.setVisibility(View.VISIBLE);
        showPage(page);
        // Only the gift page is reported, with giftFrom as from, guideStyle as type and toUid as
        // to_uid.
        if (page == PAGE_GIFT) {
            AnalyticsManager.getInstance().sendEvent("giftpage_show",
                    new EventPayload(String.valueOf(giftFrom), guideStyle, String.valueOf(toUid)));
        }
    }

    private void showPage(int page) {
        this.page = page;
        boolean gift = page == PAGE_GIFT;
        binding.rvGift.setVisibility(gift ? View.VISIBLE : View.GONE);
        binding.layoutCharge.setVisibility(gift ? View.GONE : View.VISIBLE);
        // The chosen tab is fully opaque and the other half transparent.
        binding.tvTabGift.setAlpha(gift ? 1f : 0.5f);
        binding.tvTabCharge.setAlpha(gift ? 0.5f : 1f);
    }

    /** True while the gift grid is the page shown. */
    public boolean isGiftShow() {
        // After hideGift this is false even though page is still PAGE_GIFT.
        return container.getVisibility() == View.VISIBLE && page == PAGE_GIFT;
    }

    public void hideGift() {
        container.setVisibility(View.GONE);
    }

    /** The discount row's height, 0 while there is none. */
    public int getDiscountProductHeight() {
        // Reads the row's visibility, so the height follows the last refreshDiscount: 56dp in px
        // when shown, else 0.
        return binding.layoutDiscount.getVisibility() == View.VISIBLE ? DensityUtil.dp2px(56.0F) : 0;
    }

    /** Takes the stored balance and discount again. */
    public void refreshChargePage() {
        // The stored asset replaces any balance lowered through setGiftBalance since, such as the
        // dialog's local deduction.
        setGiftBalance(LocalDataSourceImpl.getInstance().getUserAsset());
        refreshDiscount();
    }

    private void refreshDiscount() {
        List<ShopProductInfo> discounts = LocalDataSourceImpl.getInstance().getDiscountHttpResponse();
        // Only the first stored product is offered.
        discountProduct = discounts == null || discounts.isEmpty() ? null : discounts.get(0);
        // Comparing heights before and after reports only a change, and passes the new height, not
        // the difference: a row appearing sends 56dp in px, one vanishing sends 0, no change sends
        // nothing.
        int before = getDiscountProductHeight();
        if (discountProduct != null) {
            // The price string is the symbol joined to the price, e.g. "$" and 0.99 give "$0.99".
            binding.tvDiscount.setText(activity.getString(R.string.gift_panel_discount, discountProduct.getGold(),
                    discountProduct.getCurrencySymbol() + discountProduct.getPrice()));
            binding.layoutDiscount.setVisibility(View.VISIBLE);
        } else {
            binding.layoutDiscount.setVisibility(View.GONE);
        }
        int after = getDiscountProductHeight();
        if (before != after && giftPanelChange != null) {
            giftPanelChange.onGiftPanelChange(after);
        }
    }

    private void onClickRecharge() {
        // A recharge callback wins over the balance pick; after onDestroy neither exists and the
        // button does nothing.
        if (giftRechargeCallback != null) {
            giftRechargeCallback.onClickGiftRecharge();
        } else if (giftCallback != null) {
            IMGiftShopBean bean = new IMGiftShopBean();
            bean.organicData = balance;
            giftCallback.onClickBalance(bean);
        }
    }

    private void loadGifts() {
        giftCall = HttpDataSourceImpl.getInstance().requestGiftList("V1", GIFT_TYPE, giftScene);
        giftCall.bindUntilDestroy(activity).enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
            }

            @Override
            public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                // A failed or empty answer leaves the grid as it was, empty on the first load.
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    // A call's panel offers only the gifts made for calls.
                    List<CommodityResponse.Data> gifts = new ArrayList<>();
                    for (CommodityResponse.Data gift : response.getData().getResult()) {
                        if (isChat || gift.isLiveGift()) {
                            gifts.add(gift);
                        }
                    }
                    adapter.setList(gifts);
                }
            }

            @Override
            public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                // An error is only logged; the grid keeps whatever it had.
                LogUtil.e("GiftPanelView", error);
            }
        });
    }

    public void onDestroy() {
        // Cancels only a call not yet cancelled; clearing the callbacks makes grid, recharge and
        // discount clicks that arrive afterwards do nothing.
        if (giftCall != null && !giftCall.isCanceled()) {
            giftCall.cancel();
        }
        giftCallback = null;
        giftRechargeCallback = null;
    }

    /** Gifts with their price; those above the balance are dimmed. */
    public static class GiftAdapter extends BaseQuickAdapter<CommodityResponse.Data, BaseViewHolder> {

        /**
         * Integer.MAX_VALUE keeps every gift undimmed until setBalance is first called.
         */
        private int balance = Integer.MAX_VALUE;

        public GiftAdapter() {
            super(R.layout.item_live_gift, new ArrayList<>());
        }

        public void setBalance(int balance) {
            this.balance = balance;
            notifyDataSetChanged();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommodityResponse.Data item) {
            holder.setText(R.id.tv_gift_name, item.getName());
            holder.setText(R.id.tv_gift_value, String.valueOf(item.getValue()));
            ImageView image = holder.getView(R.id.iv_gift);
            // A null or empty image shows the diamond; otherwise the diamond is the placeholder
            // while the image loads.
            if (item.getImage() != null && !item.getImage().isEmpty()) {
                ImageLoader.with(image).load(item.getImage()).placeholder(R.drawable.ic_diamond).into(image);
            } else {
                image.setImageResource(R.drawable.ic_diamond);
            }
            // Strictly above the balance fades: at 50, a gift of 50 stays opaque and one of 51
            // drops to half.
            holder.itemView.setAlpha(item.getValue() > balance ? 0.5f : 1f);
        }
    }
}
