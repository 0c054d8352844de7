/*
 * Swaps a view's background for the focus frame while it is focused, and puts back a remembered
 * normal background afterwards. The normal background is fixed on the first focus change: mode 0
 * uses radius_h7, modes 1 and 2 use radius_h8, and any higher mode keeps whatever background the
 * view had at that moment.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.R;

/**
 * Gives a field or tile the focus frame while it has focus. The vote tiles (modes 0 to 2) get
 * their own frame back afterwards, the other views the background they had before.
 */
public final class FocusFrameListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object owner;
    public final RelativeLayout layout;
    /**
     * Null until the first callback and never replaced after that. Because it is taken from
     * whichever view reports first, each view needs its own instance.
     */
    public Drawable normal;

    public FocusFrameListener(int mode) {
        this((Object) null, null, mode);
    }

    public FocusFrameListener(activity_login owner, int mode) {
        this((Object) owner, null, mode);
    }

    public FocusFrameListener(activity_get_free_acc owner, RelativeLayout layout, int mode) {
        this((Object) owner, layout, mode);
    }

    private FocusFrameListener(Object owner, RelativeLayout layout, int mode) {
        this.owner = owner;
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (normal == null) {
            normal = mode == 0 ? view.getResources().getDrawable(R.drawable.radius_h7)
                    : mode <= 2 ? view.getResources().getDrawable(R.drawable.radius_h8) : view.getBackground();
        }
        view.setBackground(hasFocus ? view.getResources().getDrawable(R.drawable.radius_focus_btns) : normal);
    }
}
