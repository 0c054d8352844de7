/*
 * One listener per list and per action on the genre or country screen. mode picks movie or series
 * state on the activity, which holds the lists, item counts, adapters and all-loaded flags.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_category_country;

/**
 * Pull-to-refresh and load-more of a genre's or country's titles (activity_category_country).
 * mode 2 loads more films, 1 more series (SwitchRunnable 20 / 21, 2 s after the loading row is
 * shown); mode 3 refreshes the films, 0 the series.
 */
public final class CategoryCountryRefreshListener implements CompletionListener, ItemHelper {
    public final activity_category_country activity;
    public final int mode;

    public CategoryCountryRefreshListener(activity_category_country activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        // Any mode other than 3 resets the series state.
        if (mode == 3) {
            activity.resetMovies();
        } else {
            activity.resetSeries();
        }
        // Both branches then call loadMovies.
        activity.loadMovies(activity);
    }

    @Override
    public void loadMore() {
        // Any mode other than 2 is treated as series here, e.g. mode 0 or 3 pages the series list.
        boolean movie = mode == 2;
        // An all-loaded list ignores load-more, so no loading row or request is added after the
        // last page.
        if (movie ? activity.movieAllLoaded : activity.serieAllLoaded) {
            return;
        }
        activity.loadingMoreLayout.setVisibility(View.VISIBLE);
        if (movie) {
            activity.movieList.add(null);
            // The count becomes the null row's index: 24 movies put it at 24.
            activity.movieItemCount = activity.movieList.size() - 1;
            activity.movieAdapter.notifyItemInserted(activity.movieItemCount);
        } else {
            activity.serieList.add(null);
            activity.serieItemCount = activity.serieList.size() - 1;
            activity.serieAdapter.notifyItemInserted(activity.serieItemCount);
        }
        // Modes map to SwitchRunnable actions 20 (movies) or 21 (series); the Handler needs a
        // Looper on this thread.
        new Handler().postDelayed(new SwitchRunnable(movie ? 20 : 21, this), 2000L);
    }
}
