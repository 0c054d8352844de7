/*
 * Gathers a list wrapper and several throw helpers; every throw helper always throws, so a call to
 * one never returns normally.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Small array helpers.
 */
public final class ArrayUtils {
    /** A fixed-size list view of the array. */
    public static List<String> asList(String[] array) {
        // Arrays.asList is backed by the array, so set writes through to it, while add and remove
        // throw.
        return Arrays.asList(array);
    }

    /** Throws an IllegalStateException with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalStateException with the message. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws an IllegalStateException. */
    public static void illegalState() {
        throw new IllegalStateException();
    }

    /** Throws an IllegalStateException: a store holding entries is not cleared here. */
    public static void destroyEntries() {
        throw new IllegalStateException();
    }

    /** Throws an UnsupportedOperationException with the message. */
    public static void unsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }
}
