/*
 * Handles the buttons of a ticket's message thread. Action 2 acts as back. Every other action
 * opens the answer form for this ticket and closes the thread screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_send_tiket;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.R;

/**
 * A ticket's thread buttons: 0 and 1 write an answer, 2 goes back.
 */
public final class TicketClickListener implements View.OnClickListener {
    public final activity_show_tiket activity;
    public final int action;

    public TicketClickListener(activity_show_tiket activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            activity.onBackPressed();
            return;
        }
        Intent intent = new Intent(activity, activity_send_tiket.class);
        // The form is told it is answering an existing ticket and receives that ticket's id and
        // open state, instead of starting a new ticket.
        intent.putExtra("action", "Answer");
        intent.putExtra("id", activity.ticketId);
        intent.putExtra("stateopen", activity.stateOpen);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.act_slide_in2, R.anim.act_slide_out2);
        // Calling finish() after starting the form removes the thread screen from the back stack
        // behind the form.
        activity.finish();
    }
}
