/*
 * Keeps a ListPopup in step with its adapter's data: a change shows the popup again only while it
 * is already showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final ListPopup popup;

    public PopupDataSetObserver(ListPopup listPopup) {
        this.popup = listPopup;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        ListPopup listPopup = this.popup;
        if (listPopup.isShowing()) {
            listPopup.show();
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        this.popup.dismiss();
    }
}
