package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.brademex.madp2.R;

/**
 * Gives a list row the focus frame while it has focus and its own background otherwise.
 */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final StatusBarActivity activity;
    public final RelativeLayout layout;
    public final Drawable normal;

    public ItemFocusListener(StatusBarActivity activity, RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
        this.normal = layout.getBackground();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        layout.setBackground(hasFocus ? activity.getResources().getDrawable(R.drawable.radius_focus_btns) : normal);
    }
}
