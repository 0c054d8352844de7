/*
 * An immutable pairing of a ShuffleOrder and the Random that seeds it; each insert returns a new
 * instance that shares the same Random.
 */
package unnamed;

import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.Random;

/**
 * The playlist's shuffle order with the Random that seeds the next one.
 */
public final class RandomShuffleOrder {
    public final Random random;
    public final ShuffleOrder order;

    public RandomShuffleOrder(Random random) {
        // The new order starts with no entries and a seed drawn from random, so random advances by
        // one long.
        this(random, new ShuffleOrder.DefaultShuffleOrder(0, random.nextLong()));
    }

    private RandomShuffleOrder(Random random, ShuffleOrder order) {
        this.random = random;
        this.order = order;
    }

    /** The order with count new entries at the start. */
    public final RandomShuffleOrder cloneAndInsert(int count) {
        // Inserting at index 0 shifts the existing entries up by count, so 3 entries plus 2 gives
        // 5.
        return new RandomShuffleOrder(random, order.cloneAndInsert(0, count));
    }
}
