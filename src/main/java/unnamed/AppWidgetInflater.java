/*
 * Creates AppCompat versions of standard widgets directly and builds other views by class name
 * through reflection. createViewByPrefix looks up a (Context, AttributeSet) constructor and keeps
 * it in a static cache shared by all instances. It then calls that constructor with the instance's
 * constructorArgs array.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Constructor;

public class AppWidgetInflater {
    public static final Class[] CONSTRUCTOR_SIGNATURE = { Context.class, AttributeSet.class };

    public static final int[] ON_CLICK_ATTRS = { android.R.attr.onClick };

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = { android.R.attr.accessibilityHeading };

    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = { android.R.attr.accessibilityPaneTitle };

    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = { android.R.attr.screenReaderFocusable };

    /**
     * Each prefix ends in a dot, so joining one to a bare name such as "Button" gives a full class
     * name like "android.widget.Button".
     */
    public static final String[] CLASS_PREFIXES = { "android.widget.", "android.view.", "android.webkit." };

    /**
     * It is keyed by the unprefixed name, so the first successful lookup for a name fixes its
     * constructor even if a later call passes a different prefix.
     */
    public static final SimpleArrayMap CONSTRUCTOR_CACHE = new SimpleArrayMap(0);

    /**
     * Every call on this instance shares this array, so a new view receives whatever it holds at
     * call time.
     */
    public final Object[] constructorArgs = new Object[2];

    // Instantiates a view class by (optionally prefixed) name, caching its constructor under the bare name
    public final View createViewByPrefix(Context paramContext, String paramString1, String paramString2) {
        Constructor<?> constructor = (Constructor)CONSTRUCTOR_CACHE.get(paramString1);
        try {
            if (constructor == null) {
                String className;
                if (paramString2 != null) {
                    className = paramString2.concat(paramString1);
                } else {
                    className = paramString1;
                }
                // With initialize set to false, forName does not run static initializers yet.
                // asSubclass throws for classes that are not Views, and the catch turns that into
                // null.
                constructor = Class.forName(className, false, paramContext.getClassLoader()).asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(paramString1, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception exception) {
            // Any failure, such as an unknown class, no matching public constructor, or a
            // constructor that throws, gives null instead of an exception.
            return null;
        }
    }

    /**
     * These create methods build the AppCompat subclass directly, with no reflection or cache.
     */
    public AppCompatAutoCompleteTextView createAutoCompleteTextView(Context paramContext, AttributeSet paramAttributeSet) {
        return new AppCompatAutoCompleteTextView(paramContext, paramAttributeSet);
    }

    public AppCompatButton createButton(Context paramContext, AttributeSet paramAttributeSet) {
        return new AppCompatButton(paramContext, paramAttributeSet);
    }

    public AppCompatCheckBox createCheckBox(Context paramContext, AttributeSet paramAttributeSet) {
        return new AppCompatCheckBox(paramContext, paramAttributeSet);
    }

    public AppCompatRadioButton createRadioButton(Context paramContext, AttributeSet paramAttributeSet) {
        return new AppCompatRadioButton(paramContext, paramAttributeSet);
    }

    public AppCompatTextView createTextView(Context paramContext, AttributeSet paramAttributeSet) {
        return new AppCompatTextView(paramContext, paramAttributeSet);
    }
}
