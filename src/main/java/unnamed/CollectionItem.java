/*
 * Plain data holder for one collection, with all three fields public and mutable.
 */
package unnamed;

/**
 * One collection: id, title and image url.
 */
public class CollectionItem {
    public String id, title, imageUrl;

    public CollectionItem(String id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
