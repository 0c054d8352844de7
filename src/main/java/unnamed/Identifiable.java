/*
 * A single accessor for an int value, with no rule on its range or uniqueness.
 */
package unnamed;

/**
 * Something identified by an int value.
 */
public interface Identifiable {
    int getValue();
}
