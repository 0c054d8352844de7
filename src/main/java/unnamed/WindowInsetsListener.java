package unnamed;

import android.view.View;

/**
 * Receives a view's insets and returns an InsetsCompat in their place.
 */
public interface WindowInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat);
}
