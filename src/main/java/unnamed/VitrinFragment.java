/*
 * Builds the home showcase screen. createView inflates the layout, finds its views and gives each
 * row of posters or cards a horizontal RecyclerView with an adapter over an empty list held in a
 * field. It also attaches click listeners that receive this fragment and an integer code. It then
 * calls loadVitrinData, which, unless a VPN is active, queues a Volley request to the "vitrin"
 * endpoint and hands this fragment to HomeResponseHandler for both the reply and the error.
 * showGenrePopup fills a popup list from the JSON text in genreItm_txt, and updateMessageViews
 * shows or hides the message box and its button from AppConfig.
 */
package unnamed;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class VitrinFragment extends BaseFragment {

    /**
     * Each list is created in createView and handed to its row's adapter before any data arrives,
     * so every row starts empty.
     */
    public ArrayList genreItems, countryItems, castItems, mazaminItems, dialogGenreItems;
    public ArrayList updatedSerieItems;
    public ArrayList newMovieItems;
    public ArrayList newSerieItems;
    public LinkPosterAdapter collectionAdapter;
    public RecyclerView recyUpdatedSerie;
    public RecyclerView recyNewMovie;
    public RecyclerView recyNewSerie;
    public CardAdapter genreAdapter, countryAdapter, castAdapter;
    public TextView txtMoreNewMovie;
    public TextView txtMoreNewSerie;
    public LinkPosterAdapter updatedSerieAdapter, newMovieAdapter, newSerieAdapter;
    public ArrayList vigeItems;
    public LinkPosterAdapter vigeAdapter;

    public RecyclerView recyVige;
    public RelativeLayout adsLay, btnLoginF, btnTlgF, btnGenreF, btnCountryF, btnTahlilatF, btnUpdateF;
    public ImageView adsImg, img1, img2, img3;
    public TextView adsTxt;
    /**
     * showGenrePopup reads genreItm_txt as a JSON array of objects with "id" and "title" keys.
     */
    public String genreItm_txt, countryItm_txt, newsItm_txt, faVitrinJson, vitrinText;
    /** The year range of the "new films" and "new series" rows ("from" and "to"). */
    public String pendingTitle, pendingQuery;
    public LinearLayout linMsg;
    public LinearLayout linBtn;
    public ArrayList nostalgiaItems;
    public RecyclerView recyNostalgia;
    public LinkPosterAdapter nostalgiaAdapter;
    public ArrayList collectionItems;
    public RecyclerView recyCollection;
    public TextView txtMsg;
    public TextView txtLinBtn;
    public GenreListAdapter adapterMazamin, adapterPopupList;

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the container only supplies layout params and the returned view
        // is attached by the caller.
        View v = inflater.inflate(R.layout.fr_vitrin, container, false);

        RelativeLayout toolBar = v.findViewById(R.id.RelIcMenu_ToolBar_Frg3);

        img1 = v.findViewById(R.id.Img1_cnt);
        img2 = v.findViewById(R.id.Img2_cnt);
        img3 = v.findViewById(R.id.Img3_cnt);
        adsImg = v.findViewById(R.id.Img_AdsFrg3);
        adsTxt = v.findViewById(R.id.Txt_AdsFrg3);

        adsLay = v.findViewById(R.id.RelMain_AdsFrg3);

        TextView btnMoreCast = v.findViewById(R.id.RelBtnMoreCasts_Frg3);
        btnGenreF = v.findViewById(R.id.RelFilter_Frg3);
        btnUpdateF = v.findViewById(R.id.RelSupport_Frg3);
        btnCountryF = v.findViewById(R.id.RelSearch_Frg3);
        btnTahlilatF = v.findViewById(R.id.RelSearchCast_Frg3);
        btnLoginF = v.findViewById(R.id.RelGetFreeAcc_Frg3);
        btnTlgF = v.findViewById(R.id.RelTlgChannel_Frg3);

        // These are reset on every createView, so a recreated view starts with no genre, country
        // or news text until new data sets them.
        genreItm_txt = "";
        countryItm_txt = "";
        newsItm_txt = "";

        toolBar.setOnClickListener(new ActionClickListener4(10));

        AppUtils.setFocusTint(getContext(),toolBar,0);


        genreItems = new ArrayList();
        countryItems = new ArrayList();
        castItems = new ArrayList();
        mazaminItems = new ArrayList();
        dialogGenreItems = new ArrayList();

        RelativeLayout btnSearch = v.findViewById(R.id.RelSearch_Fr3);
        RelativeLayout btnSearchPro = v.findViewById(R.id.RelSearchPro_Fr3);
        RelativeLayout btnLastView = v.findViewById(R.id.RelLastView_Fr3);

        linMsg = v.findViewById(R.id.LinMsg_Frg3);
        linBtn = v.findViewById(R.id.LinBtn_Frg3);
        txtMsg = v.findViewById(R.id.TxtMsg_Frg3);
        txtLinBtn = v.findViewById(R.id.TxtLinBtn_Frg3);

        RecyclerView lstGenre = v.findViewById(R.id.RecyclerGenre_Frg3);
        RecyclerView lstCountry = v.findViewById(R.id.RecyclerCountry_Frg3);
        RecyclerView lstCast = v.findViewById(R.id.RecyclerCast_Frg3);
        RecyclerView recycler = v.findViewById(R.id.Recycler_Mazamin_Frg3);

        recyUpdatedSerie = v.findViewById(R.id.Recycler_UpdatedSerie_Frg3);
        recyNewMovie = v.findViewById(R.id.Recycler_NewMovie_Frg3);
        recyNewSerie = v.findViewById(R.id.Recycler_NewSerie_Frg3);
        recyNostalgia = v.findViewById(R.id.Recycler_Nostalgy_Frg3);
        recyVige = v.findViewById(R.id.Recycler_Vige_Frg3);
        recyCollection = v.findViewById(R.id.Recycler_Collection_Frg3);

        TextView btnMoreNewMovie = v.findViewById(R.id.RelBtnMoreNewMovie_Frg3);
        TextView btnMoreNewSerie = v.findViewById(R.id.RelBtnMoreNewSerie_Frg3);
        TextView btnMoreNostalgy = v.findViewById(R.id.RelBtnMoreNostalgy_Frg3);
        TextView btnMoreCollection = v.findViewById(R.id.RelBtnMoreCollection_Frg3);
        TextView btnMoreUpdatedSe = v.findViewById(R.id.RelBtnMoreUpdatedSerie_Frg3);
        TextView btnMoreMazamin = v.findViewById(R.id.RelBtnMoreMazamin_Frg3);
        TextView btnMoreVige = v.findViewById(R.id.RelBtnMoreVige_Frg3);

        txtMoreNewMovie = v.findViewById(R.id.TxtBtnMoreNewMovie_Frg3);
        txtMoreNewSerie = v.findViewById(R.id.TxtBtnMoreNewSerie_Frg3);


        ImageView imgBannerTopCast = v.findViewById(R.id.ImgBannerTopCast_cnt);
        // A null banner is normalised to "" and written back to AppConfig, so later readers see the
        // same empty value.
        String faBannerTopCast = AppConfig.urlBannerTopCast;
        if(faBannerTopCast == null) {
            AppConfig.urlBannerTopCast = "";
            faBannerTopCast = "";
        }

        // With no banner configured, nothing here touches the image view, so it keeps the
        // visibility and image set in the layout.
        if(!faBannerTopCast.equals("")) {
            String bannerData = AppConfig.urlBannerTopCast;
            if (bannerData != null && !bannerData.trim().isEmpty()) {
                // فقط یک بار با split با حداکثر دو قسمت
                String[] parts = bannerData.split(Pattern.quote("*"), 2);
                // The split limit of 2 cuts only at the first "*", so "pic*abc*def" gives imgUrl
                // "pic" and link "abc*def". With no "*" at all, the link is "" and the banner is
                // hidden below.
                String imgUrl = parts[0].trim();
                String link = parts.length > 1 ? parts[1].trim() : "";

                // اگر طول لینک کمتر از 25 باشد → مخفی
                if (link.length() < 25) {
                    // For example, the link "abc*def" has 7 characters and hides the banner; a
                    // link of 25 or more characters shows it.
                    imgBannerTopCast.setVisibility(View.GONE);
                } else {
                    // لود تصویر
                    RequestCreator req = Picasso.get().load(imgUrl);
                    // fit() scales the image to the view's measured size, so Picasso waits until
                    // the view is laid out before loading.
                    req.fit();
                    req.transform(new ImageTransformation(1));
                    req.into(imgBannerTopCast);
                    imgBannerTopCast.setVisibility(View.VISIBLE);

                    // The listener receives the whole link text after the first "*".
                    imgBannerTopCast.setOnClickListener(new LinkClickListener(this, link, 2));
                }
            }
        }

        // Each MenuClickListener gets this fragment and a distinct code. Codes 0 to 16 are each
        // used once in this class, with 9 used by updateMessageViews.
        btnSearch.setOnClickListener(new MenuClickListener(this, 10));
        AppUtils.setFocusTint(getContext(),btnSearch,0);

        btnSearchPro.setOnClickListener(new MenuClickListener(this, 11));
        AppUtils.setFocusTint(getContext(),btnSearchPro,0);

        btnLastView.setOnClickListener(new MenuClickListener(this, 12));
        AppUtils.setFocusTint(getContext(),btnLastView,0);

        btnMoreNewMovie.setOnClickListener(new MenuClickListener(this, 13));
        AppUtils.setFocusTint(getContext(),btnMoreNewMovie,getResources().getColor(R.color.BgAct));

        btnMoreNewSerie.setOnClickListener(new MenuClickListener(this, 14));
        AppUtils.setFocusTint(getContext(),btnMoreNewSerie,getResources().getColor(R.color.BgAct));

        btnMoreUpdatedSe.setOnClickListener(new MenuClickListener(this, 15));
        AppUtils.setFocusTint(getContext(),btnMoreUpdatedSe,getResources().getColor(R.color.BgAct));

        btnMoreNostalgy.setOnClickListener(new MenuClickListener(this, 16));
        AppUtils.setFocusTint(getContext(),btnMoreNostalgy,getResources().getColor(R.color.BgAct));

        btnMoreVige.setOnClickListener(new MenuClickListener(this, 0));
        AppUtils.setFocusTint(getContext(),btnMoreVige,getResources().getColor(R.color.BgAct));

        btnMoreCollection.setOnClickListener(new MenuClickListener(this, 1));
        AppUtils.setFocusTint(getContext(),btnMoreCollection,getResources().getColor(R.color.BgAct));

        btnMoreMazamin.setOnClickListener(new MenuClickListener(this, 2));
        AppUtils.setFocusTint(getContext(),btnMoreMazamin,getResources().getColor(R.color.BgAct));



        // reverseLayout is true, so in a horizontal list the first item sits at the right edge and
        // scrolling runs leftward; every row below is set up the same way.
        lstGenre.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, true));
        genreAdapter = new CardAdapter(genreItems, getContext(), lstGenre, 3);
        lstGenre.setAdapter(genreAdapter);

        lstCountry.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, true));
        countryAdapter = new CardAdapter(countryItems, getContext(), lstCountry, 3);
        lstCountry.setAdapter(countryAdapter);

        lstCast.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, true));
        castAdapter = new CardAdapter(castItems, getContext(), lstCast, 0);
        lstCast.setAdapter(castAdapter);

        recycler.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, true));
        // The adapter's state is set field by field after construction. items is the mazaminItems
        // object itself, so adding to mazaminItems feeds this row.
        adapterMazamin = new GenreListAdapter(1);
        adapterMazamin.selected = false;
        adapterMazamin.lastPosition = 4;
        adapterMazamin.items = mazaminItems;
        adapterMazamin.context = getContext();
        // The layout manager is read back from the RecyclerView so the scroll listener watches the
        // exact instance set above, together with the same adapter.
        LinearLayoutManager layoutManager12 = (LinearLayoutManager) recycler.getLayoutManager();
        recycler.addOnScrollListener(new PagingScrollListener(adapterMazamin, layoutManager12, 11));
        recycler.setAdapter(adapterMazamin);

        btnMoreCast.setOnClickListener(new MenuClickListener(this, 3));
        AppUtils.setFocusTint(getContext(),btnMoreCast,getResources().getColor(R.color.BgAct));

        updatedSerieItems = new ArrayList();
        recyUpdatedSerie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        updatedSerieAdapter = new LinkPosterAdapter(1,getContext(),updatedSerieItems);
        recyUpdatedSerie.setAdapter(updatedSerieAdapter);

        newMovieItems = new ArrayList();
        recyNewMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        newMovieAdapter = new LinkPosterAdapter(1,getContext(),newMovieItems);
        recyNewMovie.setAdapter(newMovieAdapter);

        newSerieItems = new ArrayList();
        recyNewSerie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        newSerieAdapter = new LinkPosterAdapter(1,getContext(),newSerieItems);
        recyNewSerie.setAdapter(newSerieAdapter);

        nostalgiaItems = new ArrayList();
        recyNostalgia.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        nostalgiaAdapter = new LinkPosterAdapter(1,getContext(),nostalgiaItems);
        recyNostalgia.setAdapter(nostalgiaAdapter);

        vigeItems = new ArrayList();
        recyVige.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        vigeAdapter = new LinkPosterAdapter(1,getContext(),vigeItems);
        recyVige.setAdapter(vigeAdapter);

        collectionItems = new ArrayList();
        recyCollection.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        // Unlike the other poster rows, this adapter is built empty and then given its items and
        // context; items is the collectionItems field itself.
        collectionAdapter = new LinkPosterAdapter();
        collectionAdapter.items = collectionItems;
        collectionAdapter.context = getContext();
        recyCollection.setAdapter(collectionAdapter);

        btnGenreF.setOnClickListener(new MenuClickListener(this, 4));
        AppUtils.setFocusBackground(getContext(),btnGenreF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));

        btnCountryF.setOnClickListener(new MenuClickListener(this, 5));
        AppUtils.setFocusBackground(getContext(),btnCountryF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));

        btnTahlilatF.setOnClickListener(new MenuClickListener(this, 6));
        AppUtils.setFocusBackground(getContext(),btnTahlilatF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));

        btnLoginF.setOnClickListener(new MenuClickListener(this, 7));
        AppUtils.setFocusBackground(getContext(),btnLoginF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));

        btnTlgF.setOnClickListener(new MenuClickListener(this, 8));
        AppUtils.setFocusBackground(getContext(),btnTlgF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));

        // The support button's listener also receives the cast list view.
        btnUpdateF.setOnClickListener(new SupportClickListener(this, lstCast, 29));
        AppUtils.setFocusBackground(getContext(),btnUpdateF,getContext().getResources().getDrawable(R.drawable.radius_btn_vitrin));


        // This call comes last so every view, list and adapter exists before the request is
        // queued, since the request's handlers receive this fragment.
        loadVitrinData(getContext());

        return v;
    }

    public final void loadVitrinData(Context context){
        // While a VPN is active nothing is requested, so every row stays empty and this method
        // shows no error.
        if(!AppUtils.isVpnActive()) {
            try {
                Log.d("sdofispdofidsf", "an : " + AppConfig.an);
                Log.d("sdofispdofidsf", "u_s : " + AppConfig.us);
                Log.d("sdofispdofidsf", "--------------------");
                // The endpoint is activity_main.videoUrl with "vitrin" appended directly, with no
                // separator added.
                String faAddres = activity_main.videoUrl + "vitrin";
                Log.d("sdofispdofidsf", "uf2 : " + faAddres);
                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                // Method 1 is Volley's POST. Two HomeResponseHandler instances, each given this
                // fragment and the context, serve as the success and the error listener; 18 is
                // passed on to SessionParamsRequest.
                SessionParamsRequest stringRequest = new SessionParamsRequest(1, faAddres, new HomeResponseHandler(this,context), new HomeResponseHandler(this,context), 18);

                StringRequest stringRequest2 = stringRequest;

                // Caching is off, so every load goes to the network instead of returning a stored
                // reply.
                stringRequest2.setShouldCache(false);
                stringRequest2.setRetryPolicy(new TimeoutRetryPolicy(35000));

                queue.add(stringRequest2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showGenrePopup() {

        // A null genreItm_txt becomes "", so the parse below never receives null.
        if (genreItm_txt == null) {
            genreItm_txt = "";
        }

        if (genreItm_txt != "") {
            // Clearing the list first stops a second opening of the popup from duplicating entries
            // from the previous one.
            dialogGenreItems.clear();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_show_genrelist, null);

            final PopupWindow popupRargPop = PopupUtils.createPopupWindow(popupView, -1, -1, true);
            final Button btnOk = (Button) popupView.findViewById(R.id.PopupPlayList_BtnOk);
            TextView txtTitle = (TextView) popupView.findViewById(R.id.PopupPlayList_TxtGenre);
            RecyclerView lstDouGenre = (RecyclerView) popupView.findViewById(R.id.PopupPlayList_Recycler);

            txtTitle.setText("مضامین");
            lstDouGenre.removeAllViews();

            // The grid has 2 columns. GridLayoutManager extends LinearLayoutManager, which is why
            // the cast for the scroll listener below succeeds.
            lstDouGenre.setLayoutManager(new GridLayoutManager(getContext(), 2));
            adapterPopupList = new GenreListAdapter(0);
            adapterPopupList.selected = false;
            adapterPopupList.lastPosition = 4;
            adapterPopupList.items = dialogGenreItems;
            adapterPopupList.context = getContext();
            LinearLayoutManager layoutManager11 = (LinearLayoutManager) lstDouGenre.getLayoutManager();
            lstDouGenre.addOnScrollListener(new PagingScrollListener(adapterPopupList, layoutManager11, 10));
            lstDouGenre.setAdapter(adapterPopupList);
            // Refreshing once before parsing shows the grid empty; the adapter is then refreshed
            // again after each added item.
            adapterPopupList.refresh();
            try {

                // Text that is not a JSON array throws here; the outer catch prints the error and
                // the popup still opens with an empty list.
                JSONArray array = new JSONArray(genreItm_txt);
                int arrayLength = array.length();

                for (int i = 0; i < arrayLength; i++) {
                    // getJSONObject throws for a non-object element outside the inner try, so the
                    // loop ends in the outer catch and keeps only the items added so far.
                    final JSONObject subItem = array.getJSONObject(i);
                    try {
                        // an entry without an id is skipped
                        subItem.getString("id");
                        // A missing title is caught by the inner catch and skips only that entry.
                        String itmTitle = subItem.getString("title");
                        dialogGenreItems.add(new GenreItem(itmTitle));
                        adapterPopupList.refresh();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The OK button's listener is given this popup window.
            btnOk.setOnClickListener(new DismissClickListener(popupRargPop, 26));
            // The popup is centred on screen; btnGenreF only supplies the window to show it in.
            popupRargPop.showAtLocation(btnGenreF, Gravity.CENTER, 0, 0);

        }
    }

/**
 * Syncs the message box and button with AppConfig. tdst must not be null, because equals is
 * called on it directly.
 */
public final void updateMessageViews() {
    if (!AppConfig.tdst.equals("")) {
        // پیام داریم
        linMsg.setVisibility(View.VISIBLE);
        // The message is rendered as HTML, and LinkMovementMethod makes its links tappable. A
        // rendering error is printed and leaves the box visible.
        try {
            txtMsg.setText(Html.fromHtml(AppConfig.tdst));
            txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    } else {
        linMsg.setVisibility(View.GONE);
    }
    // titleTdst must also be non-null. The button appears only for titles longer than 5
    // characters, so "Help" (4) hides it and "Support" (7) shows it with click code 9.
    if (AppConfig.titleTdst.length() > 5) {
        linBtn.setVisibility(View.VISIBLE);
        txtLinBtn.setText(AppConfig.titleTdst);
        linBtn.setOnClickListener(new MenuClickListener(this,9));
        linBtn.setOnFocusChangeListener(new FocusFrameListener(6));
    } else {
        linBtn.setVisibility(View.GONE);
    }
}

}
