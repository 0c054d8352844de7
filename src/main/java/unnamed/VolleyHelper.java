/*
 * Keeps one lazily built Volley request queue for the whole process. It also forwards precondition
 * checks and lenient formatting to media3 Assertions and Guava, so callers need a single helper.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.util.Assertions;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public final class VolleyHelper {
    /**
     * Null until the first getRequestQueue call, and read and written only inside that
     * synchronized method, so two threads asking at once still share one queue.
     */
    private static RequestQueue queue;

    /** Returns the queue, creating it on first use. */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (queue == null) {
            // Passing the application context keeps the queue from holding on to an activity;
            // HurlStack sends requests over HttpURLConnection.
            queue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack());
        }
        return queue;
    }

    /** Throws IllegalStateException when the condition is false. */
    public static void checkState(boolean condition) {
        Assertions.checkState(condition);
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void checkArgument(boolean condition) {
        Assertions.checkArgument(condition);
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(String message, boolean condition) {
        // The arguments are swapped when forwarding: this method takes the message first, while
        // Assertions takes the condition first.
        Assertions.checkArgument(condition, message);
    }

    /** Throws an IndexOutOfBoundsException unless 0 <= start <= end <= size (Guava's Preconditions). */
    public static void checkPositionIndexes(int start, int end, int size) {
        com.google.common.base.Preconditions.checkPositionIndexes(start, end, size);
    }

    /** The template with each %s replaced by the next argument (Guava's Strings.lenientFormat). */
    public static String format(String template, Object... args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }
}
