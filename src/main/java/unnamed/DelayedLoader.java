/*
 * Runnable that reveals the filters panel after a delay, but only while the screen's viewState is
 * still 1.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_filters;

/**
 * Posted 2 s after the filters screen opens: while it still shows the filter panel state (1), the
 * loading view gives way to the panel even if the options have not arrived yet.
 */
public final class DelayedLoader implements Runnable {
    public final activity_filters activity;

    public DelayedLoader(activity_filters activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any other viewState leaves both views alone, so a state reached in the meantime is not
        // overridden.
        if (activity.viewState == 1) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.filtersLayout.setVisibility(View.VISIBLE);
        }
    }
}
