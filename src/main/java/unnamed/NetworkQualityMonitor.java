package unnamed;

/**
 * Watches the quality of a video call's network. The call screen keeps one but asks it nothing
 * yet.
 */
public class NetworkQualityMonitor {
}
