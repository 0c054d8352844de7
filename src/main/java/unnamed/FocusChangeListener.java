/*
 * Recolours a view as focus comes and goes. Mode 3 paints a home-screen theme chip's root layout
 * with the focus colour, or clears it to transparent. Every other mode swaps the target button
 * between the focused and normal popup colours.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.brademex.madp2.R;

/**
 * Focus colours of the filter popups' OK buttons (modes 5 to 8, owner the listener that built the
 * popup) and of the home screen's theme chips (mode 3, owner the GenreListAdapter, target the
 * row's holder).
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object owner;
    public final Object target;
    public final int mode;

    public FocusChangeListener(Object owner, Object target, int mode) {
        this.owner = owner;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (mode == 3) {
            View root = ((GenreHomeHolder) target).rootLayout;
            root.setBackgroundColor(hasFocus ? root.getResources().getColor(R.color.ColorFocusBtns) : Color.TRANSPARENT);
            return;
        }
        // Every mode except 3 needs target to be a View. The view reported by the callback is
        // ignored in favour of target.
        View button = (View) target;
        button.setBackgroundColor(button.getResources().getColor(hasFocus ? R.color.BtnPopLoginFocus : R.color.BtnPopLogin));
    }
}
