package unnamed;

/**
 * A listener that playback analytics events are sent to.
 */
public interface AnalyticsCallback {
}
