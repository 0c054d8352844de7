/*
 * Handles the buttons of a dialog offering to open a store page for an app, where the mode picks
 * the app. The positive button launches a market: URI, and a short toast appears if no app can
 * handle it. The negative button dismisses the dialog. Mode 1 differs from the others: it adds
 * FLAG_ACTIVITY_NEW_TASK and, if the market: URI fails, retries the same listing as an https page
 * before falling back to the toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_show_links;

public final class MarketLinkDialogListener implements DialogInterface.OnClickListener {

    /**
     * Modes 0, 1 and 2 each have their own case; every other value uses the default case.
     */
    public final int mode;
    /**
     * Always the links screen handed to the constructor, stored under its Context type.
     */
    public final Context context;

    /**
     * @param context the context from which the dialog will be called
     */
    public MarketLinkDialogListener(activity_show_links context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    /**
     * @param dialog the dialog that received the click
     * @param which  the button that was clicked or the position of the
     *               item clicked
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        switch (this.mode) {
            case 0:
                // Only the positive and negative buttons act. List positions are zero or more and
                // never equal these negative constants, so they, like a neutral click, are
                // ignored.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        // A market: URI resolves only when an app that handles it is installed;
                        // otherwise startActivity throws ActivityNotFoundException, which is
                        // caught below.
                        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dv.adm")));
                    } catch (ActivityNotFoundException anfe) {
                        // Reports the failed launch with a short toast instead of letting the
                        // exception end the app.
                        Toast.makeText(this.context, "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!", Toast.LENGTH_SHORT).show();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
                break;
            case 1:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=idm.internet.download.manager"));
                        // This flag is added in mode 1 only, on both the first attempt and the
                        // fallback.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // When no app takes the market: URI, the same listing is retried as an
                        // https web page, which a browser can open.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=idm.internet.download.manager"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            // The fallback has its own try, so a device that can open neither URI
                            // still gets the toast rather than a crash.
                            this.context.startActivity(intent);
                        } catch (ActivityNotFoundException anfe) {
                            Toast.makeText(this.context, "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
                break;
            case 2:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.videolan.vlc")));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(this.context, "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!", Toast.LENGTH_SHORT).show();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
                break;
            // Covers mode 3 and any other value not listed above.
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    try {
                        this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mxtech.videoplayer.ad")));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(this.context, "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!", Toast.LENGTH_SHORT).show();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.dismiss();
                }
                break;
        }
    }
}
