/*
 * Plain holder of one mutable int index, which is zero until set.
 */
package unnamed;

/**
 * A renderer slot's state: its index.
 */
public final class SlotState {
    public int index;
}
