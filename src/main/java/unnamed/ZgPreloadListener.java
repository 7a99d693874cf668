package unnamed;

/** Events of a stream preload started by ZgPreloadHelper. */
public interface ZgPreloadListener {

    /** The other user's stream has started to play. */
    void onPreloadPlayComplete();

    /** The own stream is published; cost is the time in ms since the preload started. */
    void onPreloadPublishSuccess(long cost);

    void onPreloadPublishTimeOut();

    void onPreloadPublishFailure();
}
