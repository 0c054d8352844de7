package unnamed;

/**
 * A member of a ReceiverGroup.
 */
public interface ReceiverOwner {
}
