/*
 * One-method interface that receives an int state to apply.
 */
package unnamed;

/**
 * Stand-in for a sheet's state controller, updated from SwitchRunnable case 16.
 */
public interface SheetController {
    void updateState(int state);
}
