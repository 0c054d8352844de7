/*
 * Handles the reply to a new-playlist request from the playlist sheet. The body is re-decoded and
 * parsed, and its msg is shown. A state_all of "T" resets the fragment's paging fields and reloads
 * the lists from the start. A network error shows only the generic message.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.R;

import org.json.JSONObject;

/**
 * The reply to making a new playlist in the playlist sheet: its message is shown and, on success,
 * the sheet's lists load again from the first page, the new one with them.
 */
public final class NewPlaylistReplyListener implements Response.Listener<String>, Response.ErrorListener {
    public final PlaylistSheetFragment fragment;

    public NewPlaylistReplyListener(PlaylistSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Volley decodes a body as ISO-8859-1 when the response names no charset; turning the
            // text back into those bytes and reading them as UTF-8 recovers the server's text.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            Toast.makeText(fragment.requireContext(), json.getString("msg"), Toast.LENGTH_LONG).show();
            // Only the exact string "T" counts as success; anything else leaves the lists as they
            // are once the message is shown.
            if (json.getString("state_all").equals("T")) {
                // The old rows are dropped and the adapter is told before reloading, so the first
                // page isn't appended after them.
                fragment.items.clear();
                fragment.adapter.notifyDataSetChanged();
                // page, rm_poss and isLastPage return to their starting values so that
                // loadNextPage fetches the first page again.
                fragment.page = 0;
                fragment.rm_poss = 0;
                fragment.isLastPage = false;
                fragment.loadNextPage(fragment.requireContext());
            }
        } catch (Exception e) {
            // Malformed JSON or a missing msg or state_all key lands here and is only logged; no
            // message is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Needs the fragment still attached, because requireContext throws otherwise; the error's
        // details aren't shown, only the generic message.
        Toast.makeText(fragment.requireContext(), R.string.ErrorMsg, Toast.LENGTH_LONG).show();
    }
}
