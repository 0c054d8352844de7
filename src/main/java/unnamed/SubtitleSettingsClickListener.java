/*
 * Handles the subtitle settings buttons. Actions 0 and 1 open the color picker with true or false.
 * Action 2 saves the chosen text and background colors, confirms with a toast and closes the
 * screen. Any other value removes both saved colors, reloads the colors and shows a reset toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_settings_subtitle;

public final class SubtitleSettingsClickListener implements View.OnClickListener {
    public final activity_settings_subtitle activity;
    public final int action;

    public SubtitleSettingsClickListener(activity_settings_subtitle activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity_settings_subtitle activity;
        switch (action) {
            case 0:
                activity = this.activity;
                activity.showColorPicker(true);
                return;
            case 1:
                activity = this.activity;
                activity.showColorPicker(false);
                return;
            case 2:
                activity_settings_subtitle activity2 = this.activity;
                activity2.prefs.edit().putInt("SubtitleTextColor", activity2.textColor).putInt("SubtitleBackgroundColor", activity2.backgroundColor).apply();
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity2, "تنظیمات ذخیره شد", 0).show();
                activity2.finish();
                return;
            default:
                activity = this.activity;
                // apply updates the in-memory preferences at once, so loadColors already sees both
                // keys removed even before they are written to disk.
                activity.prefs.edit().remove("SubtitleTextColor").remove("SubtitleBackgroundColor").apply();
                activity.loadColors();
                Toast.makeText(activity, "تنظیمات به حالت پیش\u200cفرض بازگشت", 0).show();
                return;
        }
    }
}
