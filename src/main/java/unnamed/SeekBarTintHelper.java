/*
 * loadFromAttributes reads the tick drawable and its optional tint from the style once. drawTint
 * then draws it on every call, using the bar's current size and max. Making the view the
 * drawable's callback, with the view's layout direction and state, lets the drawable ask for
 * redraws and match the bar.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.TintTypedArray;

import com.brademex.madp2.R;

/**
 * Draws a SeekBar's tick marks: the tickMark drawable of its style, tinted with tickMarkTint, once
 * per step of the bar.
 */
public final class SeekBarTintHelper {
    public final SeekBar view;
    public Drawable drawable;

    public SeekBarTintHelper(SeekBar view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(view.getContext(), attrs, R.styleable.AppCompatSeekBar, defStyleAttr, 0);
        drawable = a.getDrawable(R.styleable.AppCompatSeekBar_tickMark);
        if (drawable != null) {
            if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
                // mutate() comes before tinting so the tint does not reach other users of the same
                // drawable state.
                drawable = drawable.mutate();
                drawable.setTintList(a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint));
            }
            drawable.setCallback(view);
            drawable.setLayoutDirection(view.getLayoutDirection());
            if (drawable.isStateful()) {
                drawable.setState(view.getDrawableState());
            }
        }
        // The typed array is recycled whether or not a drawable was found.
        a.recycle();
        view.invalidate();
    }

    /** Draws the tick marks along the bar's track, from its left padding to its right one. */
    public void drawTint(Canvas canvas) {
        int count = view.getMax();
        // A max of 0 or 1 draws no ticks.
        if (drawable == null || count <= 1) {
            return;
        }
        // Each half size is at least 1, so a drawable with no intrinsic size still gets 2x2 bounds
        // centred on the origin.
        int halfWidth = Math.max(drawable.getIntrinsicWidth() / 2, 1);
        int halfHeight = Math.max(drawable.getIntrinsicHeight() / 2, 1);
        drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
        // Example: width 300, padding 10 on each side and max 4 give spacing 70, with ticks at x
        // 10, 80, 150, 220 and 290.
        float spacing = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / (float) count;
        int saveCount = canvas.save();
        canvas.translate(view.getPaddingLeft(), view.getHeight() / 2f);
        // The loop runs count + 1 times, so both ends get a tick.
        for (int i = 0; i <= count; i++) {
            drawable.draw(canvas);
            canvas.translate(spacing, 0);
        }
        canvas.restoreToCount(saveCount);
    }
}
