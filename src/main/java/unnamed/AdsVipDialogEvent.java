package unnamed;

/**
 * Asks the ads VIP dialog to change state over EventBus2; 0 closes it after VIP was bought.
 */
public class AdsVipDialogEvent {
    public final int type;

    public AdsVipDialogEvent(int type) {
        this.type = type;
    }
}
