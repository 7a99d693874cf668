/*
 * Sends one gift to a user chosen among several call users. create packs the options and the
 * avatar list into arguments. onViewCreated reads them, selects the first avatar, builds the
 * avatar row and a four-column gift grid, shows the balance and asks the view model for the gifts
 * of giftScene. The gift list and later balances arrive through LiveData observed in
 * initViewObservable. A gift tap checks the selected user, the price and the local balance: when
 * short it opens the shop; otherwise it sends through LiveMessageSender, lowers the shown balance
 * and closes.
 */
package com.quarovex.live.module.live.groupmatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.http.model.IMGiftBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarovex.live.R;
import com.quarovex.live.app.AppViewModelFactory;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.databinding.DialogGroupMatchLiveGiftBinding;
import com.quarovex.live.databinding.ItemGroupMatchDialogAvaterBinding;
import com.quarovex.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quarovex.live.module.shop.ShopActivity;
import com.quarovex.live.ui.base.adapter.BaseQuickHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransform;
import unnamed.CountryUtils;
import unnamed.ImageLoader;
import unnamed.LiveMessageSender;
import unnamed.ToastUtil;
import unnamed.VideoCallAnalytics;

/**
 * The gift sheet of a call with several users: pick who gets the gift (the first user at first),
 * then a gift. A gift the balance does not cover opens the shop; from is the shop's entry scene.
 * showCart opens the sheet for a gift the balance did not cover, with the recharge entry shown.
 */
public class GroupMatchGiftDialog extends CommonMvvmBottomDialogFragment<DialogGroupMatchLiveGiftBinding, GroupMatchGiftViewModel> {

    public AvatarAdapter avatarAdapter;
    public GiftAdapter giftAdapter;
    /**
     * Entry scene handed to ShopActivity.start whenever the shop opens.
     */
    private int from;
    private boolean showCart;
    /**
     * Passed to the page-show analytics and to the gift's TGA params.
     */
    private int giftFrom;
    /**
     * Used only in the gift-click analytics.
     */
    private boolean clickFromGuide;
    private int giftScene;
    /**
     * Local balance: first read from getUserAsset, replaced by each userAsset emission, and
     * lowered after a send.
     */
    private int balance;

    public GroupMatchGiftDialog(String pageNode) {
        super(pageNode);
    }

    public static GroupMatchGiftDialog create(String pageNode, int from, boolean showCart, int giftFrom,
            boolean clickFromGuide, ArrayList<GroupMatchAvatar> avatars, int giftScene) {
        GroupMatchGiftDialog dialog = new GroupMatchGiftDialog(pageNode);
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putBoolean("show_cart", showCart);
        args.putInt("gift_from", giftFrom);
        args.putBoolean("click_from_guide", clickFromGuide);
        // Serialized into the arguments; incoming selection flags do not matter, because
        // onViewCreated resets them.
        args.putSerializable("bundle_data_random_match", avatars);
        args.putInt("gift_scene", giftScene);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_group_match_live_gift;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<GroupMatchGiftViewModel> onBindViewModel() {
        return GroupMatchGiftViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because setStyle only takes effect if it is called before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }

    @Override
    public void bindData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the ints stay 0, the booleans stay false, and the avatar list is
        // empty.
        Bundle args = getArguments();
        ArrayList<GroupMatchAvatar> avatars = null;
        if (args != null) {
            from = args.getInt("from");
            showCart = args.getBoolean("show_cart");
            giftFrom = args.getInt("gift_from");
            clickFromGuide = args.getBoolean("click_from_guide");
            giftScene = args.getInt("gift_scene");
            avatars = (ArrayList<GroupMatchAvatar>) args.getSerializable("bundle_data_random_match");
        }
        if (avatars == null) {
            avatars = new ArrayList<>();
        }
        // Only index 0 ends up selected. With an empty list none is, so selectedUser returns null
        // and gift taps do nothing.
        for (int i = 0; i < avatars.size(); i++) {
            avatars.get(i).setSelected(i == 0);
        }
        avatarAdapter = new AvatarAdapter();
        avatarAdapter.addData(avatars);
        // A tap selects only the tapped row; notifyDataSetChanged redraws every check mark.
        avatarAdapter.setOnItemClickListener((adapter, v, position) -> {
            List<GroupMatchAvatar> data = avatarAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelected(i == position);
            }
            avatarAdapter.notifyDataSetChanged();
        });
        mBinding.rvAvatar.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvAvatar.setAdapter(avatarAdapter);

        giftAdapter = new GiftAdapter();
        giftAdapter.setOnItemClickListener((adapter, v, position) -> onGiftClick(giftAdapter.getItem(position)));
        mBinding.rvGift.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.rvGift.setAdapter(giftAdapter);

        // The recharge entry starts visible only for showCart; onGiftClick shows it later when the
        // balance falls short.
        mBinding.textRecharge.setVisibility(showCart ? View.VISIBLE : View.GONE);
        mBinding.textRecharge.setOnClickListener(v -> openShop());
        // Read at once, so a balance shows before userAsset emits.
        balance = mViewModel.getUserAsset();
        showBalance();
        mViewModel.loadGifts(giftScene);
        IMUser receiver = selectedUser();
        // The uid is 0 when there is no avatar to select.
        VideoCallAnalytics.sendGiftPageShow(giftFrom, receiver != null ? receiver.getUid() : 0L);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.gifts.observe(this, gifts -> giftAdapter.setList(gifts));
        // Each emission overwrites balance, including any local deduction made after a send.
        mViewModel.userAsset.observe(this, asset -> {
            balance = asset;
            showBalance();
        });
    }

    private void showBalance() {
        mBinding.textBalance.setText(getString(R.string.group_gift_balance, balance));
    }

    private IMUser selectedUser() {
        for (GroupMatchAvatar avatar : avatarAdapter.getData()) {
            if (avatar.isSelected()) {
                return avatar.getImUser();
            }
        }
        return null;
    }

    /**
     * The order of checks decides the analytics status. A null user or a non-positive price
     * returns with no analytics. For example, balance 50 with a gift worth 80 gives status 2 and
     * opens the shop. When sending is not allowed or LiveMessageSender has a null user, the status
     * is 0 and nothing is sent. Otherwise, a balance of 120 drops to 40 and the status is 1.
     */
    private void onGiftClick(CommodityResponse.Data gift) {
        IMUser user = selectedUser();
        IMGiftBean giftBean = gift.toIMGiftBean();
        if (user == null || gift.getValue() <= 0) {
            return;
        }
        if (balance < gift.getValue()) {
            ToastUtil.showShort(getString(R.string.group_gift_not_enough));
            mBinding.textRecharge.setVisibility(View.VISIBLE);
            VideoCallAnalytics.sendGiftPageGiftClick(giftBean, user.getUid(), 2, clickFromGuide);
            openShop();
            return;
        }
        if (!mViewModel.isSendGiftAllowed() || LiveMessageSender.getInstance().isNullUser()) {
            VideoCallAnalytics.sendGiftPageGiftClick(giftBean, user.getUid(), 0, clickFromGuide);
            return;
        }
        // Always sent as GiftScene.MEDIA_CALL; giftScene only chooses which gifts load.
        LiveMessageSender.getInstance().sendLiveGift(user.getUid(), user,
                giftBean.buildTGAParams(giftFrom, gift.getStyle(), gift.getEntryType(), gift.getTgaType()),
                GiftScene.MEDIA_CALL);
        // The deduction is local so the shown balance changes at once; a later userAsset value
        // replaces it.
        balance -= gift.getValue();
        showBalance();
        VideoCallAnalytics.sendGiftPageGiftClick(giftBean, user.getUid(), 1, clickFromGuide);
        dismissAllowingStateLoss();
    }

    private void openShop() {
        ShopActivity.start(mActivity, from);
    }

    public class AvatarAdapter extends BaseQuickAdapter<GroupMatchAvatar, AvatarHolder> {

        public AvatarAdapter() {
            // Layout id 0: rows are inflated through the view binding in onCreateDefViewHolder
            // instead.
            super(0);
        }

        @Override
        protected void convert(@NonNull AvatarHolder holder, GroupMatchAvatar item) {
            holder.convert(item);
            bindViewClickListener(holder, holder.getItemViewType());
        }

        @NonNull
        @Override
        protected AvatarHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AvatarHolder(ItemGroupMatchDialogAvaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class AvatarHolder extends BaseQuickHolder<GroupMatchAvatar, ItemGroupMatchDialogAvaterBinding> {

        public AvatarHolder(ItemGroupMatchDialogAvaterBinding binding) {
            super(binding);
        }

        @Override
        public void convert(GroupMatchAvatar item) {
            super.convert(item);
            // INVISIBLE rather than GONE keeps the mark's space, so avatars do not shift when the
            // selection moves.
            binding.ivSelected.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            ImageLoader.with(binding.ivAvatar)
                    .load(CountryUtils.getSmallAvatar(item.getImUser().getAvatar()))
                    .error(R.drawable.img_default_female)
                    .placeholder(R.drawable.img_default_female)
                    .transform(new CircleCropTransform())
                    .into(binding.ivAvatar);
        }
    }

    public class GiftAdapter extends BaseQuickAdapter<CommodityResponse.Data, BaseViewHolder> {

        public GiftAdapter() {
            super(R.layout.item_liveb_live_gift);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, CommodityResponse.Data item) {
            holder.setText(R.id.text_gift_name, item.getName());
            // The price shown is the same getValue that onGiftClick compares with the balance.
            holder.setText(R.id.text_gift_price, String.valueOf(item.getValue()));
            ImageLoader.with(holder.itemView).load(item.getImage()).into((ImageView) holder.getView(R.id.image_gift));
        }
    }
}
