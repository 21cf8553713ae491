package unnamed;

/**
 * Tells that the range of a parameter changed, with the bounds it had before.
 */
public class RangeChangedEvent extends ParameterEvent
{
    /**
     * Only the bounds before the change are kept; the event holds no new bounds.
     */
    public RangeChangedEvent(final EventSource source, final long oldMin, final long oldMax)
    {
        super(source);
        this.oldMin = oldMin;
        this.oldMax = oldMax;
    }

    public long getOldMin()
    {
        return oldMin;
    }

    public long getOldMax()
    {
        return oldMax;
    }

    private final long oldMin;
    private final long oldMax;
}
