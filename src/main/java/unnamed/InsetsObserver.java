/*
 * Subclasses read insets and insetsIgnoringVisibility inside onInsetsChanged; both start as
 * Insets.NONE.
 */
package unnamed;

import androidx.core.graphics.Insets;

/**
 * Told by an InsetsDispatcher when the system-bar insets change; the new values are set first.
 */
public abstract class InsetsObserver {
    public Insets insets = Insets.NONE;
    public Insets insetsIgnoringVisibility = Insets.NONE;

    public abstract void onInsetsChanged();
}
