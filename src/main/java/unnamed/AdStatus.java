package unnamed;

/**
 * Load and show state of the ad slot of one screen.
 */
public class AdStatus {
    public boolean loading;
    public boolean shown;

    public void reset() {
        loading = false;
        shown = false;
    }
}
