/*
 * Answers each type's insets, both visible and ignoring visibility, by asking the inherited insets
 * object. It also keeps the platform WindowInsets it was built with.
 */
package unnamed;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/**
 * The insets implementation of real window insets: each type's insets come from the real
 * WindowInsetsCompat that hosts it.
 */
public class WindowInsetsBaseImpl extends InsetsHolder {
    public final WindowInsets platformInsets;

    /**
     * The host goes to the InsetsHolder constructor, and the platform insets are stored alongside
     * it.
     */
    public WindowInsetsBaseImpl(InsetsCompat host, WindowInsets platformInsets) {
        super(host);
        this.platformInsets = platformInsets;
    }

    @Override
    public Insets getInsetsAt(int type) {
        return insets.getInsets(type);
    }

    @Override
    public Insets getInsetsIgnoringVisibility(int type) {
        return insets.getInsetsIgnoringVisibility(type);
    }
}
