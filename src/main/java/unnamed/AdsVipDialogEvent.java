package unnamed;

/**
 * Asks the main screen over EventBus2 to show the ads VIP dialog; type is the scene that asks
 * (0 when the VIP screen closes).
 */
public class AdsVipDialogEvent {
    public final int type;

    public AdsVipDialogEvent(int type) {
        this.type = type;
    }
}
