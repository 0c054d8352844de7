/*
 * A ConstraintHelper that forwards margin and gone-widget settings to the Barrier in layoutParams,
 * which must be set before those methods run; type is only stored locally.
 */
package unnamed;

import android.content.Context;

import androidx.constraintlayout.core.widgets.Barrier;
import androidx.constraintlayout.widget.ConstraintHelper;

public final class MarginWidget extends ConstraintHelper {
    public Barrier layoutParams;
    public int type;

    public MarginWidget(Context context) {
        super(context);
    }

    public final boolean getAllowsGoneWidget() {
        return layoutParams.getAllowsGoneWidget();
    }

    public final int getMargin() {
        return layoutParams.getMargin();
    }

    public final int getType() {
        return type;
    }

    public final void setAllowsGoneWidget(boolean z) {
        layoutParams.setAllowsGoneWidget(z);
    }

    public final void setDpMargin(int i) {
        // Converts dp to pixels, rounding half up for non-negative input: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        int margin = (int) (i * getResources().getDisplayMetrics().density + 0.5F);
        layoutParams.setMargin(margin);
    }

    public final void setMargin(int i) {
        layoutParams.setMargin(i);
    }

    public final void setType(int i) {
        type = i;
    }
}
