/*
 * Recolors a button's background whenever its focus changes, with the unfocused color chosen by
 * the mode given at construction. The listener keeps the button and a context, and reads each
 * color from the context's resources at the moment focus changes.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.brademex.madp2.R;

public final class ButtonFocusColorListener implements View.OnFocusChangeListener {
    /**
     * Only the unfocused color depends on this: 0 selects BgRadius, and any other value selects
     * BtnPopLogin.
     */
    public final int mode;
    public final Button button;
    public final Context context;

    public ButtonFocusColorListener(Button button, Context context, int mode) {
        this.mode = mode;
        this.button = button;
        this.context = context;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {

        // Every branch uses BtnPopLoginFocus when focus is gained. The branches differ only in the
        // unfocused color, and cases 1, 2 and default all set the same one.
        switch (this.mode) {

            case 0:
                if (hasFocus) {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BtnPopLoginFocus));
                } else {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BgRadius));
                }
                break;

            case 1:
                if (hasFocus) {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BtnPopLoginFocus));
                } else {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BtnPopLogin));
                }
                break;

            case 2:
                if (hasFocus) {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BtnPopLoginFocus));
                } else {
                    this.button.setBackgroundColor(context.getResources().getColor(R.color.BtnPopLogin));
                }
                break;

            default:
                if (hasFocus) {
                    this.button.setBackgroundColor(this.context.getResources().getColor(R.color.BtnPopLoginFocus));
                } else {
                    this.button.setBackgroundColor(this.context.getResources().getColor(R.color.BtnPopLogin));
                }
                break;
        }
    }
}
