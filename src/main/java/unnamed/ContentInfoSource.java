/*
 * Interface over committed content that gives its URI, description and link, the wrapped object,
 * and a permission request.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * The content an input method commits: its URI, description and link, and its permission.
 */
public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object unwrap();

    void requestPermission();
}
