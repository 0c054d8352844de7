package unnamed;

public final class SelectionHolder {

    public final ArrayUtils2 entries;

    public final int[] chunkIndices;

    /**
     * The int argument is ignored. chunkIndices keeps the caller's array reference, so later
     * changes to it show here.
     */
    public SelectionHolder(TouchSource source, int[] chunkIndices, int i) {
        this.entries = ArrayUtils2.of(source);
        this.chunkIndices = chunkIndices;
    }
}
