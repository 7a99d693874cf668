package unnamed;

/**
 * The discover page that hosts the card, hot and nearby tabs.
 */
public interface CardPageHost {
    void setCurrentPage(int pageType);

    void refreshPage();

    /** True while the card tab shows and takes the touch events. */
    boolean isBlockEvent();
}
