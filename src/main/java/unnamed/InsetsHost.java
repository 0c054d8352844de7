/*
 * Tracks a snackbar's content layout and inset values. Showing makes the content visible, and
 * hiding or dismissing makes it GONE. updateMargins copies the stored insets into the layout's
 * margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.SnackbarContentLayout;

/**
 * A snackbar's host: its content layout, its animation durations and the window insets its
 * margins keep clear of.
 */
public class InsetsHost {
    public SnackbarContentLayout contentLayout;
    public int slideDuration;
    public int fadeInDuration;
    public int fadeOutDuration;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    /** The snackbar has finished showing. */
    public void onViewShown() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /** The snackbar has finished hiding. */
    public void onViewHidden() {
        contentLayout.setVisibility(View.GONE);
    }

    /** Keeps the content clear of the bottom, left and right insets. */
    public void updateMargins() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams();
        // The top margin is kept as is. The inset fields are read as current values, so they must
        // be set before this call.
        params.setMargins(leftInset, params.topMargin, rightInset, bottomInset);
        // Setting the params again makes the layout take the new margins on its next pass.
        contentLayout.setLayoutParams(params);
    }

    /** Dismisses the snackbar for the given event. */
    public void dispatchDismiss(int event) {
        onViewHidden();
    }
}
