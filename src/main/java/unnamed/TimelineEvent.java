package unnamed;

/**
 * An event on a timeline: a span from its start (its position) to its end, in beats, in an event
 * container.
 */
public class TimelineEvent extends RampNode
{
    private double end;
    private EventContainer container;

    public TimelineEvent(final double start, final double end)
    {
        super(start);
        assert Checks.checkArgument(end >= start);
        this.end = end;
    }

    public double getStart()
    {
        return getPosition();
    }

    public double getEnd()
    {
        return end;
    }

    public double getLength()
    {
        return end - getStart();
    }

    /** The value an event holds is its length. */
    @Override
    public double getValue()
    {
        return getLength();
    }

    /** Moves the start and keeps the end. */
    public void setStart(final double start)
    {
        assert Checks.checkArgument(start <= end);
        super.setPosition(start);
    }

    public void setEnd(final double end)
    {
        assert Checks.checkArgument(end >= getStart());
        this.end = end;
    }

    /** Moves the event to start at the position, keeping its length. */
    @Override
    public void setPosition(final double position)
    {
        final double length = getLength();
        super.setPosition(position);
        this.end = position + length;
    }

    /** Moves the event to start at the time, keeping its length. */
    public void moveTo(final double start)
    {
        setPosition(start);
    }

    /** The container that holds the event, or null. */
    public EventContainer getContainer()
    {
        return container;
    }

    void setContainer(final EventContainer container)
    {
        this.container = container;
    }

    /** A copy of the event over the span, held by no container. */
    public TimelineEvent copy(final double start, final double end)
    {
        return new TimelineEvent(start, end);
    }
}
