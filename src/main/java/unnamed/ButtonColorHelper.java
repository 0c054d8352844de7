/*
 * A static helper that paints a view's background with a colour resource resolved through a
 * context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Colours the filter screens' type buttons.
 */
public final class ButtonColorHelper {
    /** Sets the button's background to the colour resource colorRes. */
    public static void setButtonColor(Context context, int colorRes, View button) {
        // A colorRes that does not exist throws Resources.NotFoundException.
        button.setBackgroundColor(context.getResources().getColor(colorRes));
    }
}
