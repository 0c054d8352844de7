/*
 * Binds a subscriber to one SubscriptionSource, fixed at construction.
 */
package unnamed;

/**
 * A subscriber to a SubscriptionSource.
 */
public class BaseSubscriber {
    public final SubscriptionSource source;

    public BaseSubscriber(SubscriptionSource source) {
        this.source = source;
    }
}
