/*
 * FocusChangeListener mode 3 reads rootLayout to paint the focus colour, so the adapter must set
 * it before focus can reach the chip.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A theme chip of the home screen. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class GenreHomeHolder extends BaseViewHolder {
    public TextView titleText;
    public RelativeLayout rootLayout;

    public GenreHomeHolder(View view) {
        super(view);
    }
}
