/*
 * Multi-purpose callback. Its kind and target decide which screen it serves, and each interface
 * method casts target to the type it expects. onResponse reads a login reply as UTF-8 JSON, stores
 * the session and moves the splash to the home screen. onErrorResponse closes the login or sign-up
 * progress dialog with an error toast, onRefresh restarts the collection list from page 0, and
 * loadMore appends a loading row to a ticket's messages and schedules the next page.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_show_collection_movies;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.Acts.activity_signup;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.R;

import org.json.JSONObject;

/**
 * One listener of several screens, kind picks its job: 24 a failed login, 25 the collection
 * screen's pull to refresh, 26 the next page of a ticket's messages, 27 a failed sign-up, 28 the
 * splash's login reply, which stores the session and opens the home screen.
 */
public final class ErrorResponseListener implements Response.Listener<String>, Response.ErrorListener,
        SwipeRefreshLayout.OnRefreshListener, ItemHelper {
    public final int kind;
    public final Object target;
    /** The helper a CallbackRunnable of kind 0 hands its result code to; none by default. */
    public BaseHelper helper;

    public ErrorResponseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(String response) {
        // onResponse ignores kind and always treats target as activity_splash. Any other target
        // throws ClassCastException.
        activity_splash splash = (activity_splash) target;
        try {
            // The reply is re-read from its ISO-8859-1 bytes as UTF-8, which recovers multi-byte
            // characters that were decoded as Latin-1.
            LoginResponseListener.readSession(new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8")));
            splash.startActivity(new Intent(splash, activity_main.class));
            splash.finish();
        } catch (Exception e) {
            e.printStackTrace();
            splash.showError(splash);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 24 is treated as login. Every other kind is taken to be sign-up.
        if (kind == 24) {
            activity_login activity = (activity_login) target;
            activity.progressDialog.dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        } else {
            activity_signup activity = (activity_signup) target;
            activity.progressDialog.dismiss();
            Toast.makeText(activity, activity.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onRefresh() {
        activity_show_collection_movies activity = (activity_show_collection_movies) target;
        // The page and the end flag are reset before clearing, so loadNextPage fetches from the
        // first page again.
        activity.pageNumber = 0;
        activity.allLoaded = false;
        activity.items.clear();
        activity.adapter.notifyDataSetChanged();
        activity.loadNextPage(activity);
        // The refresh spinner is stopped right after the page request is made.
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void loadMore() {
        activity_show_tiket activity = (activity_show_tiket) target;
        // A call while a page is loading returns without adding another placeholder.
        if (activity.isLoading) {
            return;
        }
        // null marks the loading row, and its index is saved in loadingPosition.
        activity.messages.add(null);
        activity.loadingPosition = activity.messages.size() - 1;
        activity.messageAdapter.notifyItemInserted(activity.loadingPosition);
        // Runs ActionRunnable 5 on the main looper after 2000 ms and hands it this listener.
        new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(5, this), 2000L);
    }
}
