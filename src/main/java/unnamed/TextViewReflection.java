/*
 * Reads hidden TextView state by calling a declared no-argument method by name through reflection.
 */
package unnamed;

import android.widget.TextView;

import java.lang.reflect.Method;

/**
 * Calls TextView getters that are not public.
 */
public final class TextViewReflection {
    /** The result of the TextView's no-argument method of that name, or defaultValue if it fails. */
    public static Object invokeGetter(TextView textView, Object defaultValue, String methodName) {
        try {
            // getDeclaredMethod searches only TextView itself and not its superclasses, so the
            // name must be declared there.
            Method method = TextView.class.getDeclaredMethod(methodName);
            method.setAccessible(true);
            return method.invoke(textView);
        } catch (Exception e) {
            // Any failure gives defaultValue: a missing method, refused access, or an exception
            // thrown by the getter.
            return defaultValue;
        }
    }
}
