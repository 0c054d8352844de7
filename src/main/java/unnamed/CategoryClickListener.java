/*
 * Starts activity_category_country from an item in a home section, using the owner's homeFragment
 * both as the context for the intent and to call startActivity. The item's category goes in the
 * extra keyed "cat" and its title in the extra keyed "title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_category_country;

/**
 * Click listener for category items; every mode opens the category screen
 * with the item's category and title.
 */
public final class CategoryClickListener implements View.OnClickListener {

    public final int mode;
    public final HomeResponseHandler owner;
    public final String category;
    public final String title;

    /**
     * Takes owner, category, title and then mode. The fields are final, so a listener always opens
     * the same category with the same title.
     */
    public CategoryClickListener(HomeResponseHandler owner, String category, String title, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.category = category;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        HomeResponseHandler section = owner;
        String catName = category;
        String catTitle = title;
        switch (mode) {
            case 0:
                // A new intent is built and started on each click, so repeated taps each call
                // startActivity again.
                Intent categoryIntent = new Intent(section.homeFragment.getHostContext(), activity_category_country.class);
                categoryIntent.putExtra("cat", catName);
                categoryIntent.putExtra("title", catTitle);
                section.homeFragment.startActivity(categoryIntent);
                break;
            case 1:
                Intent categoryIntent2 = new Intent(section.homeFragment.getHostContext(), activity_category_country.class);
                categoryIntent2.putExtra("cat", catName);
                categoryIntent2.putExtra("title", catTitle);
                section.homeFragment.startActivity(categoryIntent2);
                break;
            default:
                Intent categoryIntent3 = new Intent(section.homeFragment.getHostContext(), activity_category_country.class);
                categoryIntent3.putExtra("cat", catName);
                categoryIntent3.putExtra("title", catTitle);
                section.homeFragment.startActivity(categoryIntent3);
                break;
        }
    }
}
