package unnamed;

/**
 * The media data a load is for, handed with each load event.
 */
public final class Callback {
}
