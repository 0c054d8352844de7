/*
 * A mutable holder for a cue's text with its size, size type and alignment, which are reset
 * together.
 */
package unnamed;

import android.text.Layout;

/**
 * The text of a cue with its size and alignment, as AppUtils.resetTextSizeSpans resets them.
 */
public final class TextLayoutParams {
    public CharSequence text;
    public float textSize;
    public int textSizeType;
    public Layout.Alignment textAlignment;
}
