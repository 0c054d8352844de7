/*
 * Routes a click to one of several navigation steps on the main and link screens, chosen by the
 * fixed action code given at construction. Codes 0 to 3 show a page on the main screen and then
 * close its right drawer, 5 and 6 hide the play-options panel on the link screen, and 4 does
 * nothing. Every other code, including 7 to 9 and negative values, opens the right drawer.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_show_links;

public final class ActionClickListener4
        implements View.OnClickListener {
    public final int action;

    public ActionClickListener4(int action) {
        this.action = action;
    }

    private void handleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                activity_main.showCinemaPage();
                activity_main.closeRightDrawer();
            }
            case 1 -> {
                activity_main.showVitrinPage();
                activity_main.closeRightDrawer();
            }
            case 2 -> {
                activity_main.showSeriesPage();
                activity_main.closeRightDrawer();
            }
            case 3 -> {
                activity_main.showFavsPage();
                activity_main.closeRightDrawer();
            }
            case 4 -> {
                // no action for this button
            }
            case 5 -> {
                // Both the static flag and the layout's visibility change here, so code that reads
                // the flag sees the panel as hidden.
                activity_show_links.playOptionsVisible = false;
                activity_show_links.playOptionLayout.setVisibility(View.GONE);
            }
            case 6 -> {
                activity_show_links.playOptionsVisible = false;
                activity_show_links.playOptionLayout.setVisibility(View.GONE);
            }
            case 7 -> activity_main.drawerLayout.openDrawer(activity_main.rightDrawer);
            case 8 -> activity_main.drawerLayout.openDrawer(activity_main.rightDrawer);
            case 9 -> activity_main.drawerLayout.openDrawer(activity_main.rightDrawer);
            default -> activity_main.drawerLayout.openDrawer(activity_main.rightDrawer);
        }
    }

    public ActionClickListener4(activity_main activity, int action) {
        this.action = action;
    }
}
