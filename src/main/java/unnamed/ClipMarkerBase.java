package unnamed;

/**
 * Marker base for clip types.
 */
public interface ClipMarkerBase {
}
