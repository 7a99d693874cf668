package unnamed;

/**
 * The conversation list switched between browsing and edit mode.
 */
public interface ViewModeCallback {
    void onViewModeChanged(boolean viewMode);
}
