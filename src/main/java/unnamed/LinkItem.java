/*
 * Holds a link's values and no behaviour; every field is fixed at construction except saved. The
 * constructor takes its arguments in the order the fields are declared, so a caller passing
 * seventeen strings and a boolean by position must keep that order.
 */
package unnamed;

/**
 * A link row of the links screen: what it is (id, name, URL, action "play" or "download"), the
 * title it belongs to, its play/download option codes (three letters each), the query the proxy
 * needs and the URL of its subtitle.
 */
public final class LinkItem {
    public final String linkID, subTitle, streamUrl, action, mainTitle, poster, size;
    /**
     * Not final, so it can change after construction; LinkPosterAdapter shows the row's seen icon
     * only while it is true.
     */
    public boolean saved;
    public final String movieType, itemID;
    public final String mainPlayState, vlcPlayState, mxPlayState, castPlayState, otherDownloaderState, downloaderState;
    /**
     * Both are kept exactly as given; nothing here checks their form.
     */
    public final String urlQuery, subtitleUrl;

    public LinkItem(String linkID, String subTitle, String streamUrl, String action, String mainTitle, String poster,
                    String size, boolean saved, String movieType, String itemID, String mainPlayState,
                    String vlcPlayState, String mxPlayState, String castPlayState, String otherDownloaderState,
                    String downloaderState, String urlQuery, String subtitleUrl) {
        this.linkID = linkID;
        this.subTitle = subTitle;
        this.streamUrl = streamUrl;
        this.action = action;
        this.mainTitle = mainTitle;
        this.poster = poster;
        this.size = size;
        this.saved = saved;
        this.movieType = movieType;
        this.itemID = itemID;
        this.mainPlayState = mainPlayState;
        this.vlcPlayState = vlcPlayState;
        this.mxPlayState = mxPlayState;
        this.castPlayState = castPlayState;
        this.otherDownloaderState = otherDownloaderState;
        this.downloaderState = downloaderState;
        this.urlQuery = urlQuery;
        this.subtitleUrl = subtitleUrl;
    }
}
