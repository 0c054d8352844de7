/*
 * A bottom navigation bar item view whose only additions to the Material base class are the app's
 * own bottom-navigation item layout and default margin resources.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavigationMenuItem extends NavigationBarItemView {

    @Override
    public int getItemDefaultMarginResId() {
        return com.brademex.madp2.R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return com.brademex.madp2.R.layout.design_bottom_navigation_item;
    }

    public BottomNavigationMenuItem(Context context) {
        super(context);
    }
}
