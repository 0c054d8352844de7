/*
 * Mutable fields only; callers handle growth, starting from 16 slots with size 0.
 */
package unnamed;

/**
 * A growable array of objects: its first size slots of values are in use.
 */
public final class ObjectArray {
    public int size;
    public Object[] values = new Object[16];
}
