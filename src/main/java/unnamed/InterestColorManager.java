package unnamed;

import com.quarovex.live.R;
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

    /** Text colours of the palette. */
    private static final String[] PALETTE = {"#FF5A7E", "#4C8DFF", "#21B573", "#FF9A2E", "#9B59FF", "#00B8C8"};

    /** The light background drawable of each palette colour, in the same order. */
    private static final int[] BACKGROUNDS = {
            R.drawable.bg_interest_tag_1, R.drawable.bg_interest_tag_2, R.drawable.bg_interest_tag_3,
            R.drawable.bg_interest_tag_4, R.drawable.bg_interest_tag_5, R.drawable.bg_interest_tag_6,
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

    /** The background drawable for a tag of this text colour. */
    public synchronized int getBgColor(String color) {
        if (color != null) {
            for (int i = 0; i < PALETTE.length; i++) {
                if (PALETTE[i].equalsIgnoreCase(color)) {
                    return BACKGROUNDS[i];
                }
            }
        }
        for (int i = 0; i < PALETTE.length; i++) {
            if (!usedColors.contains(PALETTE[i])) {
                usedColors.add(PALETTE[i]);
                return BACKGROUNDS[i];
            }
        }
        return BACKGROUNDS[0];
    }
}
