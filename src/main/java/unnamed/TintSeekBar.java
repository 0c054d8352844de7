/*
 * A SeekBar that hands extra drawing to a SeekBarTintHelper. The constructor loads the helper from
 * the layout attributes, and state changes and state jumps are forwarded to the helper's drawable.
 * Each draw lets the helper paint after the bar itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.widget.ThemeUtils;

import com.brademex.madp2.R;

public final class TintSeekBar extends SeekBar {
    public final SeekBarTintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attributeSet) {
        // R.attr.seekBarStyle is the default style attribute both here and in loadFromAttributes
        // below, so both read the same theme style.
        super(context, attributeSet, R.attr.seekBarStyle);
        ThemeUtils.checkAppCompatTheme(this, getContext());
        tintHelper = new SeekBarTintHelper(this);
        tintHelper.loadFromAttributes(attributeSet, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        // Runs first so the bar's own drawables take the new state before the helper's drawable
        // does.
        super.drawableStateChanged();
        SeekBarTintHelper helper = this.tintHelper;
        View view = helper.view;
        Drawable drawable = helper.drawable;
        // Push the new state to the helper's drawable and redraw it if that changed anything
        if (drawable != null && drawable.isStateful() && drawable.setState(view.getDrawableState())) {
            view.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = tintHelper.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Called after super.onDraw, so the helper draws over the bar.
        tintHelper.drawTint(canvas);
    }
}
