/*
 * Stateless button listener that dismisses the dialog, whichever button fires it.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A dialog button that just closes its dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
