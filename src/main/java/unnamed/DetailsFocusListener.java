/*
 * Restyles one of three comment controls when its focus changes, chosen by mode. The same call
 * handles both gaining and losing focus.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.R;

/**
 * Marks the focused control of the details screen's comment box: the send button (mode 0) and the
 * all-comments button (mode 2) get the focus frame, the more-comments text (mode 1) the focus
 * colour.
 */
public final class DetailsFocusListener implements View.OnFocusChangeListener {
    public final activity_detials_video activity;
    public final int mode;

    public DetailsFocusListener(activity_detials_video activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (mode == 1) {
            // Losing focus turns the text back to white.
            int color = hasFocus ? R.color.ColorFocusBtns : R.color.white;
            activity.moreCommentsText.setTextColor(activity.getResources().getColor(color));
            return;
        }
        // Any mode other than 0 or 1 styles the all-comments button.
        Button button = mode == 0 ? activity.sendCommentButton : activity.showAllCommentsButton;
        // Focus shows radius_focus_btns, and losing focus restores radius_bg_btn_act_filters.
        int frame = hasFocus ? R.drawable.radius_focus_btns : R.drawable.radius_bg_btn_act_filters;
        button.setBackground(activity.getResources().getDrawable(frame));
    }
}
