/*
 * BaseSubscriber with nothing added; its constructor passes the source to the superclass.
 */
package unnamed;

public final class SubscriptionWrapper extends BaseSubscriber {
    public SubscriptionWrapper(SubscriptionSource source) {
        super(source);
    }
}
