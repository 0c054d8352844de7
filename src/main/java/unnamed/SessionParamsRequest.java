/*
 * Supplies the form parameters of a FormRequest according to an int type fixed at construction.
 * formFields() switches on type and returns a fresh HashMap on each call, filled mostly from
 * AppConfig static fields plus a few literals; type 9 also reads activity_playlist_show. Other
 * code must set those statics before the parameters are built. For example,
 * ShowMoreClickListener's checklist branch writes AppConfig.unselectedGenres and
 * unselectedCountries, which types 10 and 11 send. Nothing here checks the values, so a static
 * that was never set goes into the map as whatever it holds.
 */
package unnamed;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_playlist_show;

import java.util.HashMap;

/**
 * Request whose form parameters depend on type. formFields() builds a new map from static fields on every
 * call, so it sends the values current when it is called, not when the request was constructed.
 */
public final class SessionParamsRequest extends FormRequest {
    /**
     * Values 0 to 18 each have their own branch. Any other value, including negatives, gets the
     * fallback set after the switch.
     */
    public final int type;

    /**
     * Passes method, url and both listeners straight to FormRequest; type is stored afterwards and
     * is read only by formFields().
     */
    public SessionParamsRequest(int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener3, int type) {
        super(method, url, responseListener, errorListener3);
        // type is final, so one request always yields the same key set, though the values can
        // differ between calls.
        this.type = type;
    }

    @Override
    public final HashMap formFields() {
        // Each case ends in its own return, so no case falls into the next; the code after the
        // switch runs only for types without a case.
        switch (type) {
            case 0: {
                // Case 0 is the only set with user_id; it has four keys and leaves out body, an,
                // langueg, u_s and s_n.
                HashMap hashMap = new HashMap();
                // Both user_id and user_name take AppConfig.userName.
                hashMap.put("user_id", AppConfig.userName);
                hashMap.put("user_name", AppConfig.userName);
                hashMap.put("token", AppConfig.token);
                hashMap.put("apname", "Brademex");
                return hashMap;
            }
            // Cases 1, 3, 4, 5 and 18 build the same eight keys as the fallback at the end. Keep
            // them in step when one of them changes.
            case 1: {
                // HashMap keeps no insertion order, so the order of these puts says nothing about
                // the order in which the map is iterated.
                HashMap hashMap2 = new HashMap();
                hashMap2.put("user_name", AppConfig.userName);
                hashMap2.put("token", AppConfig.token);
                hashMap2.put("body", AppConfig.body);
                hashMap2.put("an", AppConfig.an);
                // The key is langueg as spelled here, while its value comes from
                // AppConfig.language; renaming the key changes the map's key.
                hashMap2.put("langueg", AppConfig.language);
                hashMap2.put("u_s", AppConfig.us);
                hashMap2.put("s_n", AppConfig.sn);
                hashMap2.put("apname", "Brademex");
                return hashMap2;
            }
            // Only user_name and apname are sent here, with no token.
            case 2: {
                // Case 2 reads only AppConfig.userName from AppConfig.
                HashMap hashMap3 = new HashMap();
                hashMap3.put("user_name", AppConfig.userName);
                hashMap3.put("apname", "Brademex");
                return hashMap3;
            }
            case 3: {
                HashMap hashMap4 = new HashMap();
                hashMap4.put("user_name", AppConfig.userName);
                hashMap4.put("token", AppConfig.token);
                hashMap4.put("body", AppConfig.body);
                hashMap4.put("an", AppConfig.an);
                hashMap4.put("langueg", AppConfig.language);
                hashMap4.put("u_s", AppConfig.us);
                hashMap4.put("s_n", AppConfig.sn);
                hashMap4.put("apname", "Brademex");
                return hashMap4;
            }
            case 4: {
                HashMap hashMap5 = new HashMap();
                hashMap5.put("user_name", AppConfig.userName);
                hashMap5.put("token", AppConfig.token);
                hashMap5.put("body", AppConfig.body);
                hashMap5.put("an", AppConfig.an);
                hashMap5.put("langueg", AppConfig.language);
                hashMap5.put("u_s", AppConfig.us);
                hashMap5.put("s_n", AppConfig.sn);
                hashMap5.put("apname", "Brademex");
                return hashMap5;
            }
            case 5: {
                HashMap hashMap6 = new HashMap();
                hashMap6.put("user_name", AppConfig.userName);
                hashMap6.put("token", AppConfig.token);
                hashMap6.put("body", AppConfig.body);
                hashMap6.put("an", AppConfig.an);
                hashMap6.put("langueg", AppConfig.language);
                hashMap6.put("u_s", AppConfig.us);
                hashMap6.put("s_n", AppConfig.sn);
                hashMap6.put("apname", "Brademex");
                return hashMap6;
            }
            // Cases 6 and 7 send only user_name and token, without apname.
            case 6: {
                HashMap hashMap7 = new HashMap();
                // Apart from the empty case 12, cases 6 and 7 are the only sets with neither body
                // nor apname.
                hashMap7.put("user_name", AppConfig.userName);
                hashMap7.put("token", AppConfig.token);
                return hashMap7;
            }
            case 7: {
                HashMap hashMap8 = new HashMap();
                hashMap8.put("user_name", AppConfig.userName);
                hashMap8.put("token", AppConfig.token);
                return hashMap8;
            }
            // Same as the fallback set but without langueg and apname.
            case 8: {
                // Six keys; case 9 builds on this same set.
                HashMap hashMap9 = new HashMap();
                hashMap9.put("user_name", AppConfig.userName);
                hashMap9.put("token", AppConfig.token);
                hashMap9.put("body", AppConfig.body);
                hashMap9.put("an", AppConfig.an);
                hashMap9.put("u_s", AppConfig.us);
                hashMap9.put("s_n", AppConfig.sn);
                return hashMap9;
            }
            // list_id, what_list and sort are read from static fields of activity_playlist_show,
            // so they must be set before this request's parameters are built.
            case 9: {
                // Case 9 is case 8's six keys plus list_id, what_list and sort, so it also lacks
                // langueg and apname.
                HashMap hashMap10 = new HashMap();
                hashMap10.put("user_name", AppConfig.userName);
                hashMap10.put("token", AppConfig.token);
                hashMap10.put("body", AppConfig.body);
                // These three are the only values in any case taken neither from AppConfig nor
                // from a literal.
                hashMap10.put("list_id", activity_playlist_show.listId);
                hashMap10.put("what_list", activity_playlist_show.listType);
                hashMap10.put("sort", activity_playlist_show.listTag);
                hashMap10.put("an", AppConfig.an);
                hashMap10.put("u_s", AppConfig.us);
                hashMap10.put("s_n", AppConfig.sn);
                return hashMap10;
            }
            // Cases 10 and 11 are identical. They add the unselected genre and country values to
            // the fallback set.
            case 10: {
                // Ten keys. The unselected values are comma-joined codes written by
                // ShowMoreClickListener's checklist branch, for example "a,c", or an empty string
                // when every row was checked.
                HashMap hashMap11 = new HashMap();
                hashMap11.put("user_name", AppConfig.userName);
                hashMap11.put("token", AppConfig.token);
                hashMap11.put("body", AppConfig.body);
                hashMap11.put("unselected_genres", AppConfig.unselectedGenres);
                // The key is spelled unselected_countryes as written; its value is
                // AppConfig.unselectedCountries.
                hashMap11.put("unselected_countryes", AppConfig.unselectedCountries);
                hashMap11.put("an", AppConfig.an);
                hashMap11.put("u_s", AppConfig.us);
                hashMap11.put("s_n", AppConfig.sn);
                hashMap11.put("apname", "Brademex");
                return hashMap11;
            }
            case 11: {
                HashMap hashMap12 = new HashMap();
                hashMap12.put("user_name", AppConfig.userName);
                hashMap12.put("token", AppConfig.token);
                hashMap12.put("body", AppConfig.body);
                hashMap12.put("unselected_genres", AppConfig.unselectedGenres);
                hashMap12.put("unselected_countryes", AppConfig.unselectedCountries);
                hashMap12.put("an", AppConfig.an);
                hashMap12.put("u_s", AppConfig.us);
                hashMap12.put("s_n", AppConfig.sn);
                hashMap12.put("apname", "Brademex");
                return hashMap12;
            }
            // An empty map, so no form parameters are sent for this type.
            case 12: {
                HashMap hashMap13 = new HashMap();
                return hashMap13;
            }
            // Cases 13, 14, 16 and 17 differ only in two values. 13 is c "1" with "movie", 14 is c
            // "0" with "movie", 16 is c "1" with "serie", and 17 is c "0" with "serie".
            case 13: {
                // Ten keys: the fallback's eight plus c and is_movie.
                HashMap hashMap14 = new HashMap();
                hashMap14.put("user_name", AppConfig.userName);
                hashMap14.put("token", AppConfig.token);
                hashMap14.put("body", AppConfig.body);
                hashMap14.put("c", "1");
                hashMap14.put("an", AppConfig.an);
                hashMap14.put("langueg", AppConfig.language);
                hashMap14.put("u_s", AppConfig.us);
                hashMap14.put("s_n", AppConfig.sn);
                hashMap14.put("is_movie", "movie");
                hashMap14.put("apname", "Brademex");
                return hashMap14;
            }
            // Sends langueg but omits an, u_s and s_n.
            case 14: {
                // Case 14 puts the same ten keys as case 13, an, u_s and s_n included; only c
                // differs, being "0".
                HashMap hashMap15 = new HashMap();
                hashMap15.put("user_name", AppConfig.userName);
                hashMap15.put("token", AppConfig.token);
                hashMap15.put("body", AppConfig.body);
                hashMap15.put("c", "0");
                hashMap15.put("an", AppConfig.an);
                hashMap15.put("langueg", AppConfig.language);
                hashMap15.put("u_s", AppConfig.us);
                hashMap15.put("s_n", AppConfig.sn);
                hashMap15.put("is_movie", "movie");
                hashMap15.put("apname", "Brademex");
                return hashMap15;
            }
            case 15: {
                // Case 15 has five keys: user_name, token, body, langueg and apname. It leaves out
                // an, u_s, s_n, c and is_movie.
                HashMap hashMap16 = new HashMap();
                hashMap16.put("user_name", AppConfig.userName);
                hashMap16.put("token", AppConfig.token);
                hashMap16.put("body", AppConfig.body);
                hashMap16.put("langueg", AppConfig.language);
                hashMap16.put("apname", "Brademex");
                return hashMap16;
            }
            case 16: {
                // Case 16 equals case 13 except for is_movie, which is "serie".
                HashMap hashMap17 = new HashMap();
                hashMap17.put("user_name", AppConfig.userName);
                hashMap17.put("token", AppConfig.token);
                hashMap17.put("body", AppConfig.body);
                hashMap17.put("c", "1");
                hashMap17.put("an", AppConfig.an);
                hashMap17.put("langueg", AppConfig.language);
                hashMap17.put("u_s", AppConfig.us);
                hashMap17.put("s_n", AppConfig.sn);
                hashMap17.put("is_movie", "serie");
                hashMap17.put("apname", "Brademex");
                return hashMap17;
            }
            case 17: {
                // Case 17 equals case 14 except for is_movie, which is "serie".
                HashMap hashMap18 = new HashMap();
                hashMap18.put("user_name", AppConfig.userName);
                hashMap18.put("token", AppConfig.token);
                hashMap18.put("body", AppConfig.body);
                hashMap18.put("c", "0");
                hashMap18.put("an", AppConfig.an);
                hashMap18.put("langueg", AppConfig.language);
                hashMap18.put("u_s", AppConfig.us);
                hashMap18.put("s_n", AppConfig.sn);
                hashMap18.put("is_movie", "serie");
                hashMap18.put("apname", "Brademex");
                return hashMap18;
            }
            case 18: {
                HashMap hashMap19 = new HashMap();
                hashMap19.put("user_name", AppConfig.userName);
                hashMap19.put("token", AppConfig.token);
                hashMap19.put("body", AppConfig.body);
                hashMap19.put("an", AppConfig.an);
                hashMap19.put("langueg", AppConfig.language);
                hashMap19.put("u_s", AppConfig.us);
                hashMap19.put("s_n", AppConfig.sn);
                hashMap19.put("apname", "Brademex");
                return hashMap19;
            }
        }
        // Fallback for every type without its own case.
        HashMap hashMap20 = new HashMap();
        // Example: a type of 19 or -1 skips every case and gets these eight keys, giving the same
        // map as types 1, 3, 4, 5 and 18.
        hashMap20.put("user_name", AppConfig.userName);
        hashMap20.put("token", AppConfig.token);
        hashMap20.put("body", AppConfig.body);
        hashMap20.put("an", AppConfig.an);
        hashMap20.put("langueg", AppConfig.language);
        hashMap20.put("u_s", AppConfig.us);
        hashMap20.put("s_n", AppConfig.sn);
        // As in every set that has apname, the value is the same fixed literal and is never read
        // from AppConfig.
        hashMap20.put("apname", "Brademex");
        return hashMap20;
    }
}
