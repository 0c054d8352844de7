/*
 * Closes the matching progress dialog of the activation screen when a request fails, then shows
 * the generic error text.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.R;

/**
 * A failed request of the activation screen: kind 5 asking for a new code, kind 6 checking the
 * typed code. Its progress dialog closes and the error text is shown.
 */
public final class ContextErrorListener implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ContextErrorListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 5 uses the static resendDialog. Any other kind casts context to
        // activity_encode, so context must be that activity.
        if (kind == 5) {
            activity_encode.resendDialog.dismiss();
        } else {
            ((activity_encode) context).progressDialog.dismiss();
        }
        // The same error text is shown for both kinds.
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
