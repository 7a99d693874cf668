package unnamed;

/**
 * A screen whose banner ad can be loaded again.
 */
public interface BannerAdRefreshListener {
    void refreshBannerAd();
}
