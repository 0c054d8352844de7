package unnamed;

/**
 * The type of ReadOnlyList.EMPTY_MARKER, the empty start of a media item's settings; it holds
 * nothing.
 */
public final class ListMarker {
}
