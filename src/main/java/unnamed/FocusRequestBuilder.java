/*
 * Holds only the focus gain chosen while a FocusRequest is being assembled.
 */
package unnamed;

/**
 * The gain of a FocusRequest being built.
 */
public final class FocusRequestBuilder {
    public int focusGain;
}
