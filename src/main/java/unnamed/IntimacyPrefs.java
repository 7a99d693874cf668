package unnamed;

/**
 * Whether the next intimacy values come from a new query after the call's users changed (true),
 * or only refill a scene after a layout switch (false), where no gain is shown.
 */
public class IntimacyPrefs {

    private static boolean intimacyFromInterface;

    public static synchronized void setIntimacyFromInterface(boolean fromInterface) {
        intimacyFromInterface = fromInterface;
    }

    public static synchronized boolean isIntimacyFromInterface() {
        return intimacyFromInterface;
    }
}
