package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each page (by its report id, such as 11 new, 12 god, 13 hot, 16 cards, 33 nearby) sits in
 * its tab bar, as the tabs were last built.
 */
public class AnalyticsRecorder {

    private static final AnalyticsRecorder INSTANCE = new AnalyticsRecorder();

    private final Map<Integer, Integer> pageIndexes = new HashMap<>();

    public static AnalyticsRecorder get() {
        return INSTANCE;
    }

    public synchronized void recordPage(int page, int index) {
        pageIndexes.put(page, index);
    }

    public synchronized boolean checkPage(int page) {
        return pageIndexes.containsKey(page);
    }

    /** The page's tab position, 0 for a page that is not shown. */
    public synchronized int findIndex(int page) {
        Integer index = pageIndexes.get(page);
        return index == null ? 0 : index;
    }
}
