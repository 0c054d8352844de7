/*
 * Click handler for the details screen's popups. It always dismisses its popup first, then acts by
 * mode on fields read straight from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_login;

/**
 * The buttons of the details screen's popups. Mode 0 (login popup) opens the login screen, which
 * brings the user back to this title; mode 1 (buy popup) opens the account prices; mode 2
 * (disconnect popup) loads the details again; mode 3 leaves the screen.
 */
public final class BuyAccountOkListener implements View.OnClickListener {
    public final activity_detials_video activity;
    public final PopupWindow popup;
    public final int mode;

    public BuyAccountOkListener(activity_detials_video activity, PopupWindow popup, int mode) {
        this.activity = activity;
        this.popup = popup;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed before any branch, so the popup is gone before finish() runs or a new screen
        // opens.
        popup.dismiss();
        switch (mode) {
            case 0:
                Intent login = new Intent(activity, activity_login.class);
                // These extras let the login screen rebuild this details screen: refrens names the
                // origin, and the rest carry the title's id, name, poster, request kind and the
                // comment typed so far.
                login.putExtra("refrens", "ActDetialsVideo");
                login.putExtra("videoid", activity.videoId);
                login.putExtra("title", activity.movieTitle);
                login.putExtra("poster", activity.posterUrl);
                login.putExtra("what", activity.requestKind);
                login.putExtra("commentText", activity.commentInput.getText().toString());
                activity.startActivity(login);
                // Finishing leaves only the login screen, so coming back depends on the extras
                // above.
                activity.finish();
                break;
            case 1:
                // The details screen stays open underneath, so back returns here.
                activity.startActivity(new Intent(activity, activity_account_list.class));
                break;
            case 2:
                // The spinner is shown before reloading, so the wait is visible.
                activity.swipeRefresh.setRefreshing(true);
                activity.loadDetails(activity);
                break;
            // Every mode other than 0–2 closes the screen, not just 3.
            default:
                activity.finish();
                break;
        }
    }
}
