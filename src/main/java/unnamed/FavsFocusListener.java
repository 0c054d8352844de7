/*
 * Highlights one of the fragment's two buttons while it has focus and restores the normal colour
 * when focus leaves. Both colours are read from resources on each change.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.R;

/**
 * Swaps a button's background between the focused and normal colors. Mode 0 targets BtnLogin;
 * any other mode targets BtnOk.
 */
public final class FavsFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final FavsFragment owner;

    public FavsFocusListener(FavsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The view passed in is ignored, and mode alone picks which button is recoloured. A
        // listener attached to one view can therefore restyle another.
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    this.owner.BtnLogin.setBackgroundColor(this.owner.getResources().getColor(R.color.BtnIncLoginFocus));
                    return;
                } else {
                    this.owner.BtnLogin.setBackgroundColor(this.owner.getResources().getColor(R.color.BtnIncLogin));
                    return;
                }

            default:
                if (hasFocus) {
                    this.owner.BtnOk.setBackgroundColor(this.owner.getResources().getColor(R.color.BtnIncLoginFocus));
                    return;
                } else {
                    this.owner.BtnOk.setBackgroundColor(this.owner.getResources().getColor(R.color.BtnIncLogin));
                    return;
                }
        }
    }
}
