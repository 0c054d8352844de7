/*
 * Routes a tap on the home screen's support button. A logged-in user goes to the support ticket
 * list screen; anyone else gets a log-in message popup anchored on the given RecyclerView.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_tikets;
import com.brademex.madp2.R;

/**
 * The home screen's support button (mode 29): the support tickets for a logged-in user, else a
 * "log in first" message over the given list.
 */
public final class SupportClickListener implements View.OnClickListener {
    public final VitrinFragment fragment;
    public final RecyclerView anchor;
    public final int mode;

    public SupportClickListener(VitrinFragment fragment, RecyclerView anchor, int mode) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Login is stored as the string "T" in AppConfig.loginState. Any other value, including an
        // empty one, counts as logged out, and a null value would throw here.
        if (AppConfig.loginState.equals("T")) {
            fragment.startActivity(new Intent(fragment.getContext(), activity_tikets.class));
        } else {
            AppUtils.showMessagePopup(fragment.getContext(), anchor, fragment.getString(R.string.Txt361));
        }
    }
}
