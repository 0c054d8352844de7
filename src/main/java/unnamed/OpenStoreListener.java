/*
 * A dialog button handler for activity_show_links that sends a view intent for the casting app's
 * store listing, whichever button was pressed.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_show_links;

/**
 * Opens the store page of the casting app (Web Video Caster); without a store app a short message
 * says so.
 */
public final class OpenStoreListener implements DialogInterface.OnClickListener {
    public final activity_show_links activity;

    public OpenStoreListener(activity_show_links activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // The market scheme opens only if an app on the device handles it; with none,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.instantbits.cast.webvideo")));
        } catch (ActivityNotFoundException e) {
            // The message is shown briefly, and the click does nothing more.
            Toast.makeText(activity, "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!", Toast.LENGTH_SHORT).show();
        }
    }
}
