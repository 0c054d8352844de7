/*
 * One callback taking an int result code; the interface sets no range on it.
 */
package unnamed;

/**
 * Told a result code by CallbackRunnable's other kinds.
 */
public interface ItemSelectedListener {
    void onItemSelected(int code);
}
