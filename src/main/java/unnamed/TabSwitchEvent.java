package unnamed;

/**
 * Asks the main screen to show the tab at tabIndex and, inside it, the page at pageIndex, after the
 * screen that sent it has closed.
 */
public class TabSwitchEvent {
    public final int tabIndex;
    public final int pageIndex;

    public TabSwitchEvent(int tabIndex, int pageIndex) {
        this.tabIndex = tabIndex;
        this.pageIndex = pageIndex;
    }
}
