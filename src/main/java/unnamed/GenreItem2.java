package unnamed;

/**
 * A theme ("mazamin") entry, known by its name.
 */
public class GenreItem2 {
    public String name;

    public GenreItem2(String name) {
        this.name = name;
    }
}
