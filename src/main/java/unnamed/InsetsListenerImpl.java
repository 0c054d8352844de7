/*
 * Keeps a host's margins in step with the system window insets: each insets pass copies the
 * bottom, left and right insets into the host, then has the host recompute its margins.
 */
package unnamed;

import android.view.View;

public final class InsetsListenerImpl implements WindowInsetsListener {

    public final InsetsHost host;

    public InsetsListenerImpl(InsetsHost host) {
        this.host = host;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        InsetsHost host = this.host;
        host.bottomInset = insetsCompat.getSystemWindowInsetBottom();
        host.leftInset = insetsCompat.getSystemWindowInsetLeft();
        host.rightInset = insetsCompat.getSystemWindowInsetRight();
        host.updateMargins();
        // The insets are returned unchanged.
        return insetsCompat;
    }

    /**
     * Only an attached view is hidden, but the host is always told to dismiss with
     * 0.
     */
    public final void dismissView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        this.host.dispatchDismiss(0);
    }
}
