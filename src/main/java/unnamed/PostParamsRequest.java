/*
 * Form-encoded request whose fields come from static AppConfig values plus the single value
 * string, with kind choosing the set.
 */
package unnamed;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_playlist_show;

import java.util.HashMap;

/**
 * kind picks which parameter set getParams builds; the request itself is always a POST.
 */
public final class PostParamsRequest extends FormRequest {

    /**
     * Values 0 to 5 each pick a set of fields; anything else takes the default set.
     */
    public final int kind;
    /**
     * Meaning depends on kind: video_id for 0, list_id for 1 and 5, encode for 2, langueg for 3,
     * act for 4 and title otherwise.
     */
    public final String value;

    public PostParamsRequest(String murl, Response.Listener<String> mresponseListener, Response.ErrorListener merrorListener,String value,int kind) {


        super(1, murl, mresponseListener, merrorListener);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final HashMap getParams() {
        // Each call builds a fresh map from AppConfig as it is at that moment, so values changed
        // after construction still go out.
        switch (kind) {
            case 0:
                // Sends value as video_id along with the user's display name and an empty
                // comment_des.
                HashMap paramDownloadVideoToken = new HashMap();
                paramDownloadVideoToken.put("user_name", AppConfig.userName);
                paramDownloadVideoToken.put("token", AppConfig.token);
                paramDownloadVideoToken.put("body", AppConfig.body);
                paramDownloadVideoToken.put("video_id", value);
                paramDownloadVideoToken.put("name_user", AppConfig.displayName);
                paramDownloadVideoToken.put("comment_des", "");
                paramDownloadVideoToken.put("an", AppConfig.an);
                paramDownloadVideoToken.put("u_s", AppConfig.us);
                paramDownloadVideoToken.put("s_n", AppConfig.sn);
                paramDownloadVideoToken.put("apname", "Vidora");

                return paramDownloadVideoToken;
            // Cases 1 and 5 both send value as list_id; only case 1 adds the id of the title shown.
            case 1:
                HashMap paramGetListWatch = new HashMap();
                paramGetListWatch.put("user_name", AppConfig.userName);
                paramGetListWatch.put("token", AppConfig.token);
                paramGetListWatch.put("body", AppConfig.body);
                paramGetListWatch.put("id", AppConfig.currentVideoId);
                paramGetListWatch.put("list_id", value);
                paramGetListWatch.put("an", AppConfig.an);
                paramGetListWatch.put("u_s", AppConfig.us);
                paramGetListWatch.put("s_n", AppConfig.sn);
                return paramGetListWatch;
            case 2:
                // Sends only user_name and value as encode, without token or body.
                HashMap paramEncodedVideo = new HashMap();
                paramEncodedVideo.put("user_name", AppConfig.userName);
                paramEncodedVideo.put("encode", value);
                return paramEncodedVideo;
            case 3:
                // Sends value as langueg; unlike most sets it omits an, u_s and s_n.
                HashMap paramSeriesLangueg = new HashMap();
                paramSeriesLangueg.put("user_name", AppConfig.userName);
                paramSeriesLangueg.put("token", AppConfig.token);
                paramSeriesLangueg.put("body", AppConfig.body);
                paramSeriesLangueg.put("langueg", value);
                paramSeriesLangueg.put("apname", "Vidora");

                return paramSeriesLangueg;
            case 4:
                // Both id and list_id take activity_playlist_show.listId, while value goes out as
                // act.
                HashMap paramsetList = new HashMap();
                paramsetList.put("user_name", AppConfig.userName);
                paramsetList.put("id", activity_playlist_show.listId);
                paramsetList.put("body", AppConfig.body);
                paramsetList.put("token", AppConfig.token);
                paramsetList.put("act", value);
                paramsetList.put("list_id", activity_playlist_show.listId);
                return paramsetList;
            case 5:
                HashMap paramCheckMyList = new HashMap();
                paramCheckMyList.put("user_name", AppConfig.userName);
                paramCheckMyList.put("token", AppConfig.token);
                paramCheckMyList.put("body", AppConfig.body);
                paramCheckMyList.put("list_id", value);
                paramCheckMyList.put("an", AppConfig.an);
                paramCheckMyList.put("u_s", AppConfig.us);
                paramCheckMyList.put("s_n", AppConfig.sn);
                return paramCheckMyList;
            // Any kind outside 0 to 5 ends here and sends value as title.
            default:
                HashMap paramInsertToList = new HashMap();
                paramInsertToList.put("user_name", AppConfig.userName);
                // Here id is AppConfig.userId, not the current video or list.
                paramInsertToList.put("id", AppConfig.userId);
                paramInsertToList.put("token", AppConfig.token);
                paramInsertToList.put("body", AppConfig.body);
                paramInsertToList.put("title", value);
                paramInsertToList.put("an", AppConfig.an);
                paramInsertToList.put("u_s", AppConfig.us);
                paramInsertToList.put("s_n", AppConfig.sn);
                return paramInsertToList;
        }
    }
}
