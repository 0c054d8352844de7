/*
 * Passes refresh and load-more callbacks to FavsFragment's static list state. mode is stored, but
 * both callbacks behave the same for every mode.
 */
package unnamed;

/**
 * FavsFragment's load-more (mode 0 films, 1 series: both lists share one page counter) and
 * pull-to-refresh (modes 2 and 3).
 */
public final class FavsListener implements CompletionListener, ItemHelper {
    public final FavsFragment fragment;
    public final int mode;

    public FavsListener(FavsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        // The lists are cleared before loading, so the first page replaces the old items instead
        // of adding to them.
        FavsFragment.resetLists();
        FavsFragment.loadNextPage(fragment.getContext());
    }

    @Override
    public void loadMore() {
        // Once the static end flag is set, further scrolling shows no loading row.
        if (!FavsFragment.isEnd) {
            fragment.showLoadingMore();
        }
    }
}
