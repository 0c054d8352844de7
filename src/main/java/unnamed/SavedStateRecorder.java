/*
 * Registers itself under the Restarter key during construction. Whenever state is saved, it copies
 * the recorded class names into a bundle.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Records the names of the classes to recreate after a restart, and saves them with the registry's
 * state.
 */
public final class SavedStateRecorder implements SavedStateProvider {
    /**
     * A LinkedHashSet keeps the names unique and in insertion order, and saveState keeps that
     * order in the list.
     */
    public final LinkedHashSet classNames = new LinkedHashSet();

    public SavedStateRecorder(CompoundButtonHelper registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<String>(classNames));
        return bundle;
    }
}
