/*
 * Plays one of two roles, chosen by the constructor, and the shared fields hold different types in
 * each role. Built from a TextView, it reads button drawable and tint attributes and reapplies the
 * tint to a CompoundButton's button or a CheckedTextView's check mark; here tintList holds a
 * ColorStateList and tintMode a PorterDuff.Mode. Built with no arguments, view is a
 * SavedStateRegistry of providers, tintList holds restored state as a Bundle, and tintMode holds a
 * SavedStateRecorder of class names. A method meant for one role fails on its casts when used in
 * the other role.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import com.brademex.madp2.R;

import java.util.LinkedHashSet;

public final class CompoundButtonHelper {
    /**
     * Holds a TextView in the tint role or a SavedStateRegistry in the state role; each method
     * casts it to the type it needs.
     */
    public final Object view;
    public Parcelable tintList;
    public Object tintMode;
    /**
     * Tint is applied only for the parts whose flag is set, so an unset list or mode leaves the
     * drawable's own value in place.
     */
    public boolean hasTintList;
    public boolean hasTintMode;
    /**
     * Only the no-argument constructor sets this to true, and registerClassForRecreation refuses
     * to run while it is false.
     */
    public boolean restoreEnabled;

    /**
     * Does nothing when the button has no drawable or when neither tint flag is set.
     */
    public void applyButtonTint() {
        CompoundButton button = (CompoundButton) this.view;
        Drawable drawable = button.getButtonDrawable();
        if (drawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                // mutate gives this button its own drawable state, so the tint does not change
                // other views that share the same drawable resource.
                drawable = drawable.mutate();
                if (this.hasTintList) {
                    drawable.setTintList((ColorStateList) this.tintList);
                }

                if (this.hasTintMode) {
                    drawable.setTintMode((PorterDuff.Mode) this.tintMode);
                }

                if (drawable.isStateful()) {
                    // Copies the button's current state, such as pressed or checked, so the tint
                    // shows the matching color at once.
                    drawable.setState(button.getDrawableState());
                }

                // Reassigns the drawable so the button uses the mutated, tinted instance.
                button.setButtonDrawable(drawable);
            }
        }
    }

    public void applyCheckMarkTint() {
        // Same steps as applyButtonTint, applied to a CheckedTextView's check mark drawable.
        CheckedTextView textView = (CheckedTextView) this.view;
        Drawable drawable = textView.getCheckMarkDrawable();
        if (drawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                drawable = drawable.mutate();
                if (this.hasTintList) {
                    drawable.setTintList((ColorStateList) this.tintList);
                }

                if (this.hasTintMode) {
                    drawable.setTintMode((PorterDuff.Mode) this.tintMode);
                }

                if (drawable.isStateful()) {
                    drawable.setState(textView.getDrawableState());
                }

                textView.setCheckMarkDrawable(drawable);
            }
        }
    }

    /**
     * Returns the Bundle stored under key in the restored state and removes it, so each key can be
     * consumed once. Example: with restored keys a and b, consuming a returns its Bundle and
     * leaves b; consuming b next empties the state, which is then dropped to null, and every later
     * call returns null.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (this.hasTintMode) {
            Bundle state = (Bundle) this.tintList;
            if (state != null) {
                Bundle result = state.getBundle(key);
                Bundle current = (Bundle) this.tintList;
                if (current != null) {
                    current.remove(key);
                }

                current = (Bundle) this.tintList;
                if (current != null) {
                    if (current.isEmpty()) {
                        this.tintList = (Bundle) null;
                    }

                    return result;
                } else {
                    this.tintList = (Bundle) null;
                    return result;
                }
            } else {
                return (Bundle) null;
            }
        } else {
            // When hasTintMode is false, the call reports a failure through ArrayUtils.fail, and
            // null is returned only if that call comes back.
            ArrayUtils.fail("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
            return null;
        }
    }

    /**
     * Reads the CompoundButton styleable with defStyleAttr and no default style resource.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        CompoundButton button = (CompoundButton) this.view;
        Context context = button.getContext();
        int[] styleable = R.styleable.CompoundButton;
        TintTypedArray attributes = TintTypedArray.obtainStyledAttributes(context, attrs, styleable, defStyleAttr, 0);
        TypedArray typedArray = attributes.getWrappedTypeArray();
        // Records the attribute data on the view so view inspection tools can show where each
        // value came from.
        ViewCompat.saveAttributeDataForStyleable(button, button.getContext(), styleable, attrs, attributes.getWrappedTypeArray(), defStyleAttr, 0);

        try {
            int value;
            drawableSet: {
                // Attribute 1 is tried first. If it is absent, if it is zero, or if its drawable
                // resource is not found, attribute 0 is used instead.
                if (typedArray.hasValue(1)) {
                    value = typedArray.getResourceId(1, 0);
                    if (value != 0) {
                        try {
                            button.setButtonDrawable(HtmlUtils.getDrawable(button.getContext(), value));
                            // Skips the attribute 0 fallback once attribute 1 has supplied a
                            // drawable.
                            break drawableSet;
                        } catch (Resources.NotFoundException e) {
                            // fall back to the plain button attribute below
                        }
                    }
                }

                if (typedArray.hasValue(0)) {
                    value = typedArray.getResourceId(0, 0);
                    if (value != 0) {
                        button.setButtonDrawable(HtmlUtils.getDrawable(button.getContext(), value));
                    }
                }
            }

            if (typedArray.hasValue(2)) {
                button.setButtonTintList(attributes.getColorStateList(2));
            }

            if (typedArray.hasValue(3)) {
                // Defaults to -1 when unset; parseTintMode maps the value to a mode and returns
                // the null default for values it does not know.
                value = typedArray.getInt(3, -1);
                button.setButtonTintMode(DrawableUtils.parseTintMode(value, (PorterDuff.Mode) null));
            }
        } finally {
            // Recycling in finally releases the typed array even if a drawable lookup throws.
            attributes.recycle();
        }

    }

    /**
     * Appends a new entry at the tail of the registry's doubly linked list and updates start, end
     * and size. If an entry for the key already exists, the new provider is not stored and a
     * failure is reported through Preconditions.fail.
     */
    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        SavedStateRegistry registry = (SavedStateRegistry) this.view;
        SavedStateEntry entry = registry.get(key);
        SavedStateProvider previous;
        if (entry != null) {
            previous = (SavedStateProvider) entry.value;
        } else {
            entry = new SavedStateEntry(key, provider);
            SavedStateEntry last = registry.end;
            ++registry.size;
            if (last == null) {
                registry.start = entry;
                registry.end = entry;
            } else {
                last.next = entry;
                entry.previous = last;
                registry.end = entry;
            }
            previous = null;
        }

        if (previous != null) {
            Preconditions.fail("SavedStateProvider with the given key is already registered");
        }
    }

    /**
     * Adds RecreatableState's class name to the recorder, creating the recorder on first use; this
     * works only while restoreEnabled is true.
     */
    public final void registerClassForRecreation() {
        if (this.restoreEnabled) {
            SavedStateRecorder recorder = (SavedStateRecorder) this.tintMode;
            if (recorder == null) {
                recorder = new SavedStateRecorder(this);
            }

            this.tintMode = recorder;

            try {
                // Throws IllegalArgumentException before anything is recorded if RecreatableState
                // has no no-argument constructor.
                RecreatableState.class.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                String simpleName = RecreatableState.class.getSimpleName();
                throw new IllegalArgumentException("Class " + simpleName + " must have default constructor in order to be automatically recreated", (Throwable) e);
            }

            recorder = (SavedStateRecorder) this.tintMode;
            if (recorder != null) {
                // The names go into a LinkedHashSet, so a class added twice keeps a single entry
                // in first-added order.
                String name = RecreatableState.class.getName();
                ((LinkedHashSet) recorder.classNames).add(name);
            }

        } else {
            // Reports a failure through ArrayUtils.fail when restoreEnabled is false.
            ArrayUtils.fail("Can not perform this action after onSaveInstanceState");
        }
    }

    public CompoundButtonHelper() {
        this.view = new SavedStateRegistry();
        this.restoreEnabled = true;
    }

    /**
     * Starts with no tint list or mode, so both apply methods do nothing until these fields are
     * set.
     */
    public CompoundButtonHelper(TextView view) {
        this.tintList = (Parcelable) null;
        this.tintMode = (Object) null;
        this.hasTintList = false;
        this.hasTintMode = false;
        this.view = view;
    }
}
