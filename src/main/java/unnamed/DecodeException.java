package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A VolleyError subtype. Each constructor passes its cause or reply straight to the superclass.
 */
public class DecodeException extends VolleyError {
    public DecodeException() {
    }

    public DecodeException(Exception e) {
        super(e);
    }

    public DecodeException(NetworkResponse r) {
        super(r);
    }
}
