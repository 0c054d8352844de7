/*
 * Closes the clicked dialog whatever the variant or the pressed button is, so every dialog button
 * wired with it simply dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Every variant only dismisses the dialog; the button that was pressed is ignored.
 */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;

    public DismissDialogClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All three branches do the same thing, so any variant value, including an unexpected one,
        // ends in dismiss().
        switch (this.variant) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
