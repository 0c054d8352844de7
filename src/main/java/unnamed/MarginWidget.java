package unnamed;

import android.content.Context;

public final class MarginWidget extends HelperView {
    /**
     * Must be set before any margin or gone-widget accessor is used.
     */
    public MarginConstraint layoutParams;
    public int type;

    public MarginWidget(Context context) {
        super(context);
    }

    public final boolean getAllowsGoneWidget() {
        return layoutParams.allowsGoneWidget;
    }

    public final int getMargin() {
        return layoutParams.margin;
    }

    public final int getType() {
        return type;
    }

    public final void setAllowsGoneWidget(boolean z) {
        layoutParams.allowsGoneWidget = z;
    }

    public final void setDpMargin(int i) {
        // Converts dp to px, rounding half up. For example, 3 dp at density 1.5 gives 4.5 + 0.5 =
        // 5 px.
        int margin = (int) (i * getResources().getDisplayMetrics().density + 0.5F);
        layoutParams.margin = margin;
    }

    public final void setMargin(int i) {
        layoutParams.margin = i;
    }

    public final void setType(int i) {
        type = i;
    }
}
