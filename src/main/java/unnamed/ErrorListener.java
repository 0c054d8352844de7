/*
 * Acts as both the success and the error listener of Volley string requests for three screens,
 * with kind deciding how owner and extra are cast and used. Successful replies matter only for
 * kind 27, which passes the raw text to the playlist sheet. Errors matter only for kinds 23 and
 * 26, which tidy that screen's loading UI and then show the shared error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.R;

/**
 * Reply listener of several screens' requests; kind picks the screen: 23 the category list's
 * error (owner activity_category_country), 26 the home screen's articles error (owner
 * VitrinFragment, extra its progress dialog), 27 the playlist sheet's lists (owner
 * PlaylistSheetFragment, extra its context).
 */
public final class ErrorListener implements Response.Listener<String>, Response.ErrorListener {
    public final Object owner;
    public final Object extra;
    public final int kind;
    /**
     * Stored but never read by either callback.
     */
    public final boolean flag;

    public ErrorListener(Object owner, Object extra, int kind, boolean flag) {
        this.owner = owner;
        this.extra = extra;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        // Every other kind ignores successful replies.
        if (kind == 27) {
            ((PlaylistSheetFragment) owner).addLists(response);
        }
    }

    /**
     * Kind 23: the category list stops its loading row and spinners; kind 26: the articles'
     * progress dialog closes. Both say the request failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // context is chosen in each branch so that the single toast below serves both kinds.
        Context context;
        if (kind == 23) {
            activity_category_country activity = (activity_category_country) owner;
            activity.loadingMoreLayout.setVisibility(View.GONE);
            activity.swipeTab1.setRefreshing(false);
            activity.swipeTab2.setRefreshing(false);
            context = activity;
        } else if (kind == 26) {
            ProgressDialog dialog = (ProgressDialog) extra;
            dialog.dismiss();
            // The dialog's own context is used for the toast, since owner is not read for kind 26.
            context = dialog.getContext();
        } else {
            // Any other kind, including 27, drops the error silently.
            return;
        }
        Toast.makeText(context, context.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
