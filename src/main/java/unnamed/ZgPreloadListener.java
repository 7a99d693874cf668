package unnamed;

/** Events of a stream preload started by ZgPreloadHelper. */
public interface ZgPreloadListener {

    /** The other user's stream has started to play. */
    void onPreloadPlayComplete();

    /** The own stream is published; cost is the time in ms since the preload started. */
    void onPreloadPublishSuccess(long cost);

    void onPreloadPublishTimeOut();

    void onPreloadPublishFailure();

    /**
     * True when the other user's app publishes only once the call page opens (an old protocol),
     * so the preload does not wait for that stream to play.
     */
    boolean preloadCompat();
}
