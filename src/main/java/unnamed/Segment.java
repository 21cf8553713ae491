package unnamed;

/**
 * A segment of a clip.
 */
public interface Segment extends Traversable
{
    /** The clip the segment belongs to. */
    Object getSource();

    /** Where the segment body starts and ends, in the time of its source. */
    double getStart();

    /**
     * The end is in the same time of the source as the start.
     */
    double getEnd();

    /** How long the segment plays in before its start. */
    double getPreRoll();
}
