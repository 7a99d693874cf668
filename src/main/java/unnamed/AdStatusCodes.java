package unnamed;

/**
 * State of the last rewarded ad load, kept by AdManager and reported with the ad events.
 */
public class AdStatusCodes {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;

    public static int statusCode = STATUS_NONE;
    /** The ad network's error code of the last failed load, 0 after a fill. */
    public static int resultCode;
}
