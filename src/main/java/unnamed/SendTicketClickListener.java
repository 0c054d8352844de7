/*
 * Checks the form before sending: a new ticket needs a subject, and every message needs text that
 * is not blank.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_send_tiket;

/**
 * The send-ticket screen's buttons: 0 sends the ticket (or the answer to an open ticket), 1 goes
 * back.
 */
public final class SendTicketClickListener implements View.OnClickListener {
    public final activity_send_tiket activity;
    public final int action;

    public SendTicketClickListener(activity_send_tiket activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every action other than 0 acts as back.
        if (action != 0) {
            activity.onBackPressed();
            return;
        }
        // Answer mode is read from the activity's action string; a null action counts as not
        // answering.
        boolean answer = "Answer".equals(activity.action);
        String text = activity.descInput.getText().toString();
        // subject must not be null here, or equals throws.
        if (!answer && activity.subject.equals("")) {
            Toast.makeText(activity, "لطفا موضوع پیام را انتخاب نمایید", Toast.LENGTH_LONG).show();
        } else if (text.trim().length() == 0) {
            Toast.makeText(activity, "لطفا متن پیام را وارد نمایید", Toast.LENGTH_LONG).show();
        } else {
            String url = StringUtils.concat(new StringBuilder(), activity_main.ticketUrl, "send");
            // A new ticket sends "0" as the ticket id; an answer sends the open ticket's id.
            activity.submitTicket(activity, url, AppConfig.userName, activity.subject, text, answer ? activity.ticketId : "0");
        }
    }
}
