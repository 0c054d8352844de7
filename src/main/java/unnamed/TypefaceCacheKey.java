/*
 * A value key for a weight-adjusted typeface. Two keys match when their base typeface, variation
 * settings and weight are all equal, so the key can index a cache of derived typefaces.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

/**
 * The key of a typeface made by FontCompatHelper.applyWeight: the base typeface, the variation
 * settings and the weight change.
 */
public final class TypefaceCacheKey {
    public final Typeface typeface;
    public final String settings;
    public final int weight;

    public TypefaceCacheKey(Typeface typeface, String settings, int weight) {
        this.typeface = typeface;
        this.settings = settings;
        this.weight = weight;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TypefaceCacheKey)) {
            return false;
        }
        TypefaceCacheKey other = (TypefaceCacheKey) o;
        // Objects.equals accepts a null typeface or null settings; the typeface itself is compared
        // with Typeface.equals.
        return weight == other.weight && Objects.equals(typeface, other.typeface) && Objects.equals(settings, other.settings);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys always hash alike.
        return Objects.hash(typeface, settings, weight);
    }
}
