/*
 * Mutable holder for one selectable filter entry; the constructor fills its three public fields.
 */
package unnamed;

/**
 * A genre or country chip: its id, its title and its type ("genre", "country", ...).
 */
public class FilterItem {
    public String value, title, type;

    public FilterItem(String value, String title, String type) {
        this.value = value;
        this.title = title;
        this.type = type;
    }
}
