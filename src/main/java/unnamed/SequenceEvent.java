package unnamed;

/**
 * An event of a sequence: a timeline event whose time is its start.
 */
public class SequenceEvent extends TimelineEvent
{
    public SequenceEvent(final double start, final double end)
    {
        super(start, end);
    }

    /**
     * The time is the start alone; the end does not count.
     */
    public double getTime()
    {
        return getStart();
    }

    /** A copy over the span is an event of a sequence too. */
    @Override
    public SequenceEvent copy(final double start, final double end)
    {
        // The override keeps copies of this class as SequenceEvent rather than the base type.
        return new SequenceEvent(start, end);
    }
}
