package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of what is on screen that in-app notifications must not cover: a count of open
 * full-screen pages (calls, shop, chat) and the list of page links now showing. Every increase or
 * addShieldPage is paired with a decrease or removeShieldPage.
 */
public class ShieldPageManager {

    private static final ShieldPageManager INSTANCE = new ShieldPageManager();

    private int count;
    private final List<String> pages = new ArrayList<>();

    public static ShieldPageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void increase() {
        count++;
    }

    public synchronized void decrease() {
        if (count > 0) {
            count--;
        }
    }

    public synchronized void addShieldPage(String page) {
        pages.add(page);
    }

    /**
     * Removes one entry, so a page added twice stays listed until removed twice.
     */
    public synchronized void removeShieldPage(String page) {
        pages.remove(page);
    }
}
