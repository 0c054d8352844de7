/*
 * Holds a shared static AtomicLong counter; the constructor takes a DataSpec, URI, response
 * headers, elapsed time and byte count.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class UriRequest {
    public static final AtomicLong idGenerator = new AtomicLong();

    public UriRequest(DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long elapsedRealtimeMs, long responseByteCount) {
    }
}
