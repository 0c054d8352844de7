package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements Scrollable {

    public static final int defaultValue = 0;

    /**
     * Always passes a null Context up to ConstraintLayout.
     */
    protected BaseConstraintLayout() {
        super(null);
    }
}
