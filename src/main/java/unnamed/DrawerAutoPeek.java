/*
 * Keeps a DrawerLayout together with its drag helper, edge and touch-cancel flag, and finds the
 * child drawer that sits at a given absolute horizontal gravity.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for DrawerLayout's edge peek (SwitchRunnable case 6): the drawer layout, its drag
 * helper, the edge (Gravity.LEFT or RIGHT), and whether the children's touches were cancelled.
 */
public class DrawerAutoPeek {
    public DrawerLayout drawerLayout;
    public ViewDragHelper dragHelper;
    public int edge;
    public boolean childrenCanceledTouch;

    /** The drawer child laid at the given horizontal gravity, or null. */
    public View findDrawer(int gravity) {
        // Children are scanned in index order and the first match wins. Each child's layout params
        // must be DrawerLayout.LayoutParams, or the cast throws.
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            View child = drawerLayout.getChildAt(i);
            int childGravity = ((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity;
            // Relative gravities are resolved against the layout direction first, so START matches
            // Gravity.RIGHT in a right-to-left layout. Only a LEFT or RIGHT argument can match.
            if ((Gravity.getAbsoluteGravity(childGravity, drawerLayout.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }
}
