/*
 * Data holder for one country chip; every field, type included, is a public mutable string.
 */
package unnamed;

/**
 * A country chip of the cinema and series filter popups: the country id, its name (the title of
 * the list it opens) and the type ("1" films, "0" series).
 */
public class CountryItem {
    public String country, toolbarTitle, type;

    public CountryItem(String country, String toolbarTitle, String type) {
        this.country = country;
        this.toolbarTitle = toolbarTitle;
        this.type = type;
    }
}
