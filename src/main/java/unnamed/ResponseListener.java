package unnamed;

import com.android.volley.Response;

/**
 * Receives the text of a successful reply.
 */
public interface ResponseListener extends Response.Listener<String> {
}
