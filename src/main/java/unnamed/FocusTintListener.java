/*
 * Switches one target view between the shared focus colour and its own tint as focus changes. Mode
 * 1 colours a label's text; every other mode colours the view's background.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brademex.madp2.R;

/**
 * Gives a view the focus colour while it has focus and its own colour (tint) otherwise. Mode 1
 * colours the text of a label, modes 0 and 2 the background of the view.
 */
public final class FocusTintListener implements View.OnFocusChangeListener {
    public final View target;
    public final Context context;
    /**
     * A resolved colour value, applied unchanged when focus is lost, not a resource id.
     */
    public final int tint;
    public final int mode;

    public FocusTintListener(View target, Context context, int tint, int mode) {
        this.target = target;
        this.context = context;
        this.tint = tint;
        this.mode = mode;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int color = hasFocus ? context.getResources().getColor(R.color.ColorFocusBtns) : tint;
        // Mode 1 needs target to be a TextView, or the cast fails.
        if (mode == 1) {
            ((TextView) target).setTextColor(color);
        } else {
            target.setBackgroundColor(color);
        }
    }
}
