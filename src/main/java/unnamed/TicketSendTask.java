/*
 * Runnable that queues a ticket request when run, using the fields given to its constructor. run
 * builds a ParamsRequest that receives this task and two SendTicketPresenter listeners also bound
 * to it. It then turns caching off, sets a TimeoutRetryPolicy from 50000 and adds the request to
 * the Volley queue for the stored context. Nothing is sent until run is called.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;

import com.brademex.madp2.Acts.activity_send_tiket;

public final class TicketSendTask implements Runnable {

    public final activity_send_tiket activity;

    public final Context context;

    public final String url;

    public final String userName;

    public final String subject;

    public final String text;

    public final String ticketId;

    /**
     * ticketId is the ticket a reply answers, "0" for a new ticket.
     */
    public TicketSendTask(activity_send_tiket activity, Context context, String url, String userName, String subject, String text, String ticketId) {
        this.activity = activity;
        this.context = context;
        this.url = url;
        this.userName = userName;
        this.subject = subject;
        this.text = text;
        this.ticketId = ticketId;
    }

    @Override
    public final void run() {
        RequestQueue queue = VolleyHelper.getRequestQueue(this.context);
        SendTicketPresenter successListener = new SendTicketPresenter(this);
        SendTicketPresenter errorListener = new SendTicketPresenter(this);
        Request request = new ParamsRequest(this, url, successListener, errorListener, 8);
        request.setShouldCache(false);
        request.setRetryPolicy(new TimeoutRetryPolicy(50000));
        queue.add(request);
    }
}
