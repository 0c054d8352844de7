/*
 * Exposes ViewCompat's window-insets listener hook under a shorter static name. Because the class
 * extends ViewCompat, its other static helpers are reachable through it too.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * The real ViewCompat under this app's name; setInsetsListener is its
 * setOnApplyWindowInsetsListener.
 */
public class ViewCompatInsets extends ViewCompat {
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
