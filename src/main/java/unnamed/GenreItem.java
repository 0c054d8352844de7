/*
 * A single mutable name, which may be reassigned after construction.
 */
package unnamed;

/**
 * A theme ("mazamin") entry, known by its name.
 */
public class GenreItem {
    public String name;

    public GenreItem(String name) {
        this.name = name;
    }
}
