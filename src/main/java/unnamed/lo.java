package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's default retry policy with the given timeout.
 */
public class lo extends DefaultRetryPolicy {
    public lo(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
