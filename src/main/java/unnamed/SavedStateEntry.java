/*
 * One node of a doubly linked list. The key and provider are fixed, while next and previous stay
 * mutable so the owning list can relink the node; both start as null.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

/**
 * One key and its provider in a SavedStateRegistry, linked to the entries before and after it.
 */
public final class SavedStateEntry {
    public final String key;
    public final SavedStateProvider value;
    public SavedStateEntry next;
    public SavedStateEntry previous;

    public SavedStateEntry(String key, SavedStateProvider value) {
        this.key = key;
        this.value = value;
    }
}
