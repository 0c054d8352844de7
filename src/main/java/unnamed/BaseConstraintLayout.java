/*
 * Abstract ConstraintLayout that also implements Scrollable, with one constructor that passes the
 * subclass's Context up.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements Scrollable {

    /**
     * Constant 0, not read anywhere in this class.
     */
    public static final int defaultValue = 0;

    /**
     * Passes the subclass's Context up to ConstraintLayout.
     */
    protected BaseConstraintLayout(Context context) {
        super(context);
    }
}
