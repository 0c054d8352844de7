/*
 * Builds the form fields for two account requests, a password reset and a signup, picked by the
 * constructor used. Each constructor passes its callbacks and the number 1 to FormRequest and
 * fixes kind. formFields switches on kind to name the stored strings, reading source as a String
 * for the reset and as the signup activity otherwise.
 */
package unnamed;

import com.brademex.madp2.Acts.activity_signup;

import java.util.HashMap;

public final class AccountRequest extends FormRequest {
    /**
     * Set to 0 by the reset constructor and 1 by the signup constructor; any value other than 0
     * takes the signup branch.
     */
    public final int kind;
    /**
     * Holds the new password String for a reset, or the signup activity for a signup.
     */
    public final Object source;
    public final String name;
    public final String userName;
    public final String secret;

    public AccountRequest(String url, ForgetPassCallback listener, ForgetPassCallback errorListener, String name,
            String userName, String secret, String source) {
        super(1, url, listener, errorListener);
        this.kind = 0;
        this.name = name;
        this.userName = userName;
        this.secret = secret;
        this.source = source;
    }

    @Override
    public final HashMap formFields() {
        switch (kind) {
            // Reset body: the constructor's name argument goes out as user_name, userName as step,
            // secret as code_forget, and source, cast to String, as new_pass.
            case 0: {
                HashMap map = new HashMap();
                map.put("user_name", name);
                map.put("step", userName);
                map.put("code_forget", secret);
                map.put("new_pass", (String) source);
                return map;
            }
            // Signup body: fields are sent under their own keys, with a fixed apname value.
            default: {
                HashMap map = new HashMap();
                map.put("name", name);
                map.put("user_name", userName);
                map.put("pass", secret);
                map.put("apname", "SampleApp");
                // Reads isTv when the body is built, not at construction, and sends it under
                // is_tv.
                map.put("is_tv", ((activity_signup) source).isTv);
                return map;
            }
        }
    }

    public AccountRequest(activity_signup activity, String url, LoginResponseListener listener, ErrorResponseListener errorListener, String name, String userName, String secret) {
        super(1, url, listener, errorListener);
        this.kind = 1;
        this.source = activity;
        this.name = name;
        this.userName = userName;
        this.secret = secret;
    }
}
