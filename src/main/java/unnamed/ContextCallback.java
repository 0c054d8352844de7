/*
 * Resets FavsFragment's shared loading views after a failed favourites request and tells the user.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brademex.madp2.R;

/**
 * A failed page of the favourites (mode 12): the loading row and spinners stop and the error is
 * said.
 */
public final class ContextCallback implements ErrorCallback {
    public final Context context;
    public final int mode;

    public ContextCallback(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // These views are static fields of FavsFragment, so no fragment instance is needed.
        FavsFragment.LoadingLayout.setVisibility(View.GONE);
        // Both swipe layouts stop, whichever one started the request.
        FavsFragment.swipeRefresh1.setRefreshing(false);
        FavsFragment.swipeRefresh2.setRefreshing(false);
        Toast.makeText(context, context.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
