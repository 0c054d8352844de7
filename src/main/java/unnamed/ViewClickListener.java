/*
 * Handles view clicks in three ways, chosen by the constructor used and fixed in mode. owner and
 * extra are not final because mode 0 fills them lazily: the first click finds a handler method and
 * its Context, and later clicks reuse them. Mode 1 builds a URL from the target array and shows
 * either the web popup or a login prompt. Mode 2 reads the checked rows of a ListView, writes
 * joined ids and labels into the filters activity, then dismisses the popup.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Click listener with three modes: 0 resolves an android:onClick handler by reflection,
 * 1 opens the suggestion popup on the details screen, 2 applies the filter list selection.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int mode;
    public Object owner;
    public final Object target;
    public final String action;
    /**
     * In mode 0 it caches the resolved Method, in mode 1 it holds the map passed to the popup, and
     * in mode 2 it holds the PopupWindow.
     */
    public Object extra;

    /**
     * Mode 1: target's first element is the base URL, and an action of "T" requires the user to be
     * logged in.
     */
    public ViewClickListener(ActivityDetailsResponseListener owner, String[] target, String action, HashMap extra) {
        this.mode = 1;
        this.owner = owner;
        this.target = target;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String action = this.action;
        String empty = "";
        Object target = this.target;
        switch (mode) {
            case 0: {
                View hostView = (View) target;
                Method handler = (Method) this.extra;
                resolve:
                {
                    // Only the first click searches; once the handler is found, it and its Context
                    // are stored, so later clicks skip to invoke.
                    if (handler == null) {
                        // Walk up the context chain looking for a public method named by the attribute
                        Context context = hostView.getContext();
                        while (context != null) {
                            try {
                                // Restricted contexts are skipped. getMethod finds only public
                                // methods, inherited ones included, that take a single View.
                                if (!context.isRestricted()) {
                                    handler = context.getClass().getMethod(action, View.class);
                                    if (handler != null) {
                                        this.extra = handler;
                                        this.owner = context;
                                        break resolve;
                                    }
                                }
                            } catch (NoSuchMethodException e) {
                            }
                            // Unwrapping stops at the first context that is not a ContextWrapper,
                            // which ends the loop and falls through to the exception.
                            if (context instanceof ContextWrapper) {
                                context = ((ContextWrapper) context).getBaseContext();
                            } else {
                                context = null;
                            }
                        }
                        int id = hostView.getId();
                        // The resource entry name is added to the message only when the view has
                        // an id.
                        String idSuffix = id != View.NO_ID ? " with id '" + hostView.getContext().getResources().getResourceEntryName(id) + "'" : empty;
                        throw new IllegalStateException("Could not find method " + action
                                + "(View) in a parent or ancestor Context for android:onClick attribute defined on view "
                                + hostView.getClass() + idSuffix);
                    }
                }
                try {
                    // owner is the Context the method was found on. Both reflection failures are
                    // rethrown unchecked, carrying the original exception as the cause.
                    handler.invoke((Context) this.owner, view);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not execute method for android:onClick", e);
                }
            }
            case 1: {
                HashMap extra = (HashMap) this.extra;
                ActivityDetailsResponseListener owner = (ActivityDetailsResponseListener) this.owner;
                Context context = owner.context;
                activity_detials_video activity = owner.activity;
                String[] values = (String[]) target;
                // The night mode flag is appended with "&", not "?", so values[0] is expected to
                // carry a query string already.
                String url = values[0] + "&nightmode=" + AppConfig.nightMode;
                if (action.equals("T")) {
                    // Under "T", a non-empty userToken counts as logged in; an empty token shows
                    // the login popup instead of the web view.
                    if (!AppConfig.userToken.equals(empty)) {
                        AppUtils.showWebViewPopup(context, activity.suggestButton, url, extra);
                    } else {
                        activity.showLoginPopup("pishnahad");
                    }
                } else {
                    AppUtils.showWebViewPopup(context, activity.suggestButton, url, extra);
                }
                return;
            }
            default: {
                AbsListView listView = (ListView) target;
                activity_filters filters = (activity_filters) this.owner;
                if (action.equals("genre")) {
                    // The array can keep entries for rows that were checked and then unchecked, so
                    // each entry's value is tested. keyAt gives the row position, which indexes
                    // the id and name arrays.
                    SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                    String query = empty;
                    String label = empty;
                    for (int index = 0; index < checkedItemPositions.size(); index++) {
                        int key = checkedItemPositions.keyAt(index);
                        if (checkedItemPositions.valueAt(index)) {
                            query = StringUtils.concat(new StringBuilder(query), filters.genreIds[key], ",");
                            label = StringUtils.concat(new StringBuilder(label), filters.genreNames[key], " - ");
                        }
                    }
                    // Example: rows 0 and 2 checked with ids "3" and "7" and names "A" and "B"
                    // build "3,7," and "A - B - "; cutting 1 and 3 characters leaves "3,7" and "A
                    // - B".
                    if (!query.equals(empty)) {
                        // Drop the trailing separators
                        query = query.substring(0, query.length() - 1);
                        label = label.substring(0, label.length() - 3);
                        filters.genreText.setVisibility(View.VISIBLE);
                        filters.genreButton.setText("انتخاب شده");
                    } else {
                        filters.genreText.setVisibility(View.GONE);
                        // With nothing selected, the label text is hidden and the button gets its
                        // default string resource back.
                        filters.genreButton.setText(filters.getResources().getString(R.string.TxtFilter2));
                    }
                    // genreValue gets the comma-joined ids, or an empty string when no row is
                    // checked.
                    filters.genreValue = query;
                    filters.genreText.setText(label);
                } else if (action.equals("country")) {
                    SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();
                    String query = empty;
                    String label = empty;
                    for (int index = 0; index < checkedItemPositions.size(); index++) {
                        int key = checkedItemPositions.keyAt(index);
                        if (checkedItemPositions.valueAt(index)) {
                            query = StringUtils.concat(new StringBuilder(query), filters.countryIds[key], ",");
                            label = StringUtils.concat(new StringBuilder(label), filters.countryNames[key], " - ");
                        }
                    }
                    if (!query.equals(empty)) {
                        query = query.substring(0, query.length() - 1);
                        label = label.substring(0, label.length() - 3);
                        filters.countryText.setVisibility(View.VISIBLE);
                        filters.countryButton.setText("انتخاب شده");
                    } else {
                        filters.countryText.setVisibility(View.GONE);
                        filters.countryButton.setText(filters.getResources().getString(R.string.TxtFilter2));
                    }
                    filters.countryValue = query;
                    filters.countryText.setText(label);
                }
                ((PopupWindow) this.extra).dismiss();
                return;
            }
        }
    }

    /**
     * Mode 0: owner and extra start null, which makes the first click do the method lookup.
     */
    public ViewClickListener(View target, String action) {
        this.mode = 0;
        this.target = target;
        this.action = action;
    }

    /**
     * Mode 2: action picks the genre or country lists, and the popup passed in is dismissed after
     * every click.
     */
    public ViewClickListener(activity_filters owner, String action, ListView target, PopupWindow extra) {
        this.mode = 2;
        this.owner = owner;
        this.action = action;
        this.target = target;
        this.extra = extra;
    }
}
