package unnamed;

/**
 * A point of a value marker: its time from the marker start, its value and its emphasis.
 */
public interface MarkerPoint
{
    /**
     * Measured from the marker start, not from the timeline start.
     */
    double getTime();

    double getValue();

    int getEmphasis();
}
