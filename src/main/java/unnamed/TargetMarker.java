package unnamed;

/**
 * Marker for the targets of an operation.
 */
public interface TargetMarker {
}
