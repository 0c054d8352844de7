/*
 * View holder for a collection row that adds nothing to CastItemHolder beyond its own type.
 */
package unnamed;

import android.view.View;

/**
 * A collection row: the same views as a cast row. Fields stay null after construction; the adapter
 * assigns them when inflating.
 */
public final class CollectionItemHolder extends CastItemHolder {
    public CollectionItemHolder(View view) {
        super(view);
    }
}
