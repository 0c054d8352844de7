/*
 * Edits the subtitle text and background colors. loadColors reads them from the MyPrefers2
 * preferences under SubtitleTextColor and SubtitleBackgroundColor, falling back to white and
 * transparent, and paints the two preview views. Taps on the previews, save and reset go to
 * SubtitleSettingsClickListener with selectors 0 to 3. showColorPicker opens a dialog with a
 * four-column grid of colorPalette, and ColorItemClickListener handles each pick.
 */
package com.brademex.madp2.Acts;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brademex.madp2.R;

import androidx.appcompat.app.AlertDialog;
import unnamed.CancelClickListener;
import unnamed.ColorItemClickListener;
import unnamed.ListOptionAdapter;
import unnamed.StatusBarActivity;
import unnamed.SubtitleSettingsClickListener;
import unnamed.ToggleClickListener;

public class activity_settings_subtitle extends StatusBarActivity {

    public static final int DEFAULT_STATE = 0;
    /**
     * These start values equal the fallbacks in loadColors, so the fields match the stored state
     * before anything is saved.
     */
    public int textColor = Color.WHITE; // Default text color
    public int backgroundColor = Color.TRANSPARENT; // Default background color
    public View colorPreviewText;
    public View colorPreviewBackground;
    public Button saveButton;
    public SharedPreferences prefs;
    /**
     * Fifteen boxed entries for ListOptionAdapter. In four columns this gives four rows, the last
     * holding three swatches.
     */
    public final Integer[] colorPalette = {
            Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, Color.DKGRAY,
            Color.LTGRAY, Color.parseColor("#FFA500"), Color.parseColor("#800080"),
            Color.parseColor("#00FFFF"), Color.TRANSPARENT
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_subtitle);
        View backButton = findViewById(R.id.RelBack);
        backButton.setOnClickListener(new ToggleClickListener(11, this));
        colorPreviewText = findViewById(R.id.colorPreviewText);
        colorPreviewBackground = findViewById(R.id.colorPreviewBackground);
        saveButton = findViewById(R.id.saveButton);

        // Returning here leaves prefs null and no listeners attached, so loadColors must not run
        // on this path.
        if (colorPreviewText == null || colorPreviewBackground == null || saveButton == null) {
            Toast.makeText(this, "خطا در بارگذاری ویوها - آی\u200cدی\u200cها را چک کنید", Toast.LENGTH_LONG).show();
            return;
        }

        // prefs must be assigned before loadColors, which reads from it.
        prefs = getSharedPreferences("MyPrefers2", MODE_PRIVATE);
        loadColors();

        colorPreviewText.setOnClickListener(new SubtitleSettingsClickListener(this, 0));

        colorPreviewBackground.setOnClickListener(new SubtitleSettingsClickListener(this, 1));

        saveButton.setOnClickListener(new SubtitleSettingsClickListener(this, 2));

        // Unlike the three views above, this button is not null-checked.
        Button resetButton = findViewById(R.id.btnReset);
        resetButton.setOnClickListener(new SubtitleSettingsClickListener(this, 3));
    }

    public final void loadColors() {
        textColor = prefs.getInt("SubtitleTextColor", Color.WHITE);
        backgroundColor = prefs.getInt("SubtitleBackgroundColor", Color.TRANSPARENT);
        colorPreviewText.setBackgroundColor(textColor);
        colorPreviewBackground.setBackgroundColor(backgroundColor);
    }

    /**
     * isTextColor goes to the item listener, which decides which of the two colors a tapped swatch
     * sets; the builder is passed along with it.
     */
    public final void showColorPicker(final boolean isTextColor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("انتخاب رنگ");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(20, 20, 20, 20);

        GridView colorGrid = new GridView(this);
        colorGrid.setNumColumns(4);
        colorGrid.setGravity(Gravity.CENTER);
        colorGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        ListOptionAdapter adapter = new ListOptionAdapter(this, colorPalette);
        colorGrid.setAdapter(adapter);
        colorGrid.setOnItemClickListener(new ColorItemClickListener(this, isTextColor, builder));

        layout.addView(colorGrid);
        builder.setView(layout);

        // The dialog has only this negative button; no positive button is added.
        builder.setNegativeButton("باشه", new CancelClickListener());
        builder.show();
    }
}
