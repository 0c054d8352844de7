/*
 * Single-method contract for objects that can release what they hold on request.
 */
package unnamed;

/**
 * Something that releases what it holds (SwitchRunnable case 10).
 */
public interface Disposable {
    void dispose();
}
