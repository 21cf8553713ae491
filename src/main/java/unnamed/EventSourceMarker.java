package unnamed;

/**
 * Marker for objects that are a source of events.
 */
public interface EventSourceMarker {
}
