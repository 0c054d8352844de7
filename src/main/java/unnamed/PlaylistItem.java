/*
 * A mutable data holder for one playlist; all five values, the count included, are kept as
 * strings.
 */
package unnamed;

/**
 * A playlist: id, title, list type (what_list), poster url and item count.
 */
public class PlaylistItem {
    public String id, title, whatList, poster, count;

    public PlaylistItem(String id, String title, String whatList, String poster, String count) {
        this.id = id;
        this.title = title;
        this.whatList = whatList;
        this.poster = poster;
        this.count = count;
    }
}
