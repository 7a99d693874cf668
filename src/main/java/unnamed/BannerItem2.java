/*
 * Immutable data for one VIP benefit page: a stable id plus drawable and string resource ids for
 * its image, title and body, which a view resolves through its own resources when it binds the
 * page.
 */
package unnamed;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/**
 * One page of the VIP benefits banner; the id names the benefit whatever its position.
 */
public class BannerItem2 {
    private final int id;
    @DrawableRes
    private final int imageResId;
    @StringRes
    private final int titleResId;
    @StringRes
    private final int contentResId;

    public BannerItem2(int id, @DrawableRes int imageResId, @StringRes int titleResId, @StringRes int contentResId) {
        this.id = id;
        this.imageResId = imageResId;
        this.titleResId = titleResId;
        this.contentResId = contentResId;
    }

    public int getId() {
        return id;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getContentResId() {
        return contentResId;
    }
}
