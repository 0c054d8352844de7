/*
 * A single no-argument method, so a lambda can implement it.
 */
package unnamed;

/**
 * A callback that CallbackRunnable runs when a load has succeeded.
 */
public interface ResultAction {
    void execute();
}
