/*
 * Array adapter for option lists that builds each row view in code, in one of three modes fixed by
 * the constructor used. Modes 0 and 2 show string items of the form text::tag as TextViews in the
 * app's sans font, showing the text and storing the tag with setTag. Mode 2 also aligns right and
 * follows the app theme. Mode 1 shows a block of colour for each Integer item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_settings_subtitle;
import com.brademex.madp2.R;

public final class ListOptionAdapter extends ArrayAdapter {
    /**
     * The mode is 0, 1 or 2 depending on the constructor, and it chooses the branch in getView.
     * data holds the activity for modes 0 and 2 and the colour array for mode 1.
     */
    public final int mode;
    public final Object data;

    public ListOptionAdapter(activity_filters activity, activity_filters context, String[] speeds) {
        super(context, android.R.layout.simple_list_item_1, speeds);
        this.mode = 0;
        this.data = activity;
    }

    public ListOptionAdapter(activity_settings_subtitle activity, Integer[] colors) {
        super(activity, 0, colors);
        this.mode = 1;
        this.data = colors;
    }

    public ListOptionAdapter(Context context, String[] items, Context activity) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.mode = 2;
        this.data = activity;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int i = this.mode;
        Object obj = this.data;
        switch (i) {
            case 0:
                // Each item must contain "::", or index 1 throws. "Action::12" gives the text
                // "Action" and the tag "12". A new TextView is built on every call, so convertView
                // is not reused.
                String text = ((String) getItem(position)).split("::")[0];
                String tag = ((String) getItem(position)).split("::")[1];
                Typeface font = ResourcesCompat.getFont((activity_filters) obj, R.font.sans);
                activity_filters p = (activity_filters) obj;
                TextView myTextView = new TextView(p);
                myTextView.setText(text);
                myTextView.setTypeface(font);
                myTextView.setTag(tag);
                myTextView.setTextSize(17.0f);
                myTextView.setPadding(10, 10, 10, 10);
                // -1 is the ARGB int 0xFFFFFFFF, which is white.
                myTextView.setTextColor(-1);
                return myTextView;
            case 1:
                if (convertView == null) {
                    convertView = new View(getContext());
                }
                // The row is full width and 120 px tall, with 10 px margins on every side.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, 120);
                layoutParams.setMargins(10, 10, 10, 10);
                convertView.setLayoutParams(layoutParams);
                int color = ((Integer[]) obj)[position];
                // A colour of 0 is fully transparent, so it is drawn as a transparent box with a 3
                // px grey border to keep it visible.
                if (color == 0) {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setColor(Color.TRANSPARENT);
                    shape.setStroke(3, Color.GRAY);
                    convertView.setBackground(shape);
                } else {
                    convertView.setBackgroundColor(color);
                }
                return convertView;
            default:
                String text2 = ((String) getItem(position)).split("::")[0];
                String tag2 = ((String) getItem(position)).split("::")[1];
                Typeface font2 = ResourcesCompat.getFont((Context) obj, R.font.sans);
                TextView myTextView2 = new TextView((Context) obj);
                myTextView2.setGravity(Gravity.RIGHT);
                myTextView2.setText(text2);
                myTextView2.setTypeface(font2);
                myTextView2.setTag(tag2);
                myTextView2.setTextSize(17.0f);
                myTextView2.setTextColor(-1);
                myTextView2.setPadding(10, 10, 10, 10);
                // Padding ends as left 8, top 24, right 8, bottom 14.
                myTextView2.setPadding(8, 24, 8, 14);
                // This applies only when themeEnabled is 1. Theme "0" gives a white background
                // with black text, and any other value gives a black background with white text. A
                // null theme is first replaced by "" in the shared AppConfig.
                if (AppConfig.themeEnabled == 1) {
                    if (AppConfig.themeValue == null) {
                        AppConfig.themeValue = "";
                    }
                    if (AppConfig.themeValue.equals("0")) {
                        myTextView2.setBackgroundColor(-1);
                        myTextView2.setTextColor(Color.BLACK);
                    } else {
                        myTextView2.setBackgroundColor(Color.BLACK);
                        myTextView2.setTextColor(-1);
                    }
                }
                return myTextView2;
        }
    }
}
