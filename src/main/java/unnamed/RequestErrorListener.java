/*
 * Every failure ends in the same long toast built from the ErrorMsg string resource; the
 * VolleyError itself is never inspected.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.R;

/**
 * A failed request: the error text is shown. Kind 9 (the off-filter list) also stops the list's
 * refresh spinner; kinds 0 and 1 are the removal of a comment or a playlist title.
 */
public final class RequestErrorListener implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public RequestErrorListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The cast assumes kind 9 is only created with an activity_off_filtershekan context; any
        // other context throws ClassCastException before the toast.
        if (kind == 9) {
            ((activity_off_filtershekan) context).swipeRefreshLayout.setRefreshing(false);
        }
        // Shown for every kind, after the spinner has been stopped.
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
