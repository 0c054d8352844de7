/*
 * Serves two unrelated roles chosen by kind, reusing the same four untyped fields. As a shared
 * playback looper, obtainLooper lazily starts one HandlerThread and counts callers under a
 * monitor, and releaseLooper quits that thread when the count falls back to zero, so every obtain
 * needs one matching release. As a response listener, onResponse picks a handler by kind: 2 feeds
 * the category/country activity, 3 the cinema fragment, and any other value the series fragment.
 * Each handler removes a stored list entry and re-decodes the reply. It then appends parsed video
 * rows to the list chosen by a media type or tab code and records the end flag and page. Once the
 * try block ends, whether or not parsing succeeded, it clears the matching loading indicators.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.brademex.madp2.Acts.activity_category_country;
import com.google.common.base.Preconditions;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance should serve a single role: the looper methods treat lock as a monitor and flags as
 * a Looper, while onResponse casts the same fields to Context and boolean[], so mixing roles fails
 * with ClassCastException at those casts.
 */
public final class ResponseCallback implements ResponseListener {

    // ========================= Ortak alanlar =========================

    public final int kind;
    /**
     * In the looper role this is the monitor both looper methods synchronize on; the activity and
     * fragment constructors store a Context here instead.
     */
    public Object lock;        // Context ya da kilit nesnesi
    /**
     * In the looper role it is null until the first obtainLooper call and again after the last
     * release; response handlers write their end-of-list result into element 0 of the array.
     */
    public Object flags;       // boolean[] bayrak ya da Looper
    /**
     * In the looper role it counts obtain calls not yet released; in the response role it is the
     * page number copied into the screen's page field after a successful reply.
     */
    public int count;          // sayfa ya da kullanım sayısı
    /**
     * Cast to the screen type the kind selects, or to HandlerThread in the looper role, so a wrong
     * pairing of kind and object fails at that cast.
     */
    public Object target;      // activity/fragment ya da HandlerThread

    // ========================= Üretici yardımcıları =========================

    public ResponseCallback(int kind) {
        this.kind = kind;
        // Kind 1 sets only the kind and leaves lock null, and synchronizing on null throws
        // NullPointerException, so the looper methods need another kind; every other value gets a
        // fresh monitor and starts with no thread, no looper and a count of zero.
        switch (kind) {
            case 1:
                return;
            default:
                this.lock = new Object();
                this.flags = null;
                this.target = null;
                this.count = 0;
                return;
        }
    }

    /**
     * onResponse sends kind 3 to the cinema handler and any other value except 2 to the series
     * handler, so the fragment passed here must be of the type that handler casts target to.
     */
    public ResponseCallback(BaseFragment fragment, Context context, int page, boolean[] endFlag, int kind) {
        this.kind = kind;
        this.target = fragment;
        this.lock = context;
        this.count = page;
        this.flags = endFlag;
    }

    public ResponseCallback(activity_category_country activity, Context context, boolean[] endFlag, int page) {
        // Fixing kind at 2 routes onResponse to the activity handler; the page stored in count is
        // later written to moviePage or seriePage.
        this.kind = 2;
        this.target = activity;
        this.lock = context;
        this.flags = endFlag;
        this.count = page;
    }

    // ========================================================================
    //                        PLAYBACK LOOPER
    // ========================================================================
    public Looper obtainLooper() {
        Looper looper;
        // Every caller gets the same Looper while any holds it; for example, two calls start one
        // thread and leave count at 2.
        synchronized (lock) {
            looper = (Looper) this.flags;
            if (looper == null) {
                // With no looper, the count must be zero and no thread may exist; otherwise
                // Guava's checkState throws IllegalStateException before a second thread is
                // started.
                Preconditions.checkState(count == 0 && (HandlerThread) target == null);
                // -16: THREAD_PRIORITY_URGENT_AUDIO
                HandlerThread thread = new HandlerThread("ExoPlayer:Playback", -16);
                target = thread;
                thread.start();
                // getLooper waits until the just-started thread has prepared its looper, so the
                // looper stored below is ready for use.
                looper = ((HandlerThread) target).getLooper();
                this.flags = looper;
            }
            // Counted on every call, the first included, so each caller owes exactly one
            // releaseLooper.
            count++;
        }
        return looper;
    }

    public void releaseLooper() {
        synchronized (lock) {
            // Releasing more often than obtaining throws IllegalStateException here instead of
            // driving the count negative.
            Preconditions.checkState(count > 0);
            // Son kullanıcı bırakınca thread kapatılır
            if (--count == 0) {
                HandlerThread thread = (HandlerThread) this.target;
                if (thread != null) {
                    // quit stops the looper without running messages still queued; clearing both
                    // fields lets the next obtainLooper start a fresh thread. Example: a release
                    // taking count from 2 to 1 keeps the thread, and one from 1 to 0 quits it.
                    thread.quit();
                    this.target = null;
                    flags = null;
                }
            }
        }
    }

    // ========================================================================
    //                     CATEGORY/COUNTRY ACTIVITY (kind=2)
    // ========================================================================
    private void activityResponse(String response) {
        // Each field is read back in its response role: the end flag array, the Context, the page
        // being loaded and the activity.
        boolean[] endFlagArr = (boolean[]) this.flags;
        Context ctx = (Context) this.lock;
        int page = this.count;
        activity_category_country activity = (activity_category_country) this.target;

        try {
            // Hidden first, so the load-more footer goes away even when the reply later fails to
            // parse.
            activity.loadingMoreLayout.setVisibility(View.GONE);

            // Kayıtlı konumdaki öğeyi kaldır
            try {
                // A nonzero stored count is used as a list index and that entry is removed
                // before the reply is read. Zero removes nothing. A bad index is caught
                // here, so the new items are still added.
                if (activity.mediaType.equals("movie")) {
                    int idx = activity.movieItemCount;
                    if (idx != 0) {
                        activity.movieList.remove(idx);
                        // The notification reports the same stored position that was removed,
                        // keeping list and adapter in step; for example, a stored 20 removes index
                        // 20 and reports position 20.
                        activity.movieAdapter.notifyItemRemoved(activity.movieItemCount);
                    }
                } else if (activity.mediaType.equals("serie")) {
                    int idx = activity.serieItemCount;
                    if (idx != 0) {
                        activity.serieList.remove(idx);
                        activity.serieAdapter.notifyItemRemoved(activity.serieItemCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Treats each char of the reply as one Latin-1 byte and decodes those bytes as UTF-8,
            // so text that was read as Latin-1 is restored; for example, the two chars Ã© become
            // é.
            String decode = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject jsonBody = new JSONObject(decode);

            // state_all chooses between the data path and showing the server's msg text; any
            // missing key throws JSONException into the outer catch, which skips the rest of the
            // try but not the spinner reset at the end.
            String stateAll = jsonBody.getString("state_all");

            if (stateAll.equals("T")) {
                String all = jsonBody.getString("all");
                jsonBody.getString("total_page");

                JsonUtils.handleResponse(jsonBody);

                // In this handler the removal above runs before the reply is read, so a failed
                // reply still leaves the entry removed.
                JSONArray arr = new JSONArray(all);
                // The all field holds the rows as a JSON array string that is parsed a second
                // time; an empty array marks the end of the list.
                int len = arr.length();

                if (len > 0) {
                    // Written through the array passed to the constructor, so any holder of that
                    // array sees whether more pages remain.
                    endFlagArr[0] = false;

                    String videosId = "";
                    String title = "";
                    String thumbnailUrl = "";
                    String appDescription = "";
                    String pageToken = "";

                    for (int i = 0; i < len; i++) {
                        try {
                            JSONObject obj = arr.getJSONObject(i);
                            videosId = obj.getString("videos_id");
                            title = obj.getString("title");
                            thumbnailUrl = obj.getString("thumbnail_url");
                            appDescription = obj.getString("year");
                            pageToken = obj.getString("imdb");
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }

                        // Both branches build VideoItem with the "movie" type string and refresh
                        // the adapter after each added row; a media type other than these two adds
                        // nothing.
                        if (activity.mediaType.equals("movie")) {
                            activity.movieList.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            activity.movieAdapter.notifyDataSetChanged();
                        } else if (activity.mediaType.equals("serie")) {
                            activity.serieList.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            activity.serieAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An empty page means nothing more to load; this value is copied into
                    // movieAllLoaded or serieAllLoaded below.
                    endFlagArr[0] = true;
                }

                // Only the success path stores the end flag and the page number.
                if (activity.mediaType.equals("movie")) {
                    activity.movieAllLoaded = endFlagArr[0];
                    activity.moviePage = page;
                } else if (activity.mediaType.equals("serie")) {
                    activity.serieAllLoaded = endFlagArr[0];
                    activity.seriePage = page;
                }

            } else {
                String mesaj = jsonBody.getString("msg");
                // The message is passed with the stored Context and the activity's cinemaRecycler
                // view.
                AppUtils.showNonEmptyMessage(ctx, activity.cinemaRecycler, mesaj);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every outcome clears the refresh spinner and the adapter's loading state.
        if (activity.mediaType.equals("movie")) {
            activity.swipeTab1.setRefreshing(false);
            activity.movieAdapter.loading = false;
        } else if (activity.mediaType.equals("serie")) {
            activity.swipeTab2.setRefreshing(false);
            activity.serieAdapter.loading = false;
        }
    }

    // ========================================================================
    //                        CINEMA FRAGMENT (kind=3)
    // ========================================================================
    private void cinemaOnResponse(String response) {
        boolean[] endFlagArr = (boolean[]) this.flags;
        int page = this.count;
        // The cinema role reads the same four fields as the activity handler, here casting target
        // to CinemaFragment.
        CinemaFragment fragment = (CinemaFragment) this.target;
        Context ctx = (Context) this.lock;

        Log.d("sdofispdofidsf", "response : " + response);

        try {
            fragment.loadingMoreLayout.setVisibility(View.GONE);

            // Kayıtlı konumdaki öğeyi kaldır
            try {
                // Tab code T picks the dub list, F the sub list, B the noSub list and any other
                // value the all list; the same choice is repeated for adding rows, storing the
                // page and clearing spinners.
                if (fragment.currentTab.equals("T")) {
                    int idx = fragment.dubTotal;
                    if (idx != 0) {
                        fragment.dubMovies.remove(idx);
                        // A nonzero stored total is removed as an index from that tab's list; an
                        // out-of-range value throws IndexOutOfBoundsException, caught just below
                        // so parsing still runs.
                        fragment.dubAdapter.notifyItemRemoved(fragment.dubTotal);
                    }
                } else if (fragment.currentTab.equals("F")) {
                    int idx = fragment.subTotal;
                    if (idx != 0) {
                        fragment.subMovies.remove(idx);
                        fragment.subAdapter.notifyItemRemoved(fragment.subTotal);
                    }
                } else if (fragment.currentTab.equals("B")) {
                    int idx = fragment.noSubTotal;
                    if (idx != 0) {
                        fragment.noSubMovies.remove(idx);
                        fragment.noSubAdapter.notifyItemRemoved(fragment.noSubTotal);
                    }
                } else {
                    int idx = fragment.allTotal;
                    if (idx != 0) {
                        fragment.allMovies.remove(idx);
                        fragment.allAdapter.notifyItemRemoved(fragment.allTotal);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same Latin-1 to UTF-8 re-decoding as in the activity handler.
            String decode = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject jsonBody = new JSONObject(decode);

            String stateAll = jsonBody.getString("state_all");

            if (stateAll.equals("T")) {
                String all = jsonBody.getString("all");

                // Only the first page copies the reply's country into selectedGenre and genre into
                // pendingTag, so later pages leave those fields unchanged.
                if (page == 1) {
                    fragment.selectedGenre = jsonBody.getString("country");
                    fragment.pendingTag = jsonBody.getString("genre");
                }

                // total_page must be present or the outer catch skips the update; only the all tab
                // keeps it, in searchQuery.
                String token = jsonBody.getString("total_page");

                JsonUtils.handleResponse(jsonBody);

                JSONArray arr = new JSONArray(all);
                int len = arr.length();

                if (len > 0) {
                    // Cleared whenever the page brings any rows, even if every row then fails to
                    // parse.
                    endFlagArr[0] = false;

                    String videosId = "";
                    String title = "";
                    String thumbnailUrl = "";
                    String appDescription = "";
                    String pageToken = "";

                    for (int i = 0; i < len; i++) {
                        try {
                            JSONObject obj = arr.getJSONObject(i);
                            videosId = obj.getString("videos_id");
                            title = obj.getString("title");
                            thumbnailUrl = obj.getString("thumbnail_url");
                            appDescription = obj.getString("year");
                            pageToken = obj.getString("imdb");
                        } catch (Exception e) {
                            // A row missing a key is skipped; the rows before and after it are
                            // still added.
                            e.printStackTrace();
                            continue;
                        }

                        if (fragment.currentTab.equals("T")) {
                            fragment.dubMovies.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.dubAdapter.notifyDataSetChanged();
                        } else if (fragment.currentTab.equals("F")) {
                            fragment.subMovies.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.subAdapter.notifyDataSetChanged();
                        } else if (fragment.currentTab.equals("B")) {
                            fragment.noSubMovies.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.noSubAdapter.notifyDataSetChanged();
                        } else {
                            fragment.allMovies.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.allAdapter.notifyDataSetChanged();
                            // Set once per added row, so searchQuery takes the total_page string
                            // only when at least one row in the all tab parsed.
                            fragment.searchQuery = token;
                        }
                    }
                } else {
                    endFlagArr[0] = true;
                }

                // Runs only when state_all is T; for example, an empty page 4 on tab B sets
                // noSubFinished true and noSubPage to 4.
                if (fragment.currentTab.equals("T")) {
                    fragment.dubFinished = endFlagArr[0];
                    fragment.dubPage = page;
                } else if (fragment.currentTab.equals("F")) {
                    fragment.subFinished = endFlagArr[0];
                    fragment.subPage = page;
                } else if (fragment.currentTab.equals("B")) {
                    fragment.noSubFinished = endFlagArr[0];
                    fragment.noSubPage = page;
                } else {
                    fragment.allFinished = endFlagArr[0];
                    fragment.allPage = page;
                }

            } else {
                String mesaj = jsonBody.getString("msg");
                // The message is shown against allRecycler whatever tab is current.
                AppUtils.showNonEmptyMessage(ctx, fragment.allRecycler, mesaj);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every outcome clears the tab's refresh spinner and its adapter's loading state.
        if (fragment.currentTab.equals("T")) {
            // Each tab clears its own swipe layout, so the spinner of the current tab stops even
            // after a parse failure.
            fragment.dubSwipe.setRefreshing(false);
            fragment.dubAdapter.loading = false;
        } else if (fragment.currentTab.equals("F")) {
            fragment.subSwipe.setRefreshing(false);
            fragment.subAdapter.loading = false;
        } else if (fragment.currentTab.equals("B")) {
            fragment.noSubSwipe.setRefreshing(false);
            fragment.noSubAdapter.loading = false;
        } else {
            fragment.allSwipe.setRefreshing(false);
            fragment.allAdapter.loading = false;
        }
    }

    // ========================================================================
    //                  SERIES FRAGMENT (diğer kind değerleri)
    // ========================================================================
    private void seriesOnResponse(String response) {
        boolean[] endFlagArr = (boolean[]) this.flags;
        int page = this.count;
        // The series role casts target to SeriesFragment and uses filterType as the list selector.
        SeriesFragment fragment = (SeriesFragment) this.target;
        Context ctx = (Context) this.lock;

        Log.d("dsiofudsoiufsdf", "response : " + response);

        try {
            fragment.loadingMoreLayout.setVisibility(View.GONE);

            // The stored entry is removed before the reply is read. Filter codes "T", "F" and "B"
            // pick their own list. Any other value falls to the "all" list.
            try {
                if (fragment.filterType.equals("T")) {
                    // The retry counts act as list indices, as in the other handlers: zero removes
                    // nothing and a bad index is caught below.
                    int idx = fragment.dubRetryCount;
                    if (idx != 0) {
                        fragment.dubItems.remove(idx);
                        fragment.dubAdapter.notifyItemRemoved(fragment.dubRetryCount);
                    }
                } else if (fragment.filterType.equals("F")) {
                    int idx = fragment.filterRetryCount;
                    if (idx != 0) {
                        fragment.filterItems.remove(idx);
                        fragment.filterAdapter.notifyItemRemoved(fragment.filterRetryCount);
                    }
                } else if (fragment.filterType.equals("B")) {
                    int idx = fragment.blockRetryCount;
                    if (idx != 0) {
                        fragment.blockItems.remove(idx);
                        fragment.blockAdapter.notifyItemRemoved(fragment.blockRetryCount);
                    }
                } else {
                    int idx = fragment.allRetryCount;
                    if (idx != 0) {
                        fragment.allItems.remove(idx);
                        fragment.allAdapter.notifyItemRemoved(fragment.allRetryCount);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Same re-decoding as the other two handlers before the JSON is parsed.
            String decode = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject jsonBody = new JSONObject(decode);

            String stateAll = jsonBody.getString("state_all");

            if (stateAll.equals("T")) {
                String all = jsonBody.getString("all");

                // Only the first page copies country into sortOrder and genre into genreTitle.
                if (page == 1) {
                    fragment.sortOrder = jsonBody.getString("country");
                    fragment.genreTitle = jsonBody.getString("genre");
                }

                String token2 = jsonBody.getString("total_page");
                // The test key is required as well; if it is absent, getString throws and the
                // outer catch skips adding rows and storing the page, though the spinner still
                // clears.
                String token3 = jsonBody.getString("test");
                Log.d("dfsdjklkfjsd", "test : " + token3);

                JsonUtils.handleResponse(jsonBody);

                JSONArray arr = new JSONArray(all);
                int len = arr.length();

                if (len > 0) {
                    // Cleared as soon as the page holds any rows, before any row is parsed.
                    endFlagArr[0] = false;

                    String videosId = "";
                    String title = "";
                    String thumbnailUrl = "";
                    String appDescription = "";
                    String pageToken = "";

                    for (int i = 0; i < len; i++) {
                        try {
                            JSONObject obj = arr.getJSONObject(i);
                            videosId = obj.getString("videos_id");
                            title = obj.getString("title");
                            thumbnailUrl = obj.getString("thumbnail_url");
                            appDescription = obj.getString("year");
                            pageToken = obj.getString("imdb");
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Skipping a bad row keeps the remaining rows of the page.
                            continue;
                        }

                        if (fragment.filterType.equals("T")) {
                            fragment.dubItems.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.dubAdapter.notifyDataSetChanged();
                        } else if (fragment.filterType.equals("F")) {
                            fragment.filterItems.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.filterAdapter.notifyDataSetChanged();
                        } else if (fragment.filterType.equals("B")) {
                            fragment.blockItems.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.blockAdapter.notifyDataSetChanged();
                        } else {
                            fragment.allItems.add(new VideoItem(videosId, title, "", "", thumbnailUrl, "movie", appDescription, pageToken));
                            fragment.allAdapter.notifyDataSetChanged();
                            // Only the all list copies total_page into searchQuery, once per added
                            // row.
                            fragment.searchQuery = token2;
                        }
                    }
                } else {
                    endFlagArr[0] = true;
                }

                // The end flag goes into dubRefreshing, filterRefreshing, blockRefreshing or
                // loadingFlag by filter code; for example, an empty page 3 with code F sets
                // filterRefreshing true and filterPage to 3.
                if (fragment.filterType.equals("T")) {
                    fragment.dubRefreshing = endFlagArr[0];
                    fragment.dubPage = page;
                } else if (fragment.filterType.equals("F")) {
                    fragment.filterRefreshing = endFlagArr[0];
                    fragment.filterPage = page;
                } else if (fragment.filterType.equals("B")) {
                    fragment.blockRefreshing = endFlagArr[0];
                    fragment.blockPage = page;
                } else {
                    fragment.loadingFlag = endFlagArr[0];
                    fragment.allPage = page;
                }

            } else {
                String mesaj = jsonBody.getString("msg");
                // Unlike the other handlers, the message is shown against loadingMoreLayout.
                AppUtils.showNonEmptyMessage(ctx, fragment.loadingMoreLayout, mesaj);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every outcome clears the list's refresh spinner and its adapter's loading state.
        if (fragment.filterType.equals("T")) {
            fragment.dubRefreshLayout.setRefreshing(false);
            fragment.dubAdapter.loading = false;
        } else if (fragment.filterType.equals("F")) {
            // Codes F and B clear subRefreshLayout and noSubRefreshLayout, while their adapters
            // are filterAdapter and blockAdapter.
            fragment.subRefreshLayout.setRefreshing(false);
            fragment.filterAdapter.loading = false;
        } else if (fragment.filterType.equals("B")) {
            fragment.noSubRefreshLayout.setRefreshing(false);
            fragment.blockAdapter.loading = false;
        } else {
            fragment.allRefreshLayout.setRefreshing(false);
            fragment.allAdapter.loading = false;
        }
    }

    // ========================================================================
    //                               DISPATCH
    // ========================================================================
    @Override
    public void onResponse(String response) {
        // kind is fixed at construction, so one instance always routes to the same handler; kind 1
        // and any unlisted value reach the series handler.
        switch (this.kind) {
            case 2:
                activityResponse(response);
                break;
            case 3:
                cinemaOnResponse(response);
                break;
            default:
                seriesOnResponse(response);
                break;
        }
    }

}
