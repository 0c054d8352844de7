package unnamed;

import android.view.View;

import com.brademex.madp2.R;

/**
 * Swaps a button's background between the focused and normal colors. Mode 0 targets loginButton;
 * any other mode targets okButton.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int mode;
    public final FavsFragment owner;

    public FocusHighlightListener(FavsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    this.owner.loginButton.setBackgroundColor(this.owner.getHostResources().getColor(R.color.BtnIncLoginFocus));
                    return;
                } else {
                    this.owner.loginButton.setBackgroundColor(this.owner.getHostResources().getColor(R.color.BtnIncLogin));
                    return;
                }

            default:
                if (hasFocus) {
                    this.owner.okButton.setBackgroundColor(this.owner.getHostResources().getColor(R.color.BtnIncLoginFocus));
                    return;
                } else {
                    this.owner.okButton.setBackgroundColor(this.owner.getHostResources().getColor(R.color.BtnIncLogin));
                    return;
                }
        }
    }
}
