/*
 * Preload task whose stop first calls stopPreloadPublish with null, with a ten-second timeout.
 */
package unnamed;

public class AdPreloadTask extends AdPreloadBase {

    @Override
    public void stop() {
        stopPreloadPublish(null);
        super.stop();
    }

    @Override
    public long getTimeout() {
        return 10*1000;
    }

}
