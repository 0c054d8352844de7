/*
 * Touch listener that marks every touch event consumed; both switch branches return true, so mode
 * never changes the result.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {

    private final int mode;

    public ConsumeTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case (0):
                return true;
            default:
                return true;
        }
    }
}
