/*
 * Holds three public view fields and has no logic of its own.
 */
package unnamed;

import android.view.View;

/**
 * Stand-in for the screen whose content, banner and footer views ActionRunnable cases 9 to 11
 * hide.
 */
public class LayoutOwner {
    public View contentLayout, bannerLayout, footerLayout;
}
