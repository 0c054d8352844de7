package unnamed;

import android.content.Context;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * A list shown in a popup window: appcompat's ListPopupWindow.
 */
public class ListPopup extends ListPopupWindow {
    public ListPopup(Context context) {
        super(context);
    }
}
