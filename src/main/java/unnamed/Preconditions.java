/*
 * A window insets listener that pads its view by the system bars, plus static helpers that throw
 * or log when state is broken.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a screen's root view by the system bars (21 the playlists, 22 a playlist; both alike). The
 * insets are passed on, so child views still receive them. The statics report broken state.
 */
public final class Preconditions implements OnApplyWindowInsetsListener {
    /** The int names the screen; it is not used. */
    public Preconditions(int kind) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // setPadding replaces the view's own padding on each insets pass; it does not add to it.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    /** Throws an IllegalArgumentException with the message. */
    public static void fail(String message) {
        // This always throws, so code after a call never runs.
        throw new IllegalArgumentException(message);
    }

    /** Logs the message as a warning. */
    public static void warn(String message) {
        // Logged under the tag "Preconditions", and the caller goes on running.
        android.util.Log.w("Preconditions", message);
    }

    /** An invalid value: throws IllegalArgumentException with the message and the value. */
    public static void reportInvalid(String message, Object value) {
        // The value is appended with no separator: "bad size: " and 5 give "bad size: 5", and a
        // null value gives "bad size: null".
        throw new IllegalArgumentException(message + value);
    }
}
