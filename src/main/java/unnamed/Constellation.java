package unnamed;

/**
 * A zodiac sign: its name in the app's language and its icon.
 */
public class Constellation {

    private final String name;
    private final int icon;

    Constellation(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    /** A drawable resource id. */
    public int getIcon() {
        return icon;
    }
}
