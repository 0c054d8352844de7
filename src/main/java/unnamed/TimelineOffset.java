package unnamed;

/**
 * A timeline as sources hand it to their listeners and renderers; UNSET stands for none yet.
 */
public class TimelineOffset {
    public static final TimelineOffset UNSET = new TimelineOffset();
}
