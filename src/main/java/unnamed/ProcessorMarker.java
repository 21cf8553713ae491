package unnamed;

/**
 * Marker type for processor markers.
 */
public interface ProcessorMarker extends MarkerModel, HistoryContext, ParentNode {
}
