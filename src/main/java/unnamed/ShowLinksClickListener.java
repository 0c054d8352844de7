/*
 * Maps each action code to an activity_show_links operation. Most codes call handlePlayOption with
 * a fixed option name, code 3 goes back and code 4 opens a dropdown of session titles. The code is
 * fixed at construction, so a given instance always does the same thing.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_show_links;

public final class ShowLinksClickListener implements View.OnClickListener {
    public final int action;
    public final activity_show_links activity;

    public ShowLinksClickListener(activity_show_links activity_show_links, int i) {
        this.action = i;
        this.activity = activity_show_links;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes map to options as follows: 0 DownloaderAdm, 1 Downloader1dm, 2 DownloaderOther, 5
        // Downloader, 6 MainPlay, 7 CastPlay, 8 PlayVlc. Any unlisted code, such as 9 or -1,
        // reaches default and gives PlayMx, whatever the default's place in the switch.
        switch (this.action) {
            case 4: {
                String[] titles = activity_show_links.sessionTitles;
                TextView textView = this.activity.sessionTitleText;
                final PopupWindow popupWindow = new PopupWindow(this.activity);
                ListView listView = new ListView(this.activity);
                listView.setAdapter(new ListOptionAdapter(this.activity, titles, this.activity));
                PopupItemClickListener itemClickListener = new PopupItemClickListener();
                itemClickListener.activity = this.activity;
                itemClickListener.targetView = textView;
                // The item listener gets the activity and sessionTitleText as its target view.
                listView.setOnItemClickListener(itemClickListener);
                // A focusable popup receives key events itself, including back.
                popupWindow.setFocusable(true);
                // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so the
                // list fills the available width and is as tall as its rows.
                popupWindow.setWidth(-1);
                popupWindow.setHeight(-2);
                popupWindow.setContentView(listView);
                // Stores the popup in a static field, replacing any reference stored by an earlier
                // click.
                activity_show_links.popupWindow = popupWindow;
                // Shows the popup under the clicked view, shifted 5 pixels left.
                popupWindow.showAsDropDown(view, -5, 0);
                return;
            }
            case 6: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("MainPlay");
                return;
            }
            case 7: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("CastPlay");
                return;
            }
            case 8: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("PlayVlc");
                return;
            }
            default: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("PlayMx");
                return;
            }
            case 0: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("DownloaderAdm");
                return;
            }
            case 1: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("Downloader1dm");
                return;
            }
            case 2: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("DownloaderOther");
                return;
            }
            case 3:
                this.activity.onBackPressed();
                return;
            case 5: {
                String[][] sessions = activity_show_links.sessions;
                this.activity.handlePlayOption("Downloader");
                return;
            }
        }
    }
}
