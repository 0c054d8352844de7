package unnamed;

/**
 * Something a BaseSubscriber subscribes to.
 */
public interface SubscriptionSource {
}
