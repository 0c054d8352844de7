/*
 * List adapter for a dropdown text view that highlights the row whose text matches the field's
 * current text. updateColors builds a ripple list that shows only the host's pressed color, and a
 * tint list that blends ripple colors over the selected color for selected or hovered rows.
 * getView gives the matching row a tinted ripple background and clears the background of every
 * other row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.focus.FocusRingDrawable;

public final class TintedArrayAdapter extends ArrayAdapter<String> {
    public final DropdownTextView host;
    public ColorStateList rippleColors;
    public ColorStateList tintColors;

    public TintedArrayAdapter(DropdownTextView spinner, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.host = spinner;
        // Runs once here; later changes to the host's colors show only after updateColors is
        // called again.
        updateColors();
    }

    public final void updateColors() {
        ColorStateList rippleBrush = this.host.getSimpleItemSelectedRippleColor();
        ColorStateList tintBrush = null;
        if (rippleBrush != null) {
            // Keeps only the host's pressed color. Every other state maps to 0, so the ripple is
            // invisible unless the row is pressed.
            rippleBrush = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{rippleBrush.getColorForState(new int[]{android.R.attr.state_pressed}, 0), 0});
        }
        this.rippleColors = rippleBrush;

        // Tinting needs both a nonzero selected color and a ripple list; otherwise tintColors
        // stays null.
        boolean mCustomHighlightingEnabled = this.host.getSimpleItemSelectedColor() != 0 && this.host.getSimpleItemSelectedRippleColor() != null;
        if (mCustomHighlightingEnabled) {
            int[][] stateListStates = new int[][]{
                    new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed},
                    new int[0]
            };

            int selectedActivatedColor = this.host.getSimpleItemSelectedRippleColor().getColorForState(stateListStates[0], 0);
            int hoveredHighlightColor = this.host.getSimpleItemSelectedRippleColor().getColorForState(stateListStates[1], 0);

            // Each state's color is that state's ripple color composited over the selected color.
            // The last, empty state set is the fallback and uses the plain selected color.
            tintBrush = new ColorStateList(stateListStates, new int[]{
                    ColorUtils.compositeColors(selectedActivatedColor, this.host.getSimpleItemSelectedColor()),
                    ColorUtils.compositeColors(hoveredHighlightColor, this.host.getSimpleItemSelectedColor()),
                    this.host.getSimpleItemSelectedColor()
            });
        }
        this.tintColors = tintBrush;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Compares by content, so any row whose text equals the field's text matches, even if
            // several rows share it.
            boolean mCustomHighlightingEnabled = this.host.getText().toString().contentEquals(textView.getText());
            Drawable appliedDrawable = null;
            if (mCustomHighlightingEnabled && this.host.getSimpleItemSelectedColor() != 0) {
                appliedDrawable = new ColorDrawable(this.host.getSimpleItemSelectedColor());
                if (this.rippleColors != null) {
                    appliedDrawable.setTintList(this.tintColors);
                    RippleDrawable rippleDrawable = new RippleDrawable(this.rippleColors, appliedDrawable, null);
                    FocusRingDrawable ringDrawable = FocusRingDrawable.create(getContext(), rippleDrawable, null);
                    if (ringDrawable != null) {
                        ringDrawable.state.colors = this.host.focusRingStates;
                    }
                    appliedDrawable = rippleDrawable;
                }
            }
            textView.setBackground(appliedDrawable);
        }
        return view;
    }
}
