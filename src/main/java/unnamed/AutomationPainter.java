package unnamed;

/**
 * Turns the payload of a timeline item into automation segments over the span of the item on
 * screen.
 */
public interface AutomationPainter
{
    /**
     * Draws one item's payload; start and length place the item on screen.
     */
    void emitSegments(PayloadInfo payload, DocumentPainter painter, int index, double start, double dv, double length, double top,
        double height, boolean enabled, double rangeStart, double rangeEnd);
}
