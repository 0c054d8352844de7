/*
 * Takes the inflater from parent's context; with attach false, root only lends its layout params
 * and the view comes back unattached.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates list rows.
 */
public final class LayoutUtils {
    /** Inflates the layout resId with parent's context. */
    public static View inflate(ViewGroup parent, int resId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, root, attach);
    }
}
