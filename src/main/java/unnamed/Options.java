package unnamed;

/**
 * Settings an Expression can be given; it carries none.
 */
public final class Options {
}
