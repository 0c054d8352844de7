/*
 * Plain mutable record; positions and ids are not checked here.
 */
package unnamed;

/**
 * A style mark in a caption row: where it starts, its style (a colour index, 7 italic, 8 keep)
 * and whether it underlines.
 */
public final class CaptionStyle {
    public int position;
    public boolean underline;
    public int styleId;
}
