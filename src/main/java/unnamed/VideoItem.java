/*
 * Plain data for one film or series row. Every field is a string, including year and IMDb rating,
 * and nothing is parsed here.
 */
package unnamed;

/**
 * One film or series in a list: id, title, description, link, poster url, kind ("movie"/"serie"),
 * year and IMDb rating.
 */
public class VideoItem {
    public String videoId, title, description, link, poster, what, year, imdb;

    public VideoItem(String videoId, String title, String description, String link, String poster, String what, String year, String imdb) {
        this.videoId = videoId;
        this.title = title;
        this.description = description;
        this.link = link;
        this.poster = poster;
        this.what = what;
        this.year = year;
        this.imdb = imdb;
    }
}
