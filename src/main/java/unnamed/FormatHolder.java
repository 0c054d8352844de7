/*
 * A single mutable slot that a read call fills with an AudioFormatHolder; nothing here clears it.
 */
package unnamed;

/**
 * Holds the format a stream hands over when it reads a format change instead of a sample.
 */
public final class FormatHolder {
    public AudioFormatHolder format;
}
