/*
 * One click listener class shared by several screens. The id fixed at construction picks the
 * action, and target is cast to whatever type that action needs, so a wrong pairing throws
 * ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.brademex.madp2.Acts.activity_splash;

/**
 * Click listener of several screens' buttons; id picks the job and target is the screen (or the
 * handler) it acts on.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ToggleClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 7: {
                // The details screen's "more" button shows or hides the trailer page.
                View page = ((ActivityDetailsResponseListener) target).activity.trailerWebView;
                // Only VISIBLE counts as shown, so a page that is INVISIBLE also becomes VISIBLE.
                page.setVisibility(page.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case 15: {
                // The splash's retry: show the main layout again and log in once more.
                activity_splash splash = (activity_splash) target;
                splash.disconnectLayout.setVisibility(View.GONE);
                splash.mainLayout.setVisibility(View.VISIBLE);
                // The new login attempt runs from ActionRunnable 6 on the main looper, 1500 ms
                // after the layouts switch.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(6, this), 1500);
                break;
            }
            case 16:
                ((PlaylistSheetFragment) target).dismiss();
                break;
            default:
                // The back buttons (ids 8 to 14) close their screen.
                ((Activity) target).finish();
                break;
        }
    }
}
