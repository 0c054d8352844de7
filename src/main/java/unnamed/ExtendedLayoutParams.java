/*
 * MarginLayoutParams with extra flag, weight and gravity fields. Every constructor only delegates
 * to the superclass, so these fields start as false or 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
    public boolean isTopDown;
    public boolean isRtl;
    public boolean fillWidth;
    public boolean hasMargin;
    public int weight;
    public int gravity;

    public ExtendedLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }
}
