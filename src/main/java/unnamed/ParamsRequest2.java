/*
 * Builds the form body of a Volley POST (method 1) in one of two layouts chosen by constructor.
 * Type 0 sends a list id and an item id. Type 1 sends every filter value from an activity_filters
 * screen plus a search text. Both layouts also carry the shared user, token and device fields from
 * AppConfig. formFields builds a new map on each call, so AppConfig and the screen's fields are
 * read when the form is built, not at construction.
 */
package unnamed;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_filters;

import java.util.HashMap;

public final  class ParamsRequest2 extends FormRequest {

    public final int type;

    public final Object payload;

    public final String id;


    /**
     * Type 0: str2 is sent as list_id and str3 as id.
     */
    public ParamsRequest2(String str, Response.Listener<String> responseHandler, Response.ErrorListener errorHandler, String str2, String str3) {
        super(1, str, responseHandler, errorHandler);
        this.type = 0;
        this.id = str2;
        this.payload = str3;
    }

    /**
     * Type 1: the screen is kept as payload and read in formFields, and str2 is sent as
     * search_text.
     */
    public ParamsRequest2(activity_filters filters, String str, FilterLoader wdVar, FilterLoader keVar, String str2) {
        super(1, str, wdVar, keVar);
        this.type = 1;
        this.payload = filters;
        this.id = str2;
    }

    @Override
    public final HashMap formFields() {
        HashMap hashMap;
        // Only 0 and 1 are ever set, so the default branch serves type 1.
        switch (type) {
            case 0:
                hashMap = new HashMap();
                hashMap.put("user_name", AppConfig.userName);
                hashMap.put("token", AppConfig.token);
                hashMap.put("body", AppConfig.body);
                hashMap.put("list_id", id);
                // For type 0 the payload is the String from the first constructor, so this cast
                // holds.
                hashMap.put("id", (String) payload);
                hashMap.put("an", AppConfig.an);
                hashMap.put("u_s", AppConfig.us);
                hashMap.put("s_n", AppConfig.sn);
                return hashMap;
            default:
                hashMap = new HashMap();
                hashMap.put("user_name", AppConfig.userName);
                hashMap.put("token", AppConfig.token);
                hashMap.put("body", AppConfig.body);
                // For type 1 the payload is the screen given to the second constructor, and its
                // filter fields are read at this moment.
                activity_filters activity4 = (activity_filters) payload;
                hashMap.put("type", activity4.typeValue);
                hashMap.put("dub", activity4.dubValue);
                hashMap.put("genre", activity4.genreValue);
                hashMap.put("country", activity4.countryValue);
                hashMap.put("imdb", activity4.imdbValue);
                hashMap.put("sort_by", activity4.sortValue);
                hashMap.put("year_from", activity4.yearValue);
                hashMap.put("year_to", activity4.yearToValue);
                hashMap.put("an", AppConfig.an);
                hashMap.put("langueg", AppConfig.language);
                hashMap.put("u_s", AppConfig.us);
                hashMap.put("s_n", AppConfig.sn);
                hashMap.put("StateSerie", activity4.stateValue);
                hashMap.put("search_text", id);
                hashMap.put("apname", "SampleApp");
                hashMap.put("StateCheckSearchDagig", activity4.dagigValue);
                return hashMap;
        }
    }
}
