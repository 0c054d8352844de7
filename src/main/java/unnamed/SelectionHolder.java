/*
 * Keeps the entries that ReadOnlyList.of builds from one touch source, together with the chunk
 * index array exactly as passed in.
 */
package unnamed;

public final class SelectionHolder {

    public final ReadOnlyList entries;

    public final int[] chunkIndices;

    public SelectionHolder(TouchSource source, int[] chunkIndices, int i) {
        this.entries = ReadOnlyList.of(source);
        this.chunkIndices = chunkIndices;
    }
}
