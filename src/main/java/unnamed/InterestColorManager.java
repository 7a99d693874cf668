package unnamed;

import com.quarovex.live.data.source.http.response.UserInfoEntity;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Colours of interest tags: each text colour of the palette has a light background. A tag whose
 * colour is not in the palette gets the background of the first palette colour that no tag of the
 * profile uses yet, so tags of one profile differ while the palette lasts.
 */
public class InterestColorManager {

    private static final InterestColorManager INSTANCE = new InterestColorManager();

    /** Text colour and its background. */
    private static final String[][] PALETTE = {
            {"#FF5A7E", "#FFE9EE"},
            {"#4C8DFF", "#E6F0FF"},
            {"#21B573", "#E2F7EC"},
            {"#FF9A2E", "#FFF1E0"},
            {"#9B59FF", "#F0E6FF"},
            {"#00B8C8", "#DFF8FA"},
    };

    private final Set<String> usedColors = new HashSet<>();

    public static InterestColorManager getInstance() {
        return INSTANCE;
    }

    /** Starts a new profile: no colour is used. */
    public synchronized void initialize() {
        usedColors.clear();
    }

    public synchronized void setSelectedColor(List<UserInfoEntity.Interest> interests) {
        for (UserInfoEntity.Interest interest : interests) {
            if (interest != null && interest.getColor() != null) {
                usedColors.add(interest.getColor().toUpperCase());
            }
        }
    }

    public synchronized String getBgColor(String color) {
        if (color != null) {
            for (String[] pair : PALETTE) {
                if (pair[0].equalsIgnoreCase(color)) {
                    return pair[1];
                }
            }
        }
        for (String[] pair : PALETTE) {
            if (!usedColors.contains(pair[0])) {
                usedColors.add(pair[0]);
                return pair[1];
            }
        }
        return PALETTE[0][1];
    }
}
