/*
 * Closes the PopupWindow it was built with on any click. The stored mode is kept, but onClick
 * never reads it.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Closes its popup window when its button is clicked; mode only tells the buttons apart.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final PopupWindow popup;
    public final int mode;

    public DismissClickListener(PopupWindow popup, int mode) {
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
