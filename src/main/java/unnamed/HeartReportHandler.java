package unnamed;

/**
 * Called on the main thread each time the IM server answers a heartbeat.
 */
public interface HeartReportHandler {
    void onHeartReport();
}
