/*
 * Keeps no views of its own; the row shows only what its layout draws.
 */
package unnamed;

import android.view.View;

/**
 * The loading row shown at the end of a list while its next page is fetched.
 */
public final class LoadingHolder extends BaseViewHolder {
    public LoadingHolder(View view) {
        super(view);
    }
}
