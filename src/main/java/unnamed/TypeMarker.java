package unnamed;

/**
 * Marker for types that name a kind of object.
 */
public interface TypeMarker {
}
