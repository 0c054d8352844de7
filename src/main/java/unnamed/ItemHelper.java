/*
 * One callback, with no arguments; the implementer tracks its own paging state.
 */
package unnamed;

/**
 * Asked for the next page when a list is scrolled near its end.
 */
public interface ItemHelper {
    void loadMore();
}
