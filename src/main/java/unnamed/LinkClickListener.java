/*
 * The owner may be a Fragment, whose context is used, or a Context itself; any other owner fails
 * the cast. requireContext throws if the fragment is not attached. Any action but 1 opens the
 * link.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Opens a link of the news screen or the home screen's banner: action 1 downloads it, the others
 * open it.
 */
public final class LinkClickListener implements View.OnClickListener {
    public final Object owner;
    public final String url;
    public final int action;

    public LinkClickListener(Object owner, String url, int action) {
        this.owner = owner;
        this.url = url;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Context context = owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner;
        if (action == 1) {
            AppUtils.startDownload(context, url);
        } else {
            AppUtils.openUri(context, url);
        }
    }
}
