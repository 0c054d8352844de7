/*
 * Routes clicks on the favourites page by mode. Modes 0 and 1 open the login or playlist screen,
 * modes 2 and 3 swap which of the two static swipe-refresh lists is visible, and any other mode
 * hides the login notice.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_playlist;

/**
 * The favourites page's buttons, by mode: 0 log in, 1 the playlists, 2 the series tab, 3 the films
 * tab, 4 closes the login notice.
 */
public final class FavsClickListener implements View.OnClickListener {
    public final FavsFragment fragment;
    public final int mode;

    public FavsClickListener(FavsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The fragment must be attached so that getContext() is non-null when the Intent
                // is built.
                fragment.startActivity(new Intent(fragment.getContext(), activity_login.class));
                break;
            case 1:
                fragment.startActivity(new Intent(fragment.getContext(), activity_playlist.class));
                break;
            case 2:
                // The first list is hidden before the second is shown, so exactly one of the two
                // stays visible.
                FavsFragment.swipeRefresh1.setVisibility(View.GONE);
                FavsFragment.swipeRefresh2.setVisibility(View.VISIBLE);
                break;
            case 3:
                FavsFragment.swipeRefresh2.setVisibility(View.GONE);
                FavsFragment.swipeRefresh1.setVisibility(View.VISIBLE);
                break;
            default:
                // Every mode other than 0 to 3 ends here.
                FavsFragment.loginLayout.setVisibility(View.GONE);
                break;
        }
    }
}
