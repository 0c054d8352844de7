/*
 * Subclasses WindowInsetsCompat and attaches one InsetsHolder under three field names. The empty
 * constructor passes null to the copy constructor and uses a bare InsetsHolder. The copying
 * constructor wraps the source's platform insets in a WindowInsetsBaseImpl.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * A real WindowInsetsCompat under this app's name. Its insets implementation is reached as
 * insets, impl and holder.
 */
public class InsetsCompat extends WindowInsetsCompat {
    public final InsetsHolder insets;
    public final InsetsHolder impl;
    public final InsetsHolder holder;

    /** Empty insets: every value is none. */
    public InsetsCompat() {
        super((WindowInsetsCompat) null);
        insets = impl = holder = new InsetsHolder(this);
    }

    /** A copy of the real insets, whose implementation reads them. */
    public InsetsCompat(WindowInsetsCompat source) {
        super(source);
        insets = impl = holder = new WindowInsetsBaseImpl(this, source.toWindowInsets());
    }

    /** Takes the given amounts off each side, never going below zero. */
    public static Insets adjust(Insets insets, int left, int top, int right, int bottom) {
        // Each side is clamped on its own; for example, a left of 24 minus 30 gives 0, not -6.
        return Insets.of(Math.max(0, insets.left - left), Math.max(0, insets.top - top),
                Math.max(0, insets.right - right), Math.max(0, insets.bottom - bottom));
    }
}
