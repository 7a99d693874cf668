package unnamed;

/**
 * The buttons of the blocked input bar shown to users who may not write yet.
 */
public interface BlockActionCallback {
    void onClickBlocker();

    void onClickVideo();
}
