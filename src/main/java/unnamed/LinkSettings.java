package unnamed;

/**
 * Plain mutable holder. Ints start at 0, booleans at false and owner at null.
 */
public final class LinkSettings {
    public int x1;
    public int x2;
    public int x3;
    public boolean flag1;
    public boolean flag2;
    public int x4;
    public AudioAttributesProvider owner;
    public int x5;
    public int x6;
    public boolean flag3;
    public boolean flag4;
}
