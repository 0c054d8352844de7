/*
 * Restyles a target view as its focus changes. On gaining focus it applies a rounded focus
 * drawable, or a flat focus colour for mode 1, and on losing focus it puts back the drawable
 * passed at construction. The view reported by the callback is ignored in favour of targetView, so
 * one listener can restyle a view other than the one it is attached to.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.brademex.madp2.R;

/**
 * Swaps the target view's background on focus change. Mode picks the focused look, and losing
 * focus always restores the drawable given at construction.
 */
public class FocusBackgroundListener implements View.OnFocusChangeListener {

    public final int mode;

    public final View targetView;

    public final Context context;

    /**
     * Captured once, so any later change to the view's background is overwritten when focus is
     * lost.
     */
    public final Drawable defaultBackground;


    public FocusBackgroundListener(View view, Context context, Drawable drawable, int i) {
        this.mode = i;
        this.targetView = view;
        this.context = context;
        this.defaultBackground = drawable;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.mode;
        Drawable drawable = this.defaultBackground;
        Context context = this.context;
        View view2 = this.targetView;
        switch (i) {
            case 0:
                if (z) {
                    // The focus drawable is looked up in resources on every focus gain and never
                    // cached.
                    view2.setBackground(context.getResources().getDrawable(R.drawable.radius_focus_btns));
                    return;
                } else {
                    // If the saved drawable is null, this clears the background.
                    view2.setBackground(drawable);
                    return;
                }
            // Mode 1 uses a flat focus color instead of the rounded drawable. Any mode other than
            // 1 behaves like 0.
            case 1:
                if (z) {
                    view2.setBackgroundColor(context.getResources().getColor(R.color.ColorFocusBtns));
                    return;
                } else {
                    view2.setBackground(drawable);
                    return;
                }
            default:
                if (z) {
                    view2.setBackground(context.getResources().getDrawable(R.drawable.radius_focus_btns));
                    return;
                } else {
                    view2.setBackground(drawable);
                    return;
                }
        }
    }
}
