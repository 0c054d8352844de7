/*
 * Bottom-sheet fragment base that seals the three-argument onCreateView and forwards to a
 * two-argument hook, so subclasses never see savedInstanceState there.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets. Subclasses build their view in onCreateView(inflater,
 * container).
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    /**
     * final, so subclasses cannot intercept the saved state here and must restore it from another
     * callback.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /**
     * The default null means the sheet creates no view of its own.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
