package unnamed;

/**
 * Marker type that adds no members to SelectionBase.
 */
public interface SelectionMarker extends SelectionBase {
}
