package unnamed;

/**
 * The recharge button of the gift panel.
 */
public interface GiftRechargeCallback {
    void onClickGiftRecharge();
}
