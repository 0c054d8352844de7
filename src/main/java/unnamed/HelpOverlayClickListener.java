/*
 * Hides the gesture help overlay with GONE on any click, so it takes no layout space afterwards.
 * Both kinds get the same behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Closes the player's gesture help: a tap on the help (kind 0) or on its button (kind 1).
 */
public final class HelpOverlayClickListener implements View.OnClickListener {
    public final LinearLayout overlay;
    public final int kind;

    public HelpOverlayClickListener(LinearLayout overlay, int kind) {
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        overlay.setVisibility(View.GONE);
    }
}
