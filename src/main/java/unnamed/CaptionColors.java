/*
 * Only indexes 0–6 exist, so CaptionStyle's 7 and 8 must be handled before reading here.
 */
package unnamed;

import android.graphics.Color;

/**
 * The caption pen colours by style index.
 */
public final class CaptionColors {
    public static final int[] COLORS = {
        Color.WHITE, Color.GREEN, Color.BLUE, Color.CYAN, Color.RED, Color.YELLOW, Color.MAGENTA
    };
}
