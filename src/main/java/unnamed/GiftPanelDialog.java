/*
 * Bottom sheet hosting a GiftPanelView for gifts to one user. create stores the options as
 * arguments through createBundle; bindData reads them back, builds the panel in the layout's
 * container and routes its picks: a gift goes to sendGift, while the balance and discount picks
 * open ShopDialog and close the sheet. sendGift checks the price against a local copy of the
 * balance, sends through LiveMessageSender as a chat or call gift and reports the click.
 * onDestroyView releases the panel.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.quarovex.live.R;
import com.quarovex.live.data.source.http.response.CommodityResponse;
import com.quarovex.live.data.source.http.response.ShopProductInfo;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.databinding.DialogGiftBinding;
import com.quarovex.live.module.shop.ShopDialog;

/**
 * The gift panel as a bottom sheet, for gifts to one user: in a chat (isChat) a gift is sent as a
 * chat message, in a call as a gift of the call. A gift costing more than the balance opens the
 * recharge page instead; the recharge button opens the shop. showCharge opens the sheet on the
 * recharge page.
 */
public class GiftPanelDialog extends BaseBottomDialogFragment {

    private static final String KEY_USER = "bundle_user";
    private static final String KEY_GUIDE_STYLE = "bundle_guide_style";
    private static final String KEY_SHOW_CHARGE = "bundle_show_charge";
    private static final String KEY_CHAT = "bundle_chat";
    private static final String KEY_GIFT_FROM = "bundle_gift_from";
    private static final String KEY_FROM_GUIDE = "bundle_from_guide";
    private static final String KEY_GIFT_SCENE = "bundle_gift_scene";

    private GiftPanelView giftPanel;
    private IMUser user;
    private boolean isChat;
    private int guideStyle;
    private int giftFrom;
    private boolean fromGuide;
    private int balance;

    public GiftPanelDialog(String pageNode) {
        super(pageNode);
    }

    /**
     * Options go into the arguments, not fields, because the framework restores arguments when it
     * recreates the fragment and bindData reads only from them.
     */
    public static GiftPanelDialog create(IMUser user, String pageNode, int guideStyle, boolean showCharge, boolean isChat,
            int giftFrom, boolean fromGuide, int giftScene) {
        GiftPanelDialog dialog = new GiftPanelDialog(pageNode);
        dialog.setArguments(createBundle(user, guideStyle, showCharge, isChat, giftFrom, fromGuide, giftScene));
        return dialog;
    }

    /**
     * Each value goes under the key bindData reads back; showCharge is read only once, to choose
     * the first page.
     */
    public static Bundle createBundle(IMUser user, int guideStyle, boolean showCharge, boolean isChat, int giftFrom,
            boolean fromGuide, int giftScene) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putInt(KEY_GUIDE_STYLE, guideStyle);
        bundle.putBoolean(KEY_SHOW_CHARGE, showCharge);
        bundle.putBoolean(KEY_CHAT, isChat);
        bundle.putInt(KEY_GIFT_FROM, giftFrom);
        bundle.putBoolean(KEY_FROM_GUIDE, fromGuide);
        bundle.putInt(KEY_GIFT_SCENE, giftScene);
        return bundle;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_gift;
    }

    /** The container the panel is put in. */
    protected View getPanelContainer() {
        // Binds the inflated view on each call; requireView throws if the view does not exist yet.
        return DialogGiftBinding.bind(requireView()).layoutGiftPanel;
    }

    @Override
    public void bindData() {
        // requireArguments throws for a dialog built with the constructor alone instead of create.
        Bundle args = requireArguments();
        user = (IMUser) args.getSerializable(KEY_USER);
        guideStyle = args.getInt(KEY_GUIDE_STYLE);
        isChat = args.getBoolean(KEY_CHAT);
        giftFrom = args.getInt(KEY_GIFT_FROM);
        fromGuide = args.getBoolean(KEY_FROM_GUIDE);
        // The balance is read once here; after that only sendGift changes it.
        balance = LocalDataSourceImpl.getInstance().getUserAsset();
        // The sheet's style is also the shop entry of its recharge.
        giftPanel = new GiftPanelView((AppCompatActivity) requireActivity(), getPanelContainer(), isChat, guideStyle,
                giftFrom, args.getInt(KEY_GIFT_SCENE), true, guideStyle);
        // No GiftRechargeCallback is set, so the panel's recharge button lands in onClickBalance
        // and opens the shop, like the discount row.
        giftPanel.setGiftCallback(new GiftCallback() {
            @Override
            public void onClickGiftItem(int position, CommodityResponse.Data gift, int page) {
                sendGift(gift);
            }

            @Override
            public void onClickBalance(IMGiftShopBean payInfo) {
                openShop();
            }

            @Override
            public void onClickDiscountItem(ShopProductInfo product) {
                openShop();
            }
        });
        // Without a user the giftpage_show event reports uid 0.
        giftPanel.showGiftPage(args.getBoolean(KEY_SHOW_CHARGE) ? GiftPanelView.PAGE_CHARGE : GiftPanelView.PAGE_GIFT,
                user == null ? 0 : user.getUid());
    }

    private void sendGift(CommodityResponse.Data data) {
        // Without a user there is no recipient, so nothing is sent or reported.
        if (user == null || data == null) {
            return;
        }
        IMGiftBean gift = data.toIMGiftBean().buildTGAParams(giftFrom, guideStyle, data.getEntryType(), data.getTgaType());
        // Only a price strictly above the balance is refused: with 80 diamonds, a gift of 80 is
        // sent and one of 100 turns the panel to the recharge page. The report passes 2 here and 1
        // after a send.
        if (data.getValue() > balance) {
            VideoCallAnalytics.sendGiftPageGiftClick(gift, user.getUid(), 2, fromGuide);
            ToastUtil.showShort(requireContext(), R.string.chat_diamond_not_enough);
            giftPanel.showGiftPage(GiftPanelView.PAGE_CHARGE, user.getUid());
            return;
        }
        // A chat gift goes out with GiftScene.NORMAL through sendGift, a call gift with
        // GiftScene.MEDIA_CALL through sendLiveGift.
        if (isChat) {
            LiveMessageSender.getInstance().sendGift(user.getUid(), user, gift, GiftScene.NORMAL);
        } else {
            LiveMessageSender.getInstance().sendLiveGift(user.getUid(), user, gift, GiftScene.MEDIA_CALL);
        }
        // The balance is lowered here so that repeated sends are checked against it; the server's
        // balance comes back through the gold refresh once the IM answers the gift.
        balance -= data.getValue();
        // Passing the lowered balance to the panel also dims the gifts it can no longer pay: 80
        // minus 30 leaves 50, and any gift above 50 fades.
        giftPanel.setGiftBalance(balance);
        VideoCallAnalytics.sendGiftPageGiftClick(gift, user.getUid(), 1, fromGuide);
    }

    private void openShop() {
        // The shop is shown on the parent's fragment manager, so it stays up when this sheet is
        // dismissed; dismissAllowingStateLoss does not throw if state was already saved.
        ShopDialog.create(giftPanel.getPayFrom(), 2, pageNode).show(getParentFragmentManager());
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The panel is null when the view goes before bindData ran; onDestroy cancels its gift
        // request and drops its callbacks.
        if (giftPanel != null) {
            giftPanel.onDestroy();
        }
    }
}
