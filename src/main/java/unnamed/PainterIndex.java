package unnamed;

/**
 * The painters of a lane, looked up by position.
 */
public interface PainterIndex
{
    /** The last-starting painter that covers the position, or null. */
    DocumentPainter painterAt(double position);

    /** The first painter that starts after the position, or null. */
    DocumentPainter nextPainter(double position);

    /** The last painter that starts at or before the position, or null. */
    DocumentPainter precedingPainter(double position);

    /** The last painter that starts before the position, or null. */
    DocumentPainter painterBefore(double position);

    /** The last painter that ends at or before the position, or null. */
    DocumentPainter previousPainter(double position);
}
