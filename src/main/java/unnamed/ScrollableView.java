/*
 * A plain ListView with a public pending runnable; it adds no logic of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * Stand-in for appcompat's drop-down list view, with only what SwitchRunnable cases 0 and 7 use:
 * the pending hover task, cleared before the drawable state is refreshed.
 */
public class ScrollableView extends ListView {
    public Runnable pending;

    public ScrollableView(Context context) {
        super(context);
    }

    @Override
    protected void drawableStateChanged() {
        // Only defers to ListView; pending is not touched here.
        super.drawableStateChanged();
    }
}
