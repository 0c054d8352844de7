/*
 * An abstract member set; as a HashSet it holds each member once, and subclasses define onEmpty.
 */
package unnamed;

import java.util.HashSet;

/**
 * A set of members; onEmpty runs when its last member leaves.
 */
public abstract class ReceiverGroup {
    public final HashSet members = new HashSet();

    public abstract void onEmpty();
}
