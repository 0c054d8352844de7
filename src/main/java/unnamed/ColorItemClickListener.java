/*
 * Copies a colour from the activity's palette into its text or background colour field as soon as
 * a grid cell is tapped.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.brademex.madp2.Acts.activity_settings_subtitle;

/**
 * A colour tapped in the subtitle settings' colour grid becomes the text colour (isTextColor) or
 * the background colour, and its preview is repainted; the dialog's own button closes it.
 */
public final class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final activity_settings_subtitle activity;
    public final boolean isTextColor;

    public ColorItemClickListener(activity_settings_subtitle activity, boolean isTextColor, AlertDialog.Builder builder) {
        this.activity = activity;
        this.isTextColor = isTextColor;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes colorPalette directly, so the grid must list colours in the palette's
        // order and count.
        int color = activity.colorPalette[position];
        if (isTextColor) {
            activity.textColor = color;
            // Only the chosen field and its preview change; the other colour keeps its value.
            activity.colorPreviewText.setBackgroundColor(color);
        } else {
            activity.backgroundColor = color;
            activity.colorPreviewBackground.setBackgroundColor(color);
        }
    }
}
