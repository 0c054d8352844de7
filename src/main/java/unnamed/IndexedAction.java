/*
 * An immutable event carrying only its int kind, with no payload.
 */
package unnamed;

/**
 * An event that carries only its kind.
 */
public final class IndexedAction {
    public final int kind;

    public IndexedAction(int kind) {
        this.kind = kind;
    }
}
