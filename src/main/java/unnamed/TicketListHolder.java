/*
 * Holds one ticket-list row's views; MultiViewAdapter fills these public fields after construction
 * and puts the ticket date in stateText.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TicketListHolder extends BaseViewHolder {
    public TextView titleText;
    public TextView stateText;

    public RelativeLayout mainLayout;
    public LinearLayout buttonsLayout;

    public TicketListHolder(View view) {
        super(view);
    }
}
