/*
 * Converts a bit set of the app's insets types into the platform WindowInsets.Type bit set. It
 * tests each of the ten low bits and ORs in the matching platform constant.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Maps the app's insets type bits (1 status bars … 512 system overlays) to the platform's
 * WindowInsets.Type bits.
 */
public final class BoundsTypeMapper {
    /** The same mapping, as the API 34 builder names it. */
    public static int mapType(int type) {
        return toPlatformType(type);
    }

    /**
     * WindowInsets.Type needs API 30, and systemOverlays needs API 34, so callers must guard older
     * versions.
     */
    public static int toPlatformType(int type) {
        // An input of 0 maps to 0.
        int result = 0;
        // bit takes the values 1, 2, 4 … 512, so the loop makes ten passes; e.g. 9 (1|8) gives
        // statusBars()|ime(), while bit 256 has no case and any bit above 512 is never tested, so
        // both are dropped.
        for (int bit = 1; bit <= 512; bit <<= 1) {
            if ((type & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: result |= WindowInsets.Type.statusBars(); break;
                case 2: result |= WindowInsets.Type.navigationBars(); break;
                case 4: result |= WindowInsets.Type.captionBar(); break;
                case 8: result |= WindowInsets.Type.ime(); break;
                case 16: result |= WindowInsets.Type.systemGestures(); break;
                case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: result |= WindowInsets.Type.tappableElement(); break;
                case 128: result |= WindowInsets.Type.displayCutout(); break;
                case 512: result |= WindowInsets.Type.systemOverlays(); break;
                default: break;
            }
        }
        return result;
    }
}
