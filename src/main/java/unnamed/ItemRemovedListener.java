/*
 * Handles the server's reply to a delete. When state_all is "T", the row is taken out of the
 * adapter's list and RecyclerView is told. The server's message is toasted whether or not the row
 * went, and any parse or cast failure is only printed.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import java.util.List;

/**
 * The reply to a removal: kind 2 a comment (the comments list), kind 3 a playlist title (the
 * playlist's titles). On success the row at position goes; the server's message is shown.
 */
public final class ItemRemovedListener implements Response.Listener<String> {
    public final BaseRecyclerAdapter adapter;
    public final Context context;
    public final int position;
    public final int kind;

    public ItemRemovedListener(BaseRecyclerAdapter adapter, Context context, int position, int kind) {
        this.adapter = adapter;
        this.context = context;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Reading the ISO-8859-1 bytes again as UTF-8 restores multi-byte text when the reply
            // was decoded as Latin-1.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (json.getString("state_all").equals("T")) {
                // Kind 2 needs a MultiViewAdapter and any other kind a MovieGridAdapter. An
                // out-of-range position makes remove throw, which the catch below handles.
                List items = kind == 2 ? ((MultiViewAdapter) adapter).items : ((MovieGridAdapter) adapter).items;
                items.remove(position);
                adapter.notifyItemRemoved(position);
                // The rows after it were bound with their old positions.
                adapter.notifyItemRangeChanged(position, items.size() - position);
            }
            Toast.makeText(context, json.getString("msg"), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
