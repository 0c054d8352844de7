/*
 * Dialog fragment listing the user's playlists in a one-column RecyclerView, loaded page by page.
 * onCreateView resets paging state, builds items and its adapter, then calls loadNextPage;
 * addLists parses each JSON reply, appends rows and notes whether the last page came. page,
 * rm_poss, isLastPage, items and adapter are shared by these methods. A delayed closeListPoll is
 * posted on the main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

public class PlaylistSheetFragment extends BaseDialogFragment {
    /**
     * Static, so shared by all instances; reset in onCreateView.
     */
    public static boolean closeListShown;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActionRunnable closeListPoll = new ActionRunnable(27, this);
    public RecyclerView Recycler;
    public String Search_text;
    public String user_play_list_mode;
    public ArrayList items;
    public MovieAdapter adapter;
    /**
     * page is the last page requested; rm_poss is a row index to remove, with 0 meaning none.
     */
    public int page = 0, rm_poss = 0;
    public boolean isLastPage = false;

    @Override
    public void onStart() {
        super.onStart();
        getActivity().getWindow().setSoftInputMode(16);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("sdfoipsdoifop", "Stop");
        // Drops the pending closeListPoll callback and any other queued posts so they can't run after the
        // fragment stops.
        handler.removeCallbacksAndMessages(null);
    }

    public void loadNextPage(Context context) {
        // Past the last page nothing is sent; only the row at rm_poss, if set, is removed.
        if (!isLastPage) {
            try {

                // Incremented first, so the first call after onCreateView asks for pageno=1.
                page++;
                String action = "show_playlist_user&pageno=" + page;

                VolleyHelper.getRequestQueue(context).add(new ParamsRequest(this,
                        activity_main.Show_User_PlayList_URL + action,
                        new ErrorListener(this, context,
                                27, false),
                        new ListPageListener(11), 15));


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (rm_poss != 0) {
                items.remove(rm_poss);
                adapter.notifyItemRemoved(rm_poss);
            }
        }

    }

    /** A page of the user's lists (the reply to loadNextPage); the loading row goes first. */
    public void addLists(String response) {
        try {
            // Turns the text back into ISO-8859-1 bytes and decodes them as UTF-8, recovering
            // UTF-8 text that was read as Latin-1.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // Any state other than "T" shows msg and returns with items, isLastPage and loading
            // unchanged.
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(getContext(), Recycler, json.getString("msg"));
                return;
            }
            // rm_poss is reset so the row is removed only once.
            if (rm_poss != 0) {
                items.remove(rm_poss);
                adapter.notifyItemRemoved(rm_poss);
                rm_poss = 0;
            }
            // The all field is a JSON array encoded as a string, so it is parsed again.
            JSONArray rows = new JSONArray(json.getString("all"));
            for (int i = 0; i < rows.length(); i++) {
                items.add(ListResponseListener.readList(rows.getJSONObject(i)));
            }
            adapter.notifyDataSetChanged();
            // Once is_end is "T", later loadNextPage calls send nothing.
            isLastPage = json.getString("is_end").equals("T");
            adapter.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The sheet closes once the title has been added to a list. */
    public void onListClosed() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.sheet_list_playlist, viewGroup, false);

        Search_text = "";
        RelativeLayout Rel_Sort = view.findViewById(R.id.RelNew_SLP);
        ImageView IcClose = view.findViewById(R.id.IcClose_SLP);
        ImageView IcSort = view.findViewById(R.id.IcSort_SS);
        Recycler = view.findViewById(R.id.Recycler_SLP);
        closeListShown = false;


        // With themeMode "0" both icons use the _b drawables; otherwise the layout's images stay.
        if (AppConfig.themeMode.equals("0")) {
            IcClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_clear_b));
            IcSort.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_playlist_b));
        }
        AppUtils.setFocusTint(getContext(), IcClose, 0);
        Rel_Sort.setOnFocusChangeListener(new FocusBackgroundListener(Rel_Sort, getContext(), getResources().getDrawable(R.drawable.radius_add_playlist), 1));

        user_play_list_mode = "PlayListUser";
        IcClose.setOnClickListener(new ToggleClickListener(16, this));

        Rel_Sort.setOnClickListener(new ActionClickListener2(this, Rel_Sort, 3));


        // Reset on every view creation, so a recreated view restarts at page 1 with an empty list.
        page = 0;
        rm_poss = 0;
        isLastPage = false;
        items = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);

        Recycler.setLayoutManager(layoutManager);

        // Shares the items list that addLists appends to.
        adapter = new MovieAdapter(items, getContext(), Recycler, 1);

        Recycler.setAdapter(adapter);

        loadNextPage(getContext());

        adapter.onLoadMoreListener = new PlaylistItemListener(this);


        // closeListPoll runs once after 500 ms unless onStop removes it first.
        handler.postDelayed(closeListPoll, 500);
        Log.d("sdfoipsdoifop", "CloseList_Sheet : " + closeListShown);

        return view;
    }
}
