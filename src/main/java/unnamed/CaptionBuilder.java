/*
 * Collects one caption region and turns it into a media3 Cue. Finished rows sit in lines, the
 * current row grows in buffer up to 32 characters, and styles holds markers, each with a buffer
 * position, a style id and an underline flag, that start a style run at that position. append and
 * backspace edit buffer and keep the markers at its end in step. build joins lines with newlines,
 * adds the spanned buffer from buildSpannedText, and works out the anchor, horizontal position and
 * line number from mode, indentOffset, tabOffset, penColor and channelNumber.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;

public final class CaptionBuilder {
    /**
     * CaptionStyle markers, read in list order: each marker's style runs from its position to the
     * next marker's position, or to the end of buffer for the last one.
     */
    public final ArrayList styles = new ArrayList();
    /**
     * Completed rows as CharSequence; build places them above buffer, each followed by a newline.
     */
    public final ArrayList lines = new ArrayList();
    public final StringBuilder buffer = new StringBuilder();
    public int channelNumber;
    public int indentOffset;
    public int mode;
    /**
     * Read by build as the Cue line number, not as a color; the constructor sets it to 15.
     */
    public int penColor;
    public int tabOffset;

    public CaptionBuilder(int i, int i2) {
        this.mode = i;
        this.styles.clear();
        this.lines.clear();
        this.buffer.setLength(0);
        this.penColor = 15;
        this.indentOffset = 0;
        this.tabOffset = 0;
        this.channelNumber = i2;
    }

    public final void append(char c) {
        // Characters past the 32nd are dropped silently, which matches the 32-column width that
        // build uses for positioning.
        if (this.buffer.length() < 32) {
            this.buffer.append(c);
        }
    }

    public final void backspace() {
        int length = this.buffer.length();
        if (length > 0) {
            this.buffer.delete(length - 1, length);
            // Walks the markers from the last one back and moves each marker at the old end to the
            // new end so it stays inside buffer, stopping at the first marker placed earlier.
            // Example: "abc" with markers at 1 and 3 becomes "ab" with markers at 1 and 2.
            for (int size = this.styles.size() - 1; size >= 0; size--) {
                CaptionStyle captionStyle = (CaptionStyle) this.styles.get(size);
                if (captionStyle.position != length) {
                    return;
                }
                captionStyle.position = captionStyle.position - 1;
            }
        }
    }

    public final Cue build(int i) {
        int anchor;
        int line;
        float position;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (int index = 0; index < this.lines.size(); index++) {
            spannableStringBuilder.append((CharSequence) this.lines.get(index));
            spannableStringBuilder.append('\n');
        }
        spannableStringBuilder.append(buildSpannedText());
        // Returns null rather than an empty Cue when there are no rows and buffer is empty;
        // markers alone add no text.
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        // indent is the starting column, trailing is the columns left after the text on a 32-wide
        // row, and balance is how far right of centre the text sits. The length counts every
        // joined row and newline. Example: indent 4 and 10 characters give trailing 18 and balance
        // -14.
        int indent = this.indentOffset + this.tabOffset;
        int trailing = 32 - indent - spannableStringBuilder.length();
        int balance = indent - trailing;
        // Integer.MIN_VALUE lets the code choose the anchor; any other value is used as given. In
        // mode 2, text that is nearly centred (|balance| < 3) or overflows (trailing < 0) gets
        // anchor 1, text right of centre gets 2, and everything else, in any mode, gets 0. The
        // example above gives 0.
        if (i == Integer.MIN_VALUE) {
            if (this.mode == 2 && (Math.abs(balance) < 3 || trailing < 0)) {
                anchor = 1;
            } else {
                anchor = (this.mode != 2 || balance <= 0) ? 0 : 2;
            }
        } else {
            anchor = i;
        }
        // Scales a column onto 80% of the width plus a 0.1 margin. Anchor 2 uses the column where
        // the text ends and anchor 0 uses the start column, so the example gives 4/32*0.8+0.1 =
        // 0.2. Anchor 1 is fixed at the centre.
        if (anchor != 1) {
            position = (anchor == 2 ? 32 - trailing : indent) / 32.0f * 0.8f + 0.1f;
        } else {
            position = 0.5f;
        }
        line = this.penColor;
        // Values above 7 become negative line numbers, so 15 becomes -2; otherwise mode 1 shifts
        // the row up by channelNumber - 1. Line type 1 is the media3 number type, where negative
        // lines count from the bottom.
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.channelNumber - 1;
        }
        return new Cue.Builder().setText(spannableStringBuilder).setTextAlignment(Layout.Alignment.ALIGN_NORMAL).setLine(line, 1).setPosition(position).setPositionAnchor(anchor).build();
    }

    /**
     * Copies buffer and turns the markers into underline, italic and foreground color spans. Each
     * setting stays open until a later non-empty segment turns it off or changes it, so
     * neighbouring runs with the same setting share one span.
     */
    public final SpannableString buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        int underlineStart = -1;
        int italicStart = -1;
        int color = -1;
        int nextColor = -1;
        int index = 0;
        int colorStart = 0;
        boolean italic = false;
        while (index < this.styles.size()) {
            CaptionStyle captionStyle = (CaptionStyle) this.styles.get(index);
            boolean underline = captionStyle.underline;
            int styleId = captionStyle.styleId;
            // style 8 keeps the previous italic flag and color
            if (styleId != 8) {
                // Id 7 turns italic on and keeps the current color; any other id except 8 turns
                // italic off and looks up its color in CaptionColors.COLORS by id.
                italic = styleId == 7;
                if (styleId != 7) {
                    nextColor = CaptionColors.COLORS[styleId];
                }
            }
            int start = captionStyle.position;
            index++;
            int end = index < this.styles.size() ? ((CaptionStyle) this.styles.get(index)).position : length;
            // Zero-length segments are skipped before any span work, so their underline flag never
            // takes effect.
            if (start == end) {
                continue;
            }
            if (underlineStart != -1 && !underline) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text
                // is inserted at either edge.
                spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, start, 33);
                underlineStart = -1;
            } else if (underlineStart == -1 && underline) {
                underlineStart = start;
            }
            if (italicStart != -1 && !italic) {
                // StyleSpan(2) is Typeface.ITALIC.
                spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, start, 33);
                italicStart = -1;
            } else if (italicStart == -1 && italic) {
                italicStart = start;
            }
            // A color span is closed only when the color changes; because color starts at -1, the
            // first color seen only opens a run.
            if (nextColor != color) {
                if (color != -1) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, start, 33);
                }
                color = nextColor;
                colorStart = start;
            }
        }
        // Closes any runs still open at the end, skipping runs that would start at the very end
        // and so be empty.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (colorStart != length && color != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final boolean isEmpty() {
        // True only when all three collections are empty; build can still return null while this
        // is false if only markers remain.
        return this.styles.isEmpty() && this.lines.isEmpty() && this.buffer.length() == 0;
    }
}
