/*
 * Plain holder with one public, mutable AudioFormatHolder field, which is null until assigned.
 */
package unnamed;

/**
 * What reading a stream's header packets sets up: its format.
 */
public final class SetupData {
    public AudioFormatHolder format;
}
