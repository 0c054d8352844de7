/*
 * Mutable fields only; no code here reads them or posts anything, so callers drive all three.
 */
package unnamed;

/**
 * Stand-in for a bottom sheet's settling tracker (SwitchRunnable case 2): the behavior, the state
 * it settles to, and whether a settle step is posted.
 */
public class BottomSheetSettler {
    public Object sheet;
    public int targetState;
    public boolean pending;
}
