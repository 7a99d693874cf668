package unnamed;

import java.util.List;

/**
 * Intimacy between the user and a close friend: the level a value reaches against the privilege
 * thresholds (identification, chat skin, rear camera, vehicle, in that order), and the source flag
 * kept in IntimacyPrefs.
 */
public class IntimacyManager {

    public static void setIntimacyFromInterface(boolean fromInterface) {
        IntimacyPrefs.setIntimacyFromInterface(fromInterface);
    }

    /**
     * How many thresholds the value reaches, 0 to the number of thresholds. For thresholds 100,
     * 300, 500 and 1000, a value of 300 is level 2. Null thresholds are never reached.
     */
    public static int getLevel(int value, List<Integer> privileges) {
        int level = 0;
        if (privileges != null) {
            for (Integer threshold : privileges) {
                if (threshold != null && value >= threshold) {
                    level++;
                }
            }
        }
        return level;
    }
}
