/*
 * Plain state with no logic. Both insets start at Insets.NONE, so a read before the first update
 * gets zero insets rather than null.
 */
package unnamed;

import androidx.core.graphics.Insets;

import java.util.ArrayList;

/**
 * Keeps the last system-bar insets, with and without visibility, and the observers told when
 * they change.
 */
public final class InsetsDispatcher {
    public final ArrayList observers = new ArrayList();
    public Insets insets = Insets.NONE;
    public Insets insetsIgnoringVisibility = Insets.NONE;
}
