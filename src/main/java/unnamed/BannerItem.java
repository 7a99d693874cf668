package unnamed;

import androidx.annotation.DrawableRes;

/**
 * One page of the me-tab banner: an icon with a title and a line under it.
 */
public class BannerItem {
    @DrawableRes
    public final int icon;
    public final String title;
    public final String subtitle;

    public BannerItem(@DrawableRes int icon, String title, String subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
