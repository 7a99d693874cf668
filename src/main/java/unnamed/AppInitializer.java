package unnamed;

/**
 * Starts, once the main screen is up, the SDKs that screens wait for: the ad SDK, whose end
 * AdManager announces with its SDK_INIT_ACTION broadcast.
 */
public class AppInitializer {

    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        AdManager.getInstance();
    }
}
