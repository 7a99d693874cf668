package unnamed;

/**
 * Events of one ad request; override the ones needed.
 */
public abstract class AdCallback {

    public void onLoaded() {
    }

    public void onShow() {
    }

    public void onClick() {
    }

    public void onClosed() {
    }

    /** The ad network reported an error while loading. */
    public void onError() {
    }

    /**
     * The request came to nothing: showFailed is true when an ad was asked to show and could not,
     * false when none could be loaded.
     */
    public void onFailed(boolean showFailed) {
    }
}
