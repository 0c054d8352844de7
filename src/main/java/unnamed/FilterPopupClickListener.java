package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.brademex.madp2.Acts.activity_filters;

/**
 * The disconnect popup of the filters screen: mode 0 loads the filter options again and then
 * closes the popup. Every other mode finishes the activity and then closes the popup.
 */
public final class FilterPopupClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_filters activity;
    public final PopupWindow window;

    public FilterPopupClickListener(activity_filters context, PopupWindow window, int mode) {
        this.mode = mode;
        this.activity = context;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.loadFilterOptions(activity);
                window.dismiss();
                return;
            default:
                activity.finish();
                window.dismiss();
                return;
        }
    }
}
