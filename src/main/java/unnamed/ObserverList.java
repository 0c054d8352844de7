package unnamed;

import java.util.ArrayList;

/**
 * The observers held for one key of a KeyedHolder.
 */
public final class ObserverList extends ArrayList {
}
