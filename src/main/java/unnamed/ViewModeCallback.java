package unnamed;

/**
 * The conversation list switched between browsing and edit mode.
 */
public interface ViewModeCallback {
    void onViewModeChanged(boolean viewMode);

    /** The selection of the list's rows became all of them, or stopped being all. */
    void onSelectAllOrNot(boolean allSelected);

    /** Whether the page that holds the list is resumed. */
    boolean isConversationListResume();
}
