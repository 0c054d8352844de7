/*
 * A form POST whose body formFields builds from kind and three stored strings; the login
 * constructor fixes kind at 2, and the other constructor takes it from the caller.
 */
package unnamed;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_login;

import java.util.HashMap;

/**
 * A form POST: the login (user name and password), a comment (kind 0: video id, text, spoiler
 * flag) or a favourite change (kind 1: user name, video id, token).
 */
public final class PostRequest extends FormRequest {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;

    public PostRequest(activity_login activity, String url, LoginResponseListener listener, ErrorResponseListener errorListener,
            String user, String pass) {
        // Method 1 is POST in Volley's Request.Method.
        super(1, url, listener, errorListener);
        // Kind 2 falls to the default branch of formFields, so third is never read for a login.
        this.kind = 2;
        this.first = user;
        this.second = pass;
        this.third = null;
    }

    public PostRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String first,
            String second, String third, int kind) {
        super(1, url, listener, errorListener);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final HashMap formFields() {
        HashMap params = new HashMap();
        switch (kind) {
            // A comment takes the user name and token from AppConfig instead of the constructor,
            // so both must be set first.
            case 0:
                params.put("user_name", AppConfig.userName);
                params.put("token", AppConfig.token);
                params.put("video_id", first);
                params.put("comment_des", second);
                params.put("spoyl", third);
                break;
            case 1:
                // A favourite change takes its token from the caller, unlike a comment.
                params.put("user_name", first);
                params.put("video_id", second);
                params.put("token", third);
                break;
            // Any kind other than 0 or 1 sends user_name and pass.
            default:
                params.put("user_name", first);
                params.put("pass", second);
                break;
        }
        return params;
    }
}
