package unnamed;

/**
 * Marker base for track types.
 */
public interface TrackMarkerBase {
}
