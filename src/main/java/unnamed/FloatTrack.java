/*
 * Immutable holder of a mesh track's id, mode, vertex array and texture coordinate array. The
 * arrays are stored as given, not copied.
 */
package unnamed;

/**
 * One track of a mesh: its id, vertex coordinates (x, y, z), texture coordinates (u, v) and mode.
 */
public final class FloatTrack {
    public final int id;
    public final float[] vertices;
    public final float[] textureCoords;
    public final int mode;

    public FloatTrack(int id, float[] vertices, float[] textureCoords, int mode) {
        this.id = id;
        this.vertices = vertices;
        this.textureCoords = textureCoords;
        this.mode = mode;
    }
}
