package com.google.android.material.focus;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;

/**
 * Stand-in for material's FocusRingDrawable, a library class that no registry serves (no served
 * material version has it). It holds only the members the project calls: create(..) gives the
 * focus ring of a ripple, whose colours are set through state.colors. It draws nothing.
 */
public class FocusRingDrawable {
    public final State state = new State();

    /** The focus ring for the ripple drawable. */
    public static FocusRingDrawable create(Context context, RippleDrawable ripple, ColorStateList colors) {
        return new FocusRingDrawable();
    }

    /** The ring's settings: its colours. */
    public static final class State {
        public ColorStateList colors;
    }
}
