/*
 * Adapts ContentInfoCompat.Builder to the ContentBuilder interface by forwarding each call to
 * impl.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * One name for two wrappers: the content an input method commits, whose impl is its
 * ContentInfoSource, and the content builder from API 31, whose impl is the real
 * ContentInfoCompat.Builder.
 */
public final class CompatWrapper implements ContentBuilder {
    public final Object impl;

    /**
     * This constructor always stores a ContentInfoCompat.Builder, so the casts below hold for
     * every instance built here.
     */
    public CompatWrapper(ClipData clip, int source) {
        this.impl = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        ((ContentInfoCompat.Builder) impl).setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfoCompat.Builder) impl).setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return ((ContentInfoCompat.Builder) impl).build();
    }
}
