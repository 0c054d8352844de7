package unnamed;

import android.os.Handler;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.zip.Inflater;

/**
 * Media3's Util statics under another name: time conversion, bundle keys, handlers, inflating
 * and the device description.
 */
public final class AudioFlagRegistry {
    /** The device description (manufacturer, model, release). */
    public static final String label = Util.DEVICE_DEBUG_INFO;
    public static final String tag = Util.DEVICE_DEBUG_INFO;

    private AudioFlagRegistry() {
    }

    /** Milliseconds to microseconds; C.TIME_UNSET stays unset. */
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /** The bundle key of a field number. */
    public static String register(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String keyOf(int field) {
        return Util.intToStringMaxRadix(field);
    }

    public static String toKey(int field) {
        return Util.intToStringMaxRadix(field);
    }

    /** A handler on the current looper, or the main looper when the thread has none. */
    public static Handler obtain(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /** Runs the task at once when on the handler's thread, else posts it. */
    public static boolean post(Handler handler, Runnable task) {
        return Util.postOrRun(handler, task);
    }

    public static long constrainValue(long value, long min, long max) {
        return Util.constrainValue(value, min, max);
    }

    /** Inflates input's unread bytes into output (read from 0); false when they don't inflate. */
    public static boolean inflate(ByteCursor input, ByteCursor output, Inflater inflater) {
        ParsableByteArray in = new ParsableByteArray(input.data, input.limit);
        in.setPosition(input.position);
        ParsableByteArray out = new ParsableByteArray();
        if (!Util.inflate(in, out, inflater)) {
            return false;
        }
        output.data = out.getData();
        output.position = 0;
        output.limit = out.limit();
        return true;
    }
}
