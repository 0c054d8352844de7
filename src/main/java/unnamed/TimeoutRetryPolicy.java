/*
 * A Volley retry policy that changes only the per-request timeout and keeps Volley's default retry
 * count and backoff multiplier.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

/**
 * Volley's default retry policy with the given timeout.
 */
public class TimeoutRetryPolicy extends DefaultRetryPolicy {
    public TimeoutRetryPolicy(int timeoutMs) {
        super(timeoutMs, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT);
    }
}
