/*
 * A single static formatter for Identifiable values.
 */
package unnamed;

/**
 * Writes values as text.
 */
public final class ObjectRenderer {
    /** The class's simple name and its value, e.g. "Code(value=3)". */
    public static String render(Identifiable obj) {
        // getSimpleName leaves out the package; string concatenation turns a null value into
        // "null".
        return obj.getClass().getSimpleName() + "(value=" + obj.getValue() + ")";
    }
}
