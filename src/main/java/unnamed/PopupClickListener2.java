/*
 * Handles clicks inside a popup, and every action ends by dismissing the popup. Action 0 opens the
 * login screen with an empty refrens extra. Action 1 clears and reloads the favourites lists. Any
 * other value opens the encode screen with resend set to "T".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.Acts.activity_login;

public final class PopupClickListener2 implements View.OnClickListener {
    public final Context context;
    public final int action;
    public final PopupWindow popupWindow;

    public PopupClickListener2(Context context, PopupWindow popupWindow, int action) {
        this.action = action;
        this.context = context;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        Context context;
        PopupWindow popupWindow;
        Intent intent;
        Context context2;
        switch (action) {
            case 0:
                context = this.context;
                intent = new Intent(context, activity_login.class);
                // An empty refrens does not match "ActDetialsVideo", which the login screen's
                // signup and recovery buttons test for.
                intent.putExtra("refrens", "");
                context.startActivity(intent);
                popupWindow = this.popupWindow;
                popupWindow.dismiss();
                return;
            case 1:
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = FavsFragment.swipeRefresh2;
                androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout2 = FavsFragment.swipeRefresh1;
                // Both swipe indicators are static fields of FavsFragment and are switched on
                // before the lists are cleared and the next page is requested, so that fragment
                // must have set them first.
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout2.setRefreshing(true);
                FavsFragment.resetLists();
                context2 = this.context;
                FavsFragment.loadNextPage(context2);
                popupWindow = this.popupWindow;
                popupWindow.dismiss();
                return;
            default:
                context = this.context;
                intent = new Intent(context, activity_encode.class);
                intent.putExtra("resend", "T");
                context.startActivity(intent);
                popupWindow = this.popupWindow;
                popupWindow.dismiss();
                return;

        }
    }
}
