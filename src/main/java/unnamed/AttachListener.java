/*
 * Both callbacks do nothing, so registering this listener has no effect on attach or detach.
 */
package unnamed;

import android.view.View;

/**
 * Stand-in for the attach listener that AttachStateWatcher registers (SwitchRunnable case 15).
 */
public class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
