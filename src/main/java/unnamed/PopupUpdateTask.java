package unnamed;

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
                ScrollableView scrollableView = this.popup.dropDownList;
                if (scrollableView != null) {
                    scrollableView.setListSelectionHidden(true);
                    scrollableView.requestLayout();
                    return;
                }
                return;
            default:
                ScrollableView scrollableView2 = this.popup.dropDownList;
                // The popup is re-shown only when the list is attached, holds more items than
                // visible children, and the child count is at most listItemExpandMaximum.
                if (scrollableView2 == null || !scrollableView2.isAttachedToWindow() || this.popup.dropDownList.getCount() <= this.popup.dropDownList.getChildCount() || this.popup.dropDownList.getChildCount() > this.popup.listItemExpandMaximum) {
                    return;
                }
                this.popup.popupWindow.setInputMethodMode(2);
                this.popup.show();
                return;
        }
    }
}
