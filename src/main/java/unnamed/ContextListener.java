/*
 * Handles the add-to-playlist request: the server's message is always shown, and success only sets
 * a static flag on PlaylistSheetFragment.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.R;

import org.json.JSONObject;

/**
 * The reply to adding the title to a playlist from the playlist sheet: kind 2 the answer (its
 * message is shown; on success the sheet closes), kind 3 a failure.
 */
public final class ContextListener implements Response.Listener<String>, Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ContextListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Each char is turned back into its ISO-8859-1 byte and decoded as UTF-8, so non-Latin
            // text in the reply reads correctly.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            Toast.makeText(context, json.getString("msg"), Toast.LENGTH_LONG).show();
            if (json.getString("state_all").equals("T")) {
                // Only "T" sets the flag; any other state leaves it as it was.
                PlaylistSheetFragment.closeListShown = true;
            }
        } catch (Exception e) {
            // A missing msg means no toast at all. A missing state_all is hit only after the toast
            // has been shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The kind is not checked here, so every failure shows the same text.
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
