/*
 * Extends VideoItem with a removal token; the two base fields that follow the title are passed as
 * empty strings.
 */
package unnamed;

/**
 * A title in a playlist: a VideoItem with the token that removes it from the list.
 */
public final class PlaylistVideo extends VideoItem {
    public final String tokenId;

    public PlaylistVideo(String videoId, String title, String poster, String what, String year, String imdb,
                         String tokenId) {
        super(videoId, title, "", "", poster, what, year, imdb);
        this.tokenId = tokenId;
    }
}
