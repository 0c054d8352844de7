package unnamed;

import androidx.media3.common.util.Util;

/**
 * Bundle keys of numbered fields, as media3 writes them.
 */
public final class FieldKeys {
    public static String[] of(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            keys[i] = Util.intToStringMaxRadix(fields[i]);
        }
        return keys;
    }
}
