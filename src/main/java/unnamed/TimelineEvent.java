package unnamed;

/**
 * An event on a timeline: a span from its start (its position) to its end, in beats, in an event
 * container.
 */
public class TimelineEvent extends RampNode implements SelectableItem, Named, NodeHolder, ClipNode
{
    /**
     * The constructor and the setters keep end at or after the start, checked by assertions only.
     */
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
        // The base setter moves only the start; the override below would move the end with it.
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
        // The length is read before the start moves, since it depends on it: span 2 to 5 moved to
        // 10 ends at 13.
        final double length = getLength();
        super.setPosition(position);
        this.end = position + length;
    }

    /** Moves the event to start at the time, keeping its length. */
    public void moveTo(final double start)
    {
        setPosition(start);
    }

    /** A clip stands for itself as a node of the model. */
    @Override
    public com.drarovan.ramona.core.Node getNode()
    {
        return this;
    }

    /** The event's name; one that was never named is untitled, as a clip item's title says. */
    @Override
    public String getName()
    {
        return super.getName().isEmpty() ? "Untitled Clip" : super.getName();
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
        // Only the span is taken over; the name and the container are not.
        return new TimelineEvent(start, end);
    }

    /** As an item of the arranger's editor, the event sits at its start. */
    @Override
    public double getTime()
    {
        return getStart();
    }

    @Override
    public void setTime(final double time)
    {
        setPosition(time);
    }

    /** A copy of the event over its own span, held by no container. */
    @Override
    public TimelineEvent copyItem()
    {
        return copy(getStart(), getEnd());
    }

    /**
     * Moves the event to start at the position, as one step of its document's undo history; with
     * snap the position goes to the nearest line of the grid chosen in the arranger (that of the
     * document's time selection). Listeners of events are not kept, so notify changes nothing.
     */
    public void setPosition(final double position, final boolean snap, final boolean notify)
    {
        // Snapping and undo need the master, found only when the container is a LaneTimeline;
        // otherwise the move is plain.
        final com.drarovan.flt.document.core.master.AutomationSettings master = container instanceof LaneTimeline
            ? ((LaneTimeline) container).getProject() : null;
        final GridModel grid = master != null && master.getDocument() != null
            ? master.getDocument().getTimeSelection().getSession().getGrid() : null;
        double to = position;
        if (snap && grid != null)
        {
            final GridSnapper snapper = new GridSnapper(grid, null);
            final double before = snapper.snapBackward(position);
            final double after = snapper.snapForward(position);
            to = position - before < after - position ? before : after;
        }
        // The lambda needs a final copy, since to is reassigned.
        final double start = to;
        if (master != null)
            master.runUndoable("Move", () -> setPosition(start));
        else
            setPosition(start);
    }

    /** The state undo puts back: the span, and in subclasses what else the event holds. */
    public java.util.List<Object> getEventState()
    {
        // A new list of two Doubles, start then end, read back in that order by setEventState.
        return new java.util.ArrayList<>(java.util.List.of(getStart(), end));
    }

    public void setEventState(final Object state)
    {
        final java.util.List<?> values = (java.util.List<?>) state;
        // The base setter keeps the end from moving with the start, so the saved end comes back
        // exactly; a state not shaped as from getEventState throws.
        super.setPosition((Double) values.get(0));
        this.end = (Double) values.get(1);
    }
}
