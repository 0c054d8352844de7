/*
 * Copies ranges between int or object arrays and makes a bounds-checked copy of an object array
 * slice. Each method calls getClass() on its arrays first, so a null array throws
 * NullPointerException before anything is copied.
 */
package unnamed;

import java.util.Arrays;

public abstract class ArrayUtilsKt extends AudioManagerHolder {
    public static void copyIntRange(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        source.getClass();
        destination.getClass();
        // The count is endIndex - startIndex. Equal indices copy nothing, and a negative count
        // makes System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyObjectRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        source.getClass();
        destination.getClass();
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    // Bit 4 of the mask means the start index takes its default of 0
    public static void copyObjectRangeFromStart(int startIndex, int endIndex, int defaultsMask, Object[] source, Object[] destination) {
        if ((defaultsMask & 4) != 0) {
            startIndex = 0;
        }
        // Always writes at destination index 0. With mask 4, start 3 and end 5, it copies
        // source[0..5) into destination[0..5).
        copyObjectRange(0, startIndex, endIndex, source, destination);
    }

    public static Object[] copyOfRangeChecked(Object[] source, int fromIndex, int toIndex) {
        source.getClass();
        int length = source.length;
        if (toIndex <= length) {
            Object[] copyOfRange = Arrays.copyOfRange(source, fromIndex, toIndex);
            copyOfRange.getClass();
            return copyOfRange;
        }
        throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + length + ").");
    }
}
