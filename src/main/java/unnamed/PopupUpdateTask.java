package unnamed;

import android.widget.ListView;

/**
 * Kind 0 hides the list selection and relayouts; any other kind may re-show the popup.
 */
public final class PopupUpdateTask implements Runnable {
    public final int kind;
    public final ListPopup popup;

    public PopupUpdateTask(ListPopup listPopup, int i) {
        this.kind = i;
        this.popup = listPopup;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListView scrollableView = this.popup.getListView();
                if (scrollableView != null) {
                    this.popup.clearListSelection();
                    scrollableView.requestLayout();
                    return;
                }
                return;
            default:
                ListView scrollableView2 = this.popup.getListView();
                // The popup is re-shown only when the list is attached, holds more items than
                // visible children, and the child count is at most the expand maximum (left at Integer.MAX_VALUE).
                if (scrollableView2 == null || !scrollableView2.isAttachedToWindow() || this.popup.getListView().getCount() <= this.popup.getListView().getChildCount() || this.popup.getListView().getChildCount() > Integer.MAX_VALUE) {
                    return;
                }
                this.popup.setInputMethodMode(ListPopup.INPUT_METHOD_NOT_NEEDED);
                this.popup.show();
                return;
        }
    }
}
