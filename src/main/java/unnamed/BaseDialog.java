package unnamed;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog shown as a fragment: fragment's DialogFragment.
 */
public class BaseDialog extends DialogFragment {
}
