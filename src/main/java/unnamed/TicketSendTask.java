package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;

import com.brademex.madp2.Acts.activity_send_tiket;

public final class TicketSendTask implements Runnable {

    public final activity_send_tiket activity;

    public final Context context;

    public final String subject;

    public final String body;

    public final String sender;

    public final String recipient;

    public final String code;

    /**
     * The copies argument is stored in the recipient field.
     */
    public TicketSendTask(activity_send_tiket activity, Context context, String subject, String body, String sender, String copies, String code) {
        this.activity = activity;
        this.context = context;
        this.subject = subject;
        this.body = body;
        this.sender = sender;
        this.recipient = copies;
        this.code = code;
    }

    @Override
    public final void run() {
        // Success and error go to separate SendTicketPresenter instances. Caching is off, and the
        // retry policy is given 50000.
        RequestQueue queue = VolleyHelper.getRequestQueue(this.context);
        SendTicketPresenter successListener = new SendTicketPresenter(this);
        SendTicketPresenter errorListener = new SendTicketPresenter(this);
        String subject = this.subject;
        Request request = new ParamsRequest(this, subject, successListener, errorListener, 8);
        request.setShouldCache(false);
        request.setRetryPolicy(new TimeoutRetryPolicy(50000));
        queue.add(request);
    }
}
