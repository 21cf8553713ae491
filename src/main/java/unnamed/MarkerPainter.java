package unnamed;

/**
 * Something that paints markers on the timeline.
 */
public interface MarkerPainter {
}
