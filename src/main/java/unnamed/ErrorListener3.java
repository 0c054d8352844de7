package unnamed;

import com.android.volley.Response;

/**
 * Receives a failed request's error.
 */
public interface ErrorListener3 extends Response.ErrorListener {
}
