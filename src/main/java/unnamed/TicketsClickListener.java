/*
 * Handles the ticket list's two buttons. Action 0 opens the form for a new ticket and closes the
 * list; any other action goes back.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_send_tiket;
import com.brademex.madp2.Acts.activity_tikets;
import com.brademex.madp2.R;

/**
 * The ticket list's buttons: 0 writes a new ticket, 1 goes back.
 */
public final class TicketsClickListener implements View.OnClickListener {
    public final activity_tikets activity;
    public final int action;

    public TicketsClickListener(activity_tikets activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            Intent intent = new Intent(activity, activity_send_tiket.class);
            intent.putExtra("action", "New");
            // These three values come from the last page TicketsCallback parsed. The form receives
            // them as strings under the server's key names.
            intent.putExtra("allow_req_film", activity.allowReqFilm);
            intent.putExtra("allow_req_film_msg", activity.allowReqFilmMsg);
            intent.putExtra("mg_in_send_tiket", activity.sendTicketMsg);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.act_slide_in2, R.anim.act_slide_out2);
            // Calling finish() removes the list from the back stack behind the form.
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
