/*
 * Material auto-complete text view that adds a public focusRingStates colour list. It otherwise
 * behaves as its parent and offers only the context-and-attributes constructor.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * material's MaterialAutoCompleteTextView, with the focus ring colours its list items' highlight
 * gets (a member of a newer material than the one served).
 */
public class DropdownTextView extends MaterialAutoCompleteTextView {
    /**
     * Starts as null, because the constructor never sets it.
     */
    public ColorStateList focusRingStates;

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
