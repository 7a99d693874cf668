package unnamed;

/**
 * Asks the main screen to show the tab at tabIndex and, inside it, the page at pageIndex.
 */
public class PageSwitchEvent {
    public final int tabIndex;
    public final int pageIndex;

    public PageSwitchEvent(int tabIndex, int pageIndex) {
        this.tabIndex = tabIndex;
        this.pageIndex = pageIndex;
    }
}
