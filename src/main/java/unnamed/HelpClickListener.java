/*
 * Toggles a help line between a two-line limit and no limit on each tap.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * A list popup's help line (mode 0 the filters screen, 1 the genre and country settings): a tap
 * shows the whole text, and another tap folds it back to two lines.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final TextView text;
    public final int mode;

    public HelpClickListener(TextView text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // A limit of 2 becomes Integer.MAX_VALUE and any other limit becomes 2. So a text first
        // set to 3 lines folds to 2 on the first tap.
        text.setMaxLines(text.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
    }
}
