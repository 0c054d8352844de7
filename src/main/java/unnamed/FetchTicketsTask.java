/*
 * Loads the next page of tickets for an activity_show_tiket as an AsyncTask. onPreExecute runs on
 * the UI thread and either shows a cancelable progress dialog or removes the item at
 * loadingPosition. doInBackground builds the page URL and queues a Volley request whose success
 * and error both go to a TicketResponseListener. onPostExecute clears the adapter's loading flag,
 * refreshes the list and dismisses the dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_show_tiket;

public final class FetchTicketsTask extends AsyncTask {
    public final activity_show_tiket activity;
    public final Context context;

    public FetchTicketsTask(activity_show_tiket activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        activity_show_tiket activity = this.activity;
        // Nothing is requested while the activity reports a load in progress, or while
        // AppUtils.isVpnActive is true.
        if (!activity.isLoading) {
            Context context = this.context;
            if (AppUtils.isVpnActive()) {
                return null;
            }
            try {
                // pageNumber rises before the URL is built, so a count of 0 requests pageno=1. The
                // finished URL is kept on the activity as pageUrl.
                activity.pageNumber++;
                StringBuilder sb = new StringBuilder();
                sb.append(activity_main.ticketUrl);
                sb.append("select_tiket&user_name=");
                sb.append(AppConfig.userName);
                sb.append("&pageno=");
                sb.append(activity.pageNumber);
                activity.pageUrl = sb.toString();
                VolleyHelper.getRequestQueue(context).add(new ParamsRequest(this, activity.pageUrl, new TicketResponseListener(this), new TicketResponseListener(this), 10));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // doInBackground always returns null, so text is null here. This runs as soon as the
        // request is queued, not when its response arrives.
        String text = (String) result;
        activity_show_tiket activity = this.activity;
        activity.messageAdapter.loading = false;
        activity.messageAdapter.notifyDataSetChanged();
        activity.progressDialog.dismiss();
        super.onPostExecute(text);
    }

    @Override
    public final void onPreExecute() {
        Context context = this.context;
        activity_show_tiket activity = this.activity;
        try {
            int i = activity.loadingPosition;
            // loadingPosition 0 means a first load, which shows a cancelable dialog. Otherwise the item
            // at index loadingPosition is removed, and the adapter is told.
            if (i != 0) {
                activity.messages.remove(i);
                activity.messageAdapter.notifyItemRemoved(activity.loadingPosition);
            } else {
                activity.progressDialog = new ProgressDialog(context);
                activity.progressDialog.setMessage("در حال بارگذاری");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPreExecute();
    }
}
