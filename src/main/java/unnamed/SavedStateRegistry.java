/*
 * Only lookup is implemented here: get walks the chain of entries.
 */
package unnamed;

/**
 * The saved-state providers registered by key: a linked list of SavedStateEntry from start to end,
 * in registration order, size long.
 */
public final class SavedStateRegistry {
    public SavedStateEntry start;
    public SavedStateEntry end;
    public int size;

    /** The entry of the key, or null. */
    public SavedStateEntry get(String key) {
        SavedStateEntry entry = start;
        // Compares keys with equals starting from start, so the first match is returned. With no
        // match, including a null key, the loop ends at null.
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.next;
        }
        return entry;
    }
}
