/*
 * Captures per-type bounding and visibility-ignoring rects from an InsetsCompat at construction,
 * then merges caller-set insets into calls on subclass setters. setInsetsForTypes stores one
 * Insets per bit of a type mask, and buildInsets later reads those slots. The two base slots are
 * combined into a single setInsetsBase call, and slots 16, 32 and 64 go to optional hooks.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.graphics.Insets;

import java.util.List;

public abstract class DisplayCutoutBuilder {
    public final InsetsCompat source;
    /**
     * Both arrays have 10 slots, one per bit tested in the 1..512 loops, placed at
     * BaseHelper.indexOf of that bit.
     */
    public final Rect[][] boundingRects = new Rect[10][];
    public final Rect[][] safeInsetRects = new Rect[10][];
    /**
     * Stays null until setInsetsForTypes is first called, and buildInsets does nothing while it is
     * null.
     */
    public Insets[] insets;

    public abstract void setInsetsBase(Insets insets);

    public abstract void setSafeInsets(Insets insets);

    public DisplayCutoutBuilder() {
        this(new InsetsCompat());
    }

    public DisplayCutoutBuilder(InsetsCompat source) {
        this.source = source;
        // Runs during construction, after source is assigned, so subclass fields are not yet set
        // if a subclass overrides initRects.
        initRects(source);
    }

    public abstract InsetsCompat getSource();

    public void initRects(InsetsCompat insets) {
        for (int r = 1; r <= 512; r <<= 1) {
            List boundingList = insets.impl.getBoundingRects(r);
            int r3 = BaseHelper.indexOf(r);
            Rect[] rectArr = (Rect[]) boundingList.toArray(new Rect[boundingList.size()]);
            this.boundingRects[r3] = rectArr;
            // Bit 8 gets no safe-rect entry, so its safeInsetRects slot stays null.
            if (r != 8) {
                List safeList = insets.impl.getBoundingRectsIgnoringVisibility(r);
                Rect[] rectArr2 = (Rect[]) safeList.toArray(new Rect[safeList.size()]);
                this.safeInsetRects[r3] = rectArr2;
            }
        }
    }

    /**
     * Every set bit of i shares the same Insets; for example, i = 3 fills the slots for bits 1 and
     * 2.
     */
    public void setInsetsForTypes(int i, Insets insets) {
        if (this.insets == null) {
            this.insets = new Insets[10];
        }
        for (int r = 1; r <= 512; r <<= 1) {
            if ((i & r) != 0) {
                this.insets[BaseHelper.indexOf(r)] = insets;
            }
        }
    }

    public final void buildInsets() {
        Insets[] insetsArr = this.insets;
        if (insetsArr != null) {
            // Slot 0 falls back to the source's getInsetsAt(1) and slot 1 to getInsetsAt(2) when
            // unset.
            Insets insets = insetsArr[0];
            Insets insets2 = insetsArr[1];
            InsetsCompat compat = this.source;
            if (insets2 == null) {
                insets2 = compat.impl.getInsetsAt(2);
            }
            if (insets == null) {
                insets = compat.impl.getInsetsAt(1);
            }
            // Insets.max takes each edge's larger value; for example, (0,24,0,0) and (0,0,0,48)
            // give (0,24,0,48).
            setInsetsBase(Insets.max(insets, insets2));
            Insets insets3 = this.insets[BaseHelper.indexOf(16)];
            if (insets3 != null) {
                setTopInsets(insets3);
            }
            Insets insets4 = this.insets[BaseHelper.indexOf(32)];
            if (insets4 != null) {
                setRightInsets(insets4);
            }
            Insets insets5 = this.insets[BaseHelper.indexOf(64)];
            if (insets5 != null) {
                setBottomInsets(insets5);
            }
        }
    }

    /**
     * These three hooks do nothing here and are meant for subclasses to override.
     */
    public void setTopInsets(Insets insets) {
    }

    public void setRightInsets(Insets insets) {
    }

    public void setBottomInsets(Insets insets) {
    }
}
