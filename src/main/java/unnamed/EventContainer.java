package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A timeline of events, kept in the order of their starts, which edits split, resize, move, insert
 * time into and delete ranges from.
 */
public abstract class EventContainer extends com.drarovan.ramona.core.AbstractNode implements Timeline
{
    /**
     * Kept in order of start at insertion time; equal starts keep their insertion order.
     */
    private final List<TimelineEvent> events = new ArrayList<>();

    protected EventContainer()
    {
    }

    /** Adds the event to this container. */
    public void addEvent(final TimelineEvent event)
    {
        // The event must belong to no container, so it cannot be added twice or taken from another
        // container this way.
        assert Checks.checkArgument(event.getContainer() == null);
        int index = 0;
        // Inserts after every event whose start is <= the new one, e.g. starts 1, 2, 2, 3 with a
        // new 2 → index 3.
        while (index < events.size() && events.get(index).getStart() <= event.getStart())
            index++;
        events.add(index, event);
        event.setContainer(this);
    }

    /** Takes the event out of this container. */
    public void removeEvent(final TimelineEvent event)
    {
        // Only an event that was here loses its container; a foreign event keeps its own.
        if (events.remove(event))
            event.setContainer(null);
    }

    /** Takes the event out of the container while an edit moves it; with dispose it is gone for good. */
    public void detachEvent(final ScalarItem event, final boolean dispose)
    {
        // The event must be a TimelineEvent, or the cast throws.
        removeEvent((TimelineEvent) event);
        if (dispose)
            event.dispose();
    }

    /** Puts a detached event back, at its current position. */
    public void attachEvent(final ScalarItem event)
    {
        // addEvent asserts there is no container, so only a detached event can come back.
        addEvent((TimelineEvent) event);
    }

    /** Every event of the container, in the order of their starts. */
    public List<TimelineEvent> getAllEvents()
    {
        // Re-sorted because setPosition and setEnd change starts without reordering the stored
        // list; the stable sort keeps equal starts in insertion order.
        final List<TimelineEvent> sorted = new ArrayList<>(events);
        sorted.sort((a, b) -> Double.compare(a.getStart(), b.getStart()));
        return Collections.unmodifiableList(sorted);
    }

    /** The events that overlap the span from start to end. */
    public List<TimelineEvent> getEvents(final double start, final double end)
    {
        final List<TimelineEvent> result = new ArrayList<>();
        for (final TimelineEvent event : getAllEvents())
        {
            // Half-open overlap: an event that only touches the span at an edge is left out. With
            // start == end it gives the events strictly spanning that point.
            if (event.getStart() < end && event.getEnd() > start)
                result.add(event);
        }
        return result;
    }

    /** The events that lie wholly inside the span from start to end. */
    public List<TimelineEvent> getEventsInRange(final double start, final double end)
    {
        final List<TimelineEvent> result = new ArrayList<>();
        for (final TimelineEvent event : getAllEvents())
        {
            // start < end also leaves out a zero-length event sitting at the end, e.g. 4..4 for
            // the range 2..4, while 2..4 is kept.
            if (event.getStart() >= start && event.getEnd() <= end && event.getStart() < end)
                result.add(event);
        }
        return result;
    }

    /** The events that start at or after the time. */
    public List<TimelineEvent> getEventsFrom(final double time)
    {
        final List<TimelineEvent> result = new ArrayList<>();
        for (final TimelineEvent event : getAllEvents())
        {
            if (event.getStart() >= time)
                result.add(event);
        }
        return result;
    }

    /** The events that play at the time. */
    public List<TimelineEvent> getEventsAt(final double time)
    {
        final List<TimelineEvent> result = new ArrayList<>();
        for (final TimelineEvent event : getAllEvents())
        {
            // Half-open: an event ending exactly at the time does not play; one starting there
            // does.
            if (event.getStart() <= time && time < event.getEnd())
                result.add(event);
        }
        return result;
    }

    /** The first event that plays at the time, or null. */
    public TimelineEvent getEventAt(final double time)
    {
        final List<TimelineEvent> at = getEventsAt(time);
        return at.isEmpty() ? null : at.get(0);
    }

    /** The timeline the events lie on: the container itself. */
    public EventContainer getTimeline()
    {
        return this;
    }

    /**
     * Cuts every event that spans the time into a piece before it and a piece from it on. The
     * options, when given, may keep the fade-in on the second piece, and the target, when given,
     * is told of each pair of pieces.
     */
    public void splitAt(final double time, final double sourceTime, final SplitOptions options, final SplitTarget target, final ChildNode parent)
    {
        // Loops over a separate list from getEvents, so removing and adding pieces does not
        // disturb the loop.
        for (final TimelineEvent event : getEvents(time, time))
        {
            if (event.getStart() < time && time < event.getEnd())
            {
                // e.g. an event 2..6 split at 4 gives 2..4 and 4..6.
                final TimelineEvent left = event.copy(event.getStart(), time);
                final TimelineEvent right = event.copy(time, event.getEnd());
                // Only the right piece takes the original fade-in, and only when the options ask
                // for it.
                if (options != null && options.keepsFadeIn() && event instanceof AudioEvent)
                    ((AudioEvent) right).setFadeInLength(((AudioEvent) event).getFadeInLength());
                removeEvent(event);
                addEvent(left);
                addEvent(right);
                if (target != null)
                    target.piecesMade(left, right);
            }
        }
    }

    /** Gives the event that starts at the position the new end. */
    public void resizeEventAt(final double position, final double end)
    {
        for (final TimelineEvent event : events)
        {
            // Exact double equality; only the first match in stored order changes.
            if (event.getStart() == position)
            {
                event.setEnd(end);
                return;
            }
        }
    }

    /** Puts the events into the clipboard; with cut they leave the container. */
    public void moveEvents(final EventClipboard clipboard, final List<TimelineEvent> moved, final boolean cut)
    {
        for (final TimelineEvent event : moved)
        {
            if (cut)
                removeEvent(event);
            // Cut puts the originals themselves in the clipboard; a copy leaves them in place and
            // puts copies of the same span.
            clipboard.add(cut ? event : event.copy(event.getStart(), event.getEnd()));
        }
    }

    /**
     * Moves the events from the old range to where the grid puts them: each keeps its offset from
     * the range start, and the range start moves to the old end, so the events follow the range
     * as an edit that drags it from oldStart to oldEnd moves it. With snap, the new starts are
     * quantized.
     */
    public void moveEvents(final List events, final double oldStart, final double oldEnd, final TimeGrid grid, final boolean snap)
    {
        // One delta for every event, so the offsets between the events are kept.
        final double delta = TimeMath.remap(oldStart, oldStart, oldEnd) - oldStart;
        for (final Object item : events)
        {
            final ScalarItem event = (ScalarItem) item;
            // The grid snaps first; with snap the result is then also quantized.
            final double start = grid.snap(event.getPosition() + delta);
            event.setPosition(snap ? TimeMath.quantize(start) : start);
        }
    }

    /**
     * Stretches the places of the events by the ratio around the anchor: an event at t goes to
     * anchor + (t - anchor) * ratio, on the grid; with snap, the new starts are quantized. Only
     * starts change, never lengths.
     */
    public void stretchEvents(final List events, final double ratio, final double anchor, final TimeGrid grid, final boolean snap)
    {
        for (final Object item : events)
        {
            final ScalarItem event = (ScalarItem) item;
            final double start = grid.snap(TimeMath.stretch(event.getPosition(), anchor, ratio));
            event.setPosition(snap ? TimeMath.quantize(start) : start);
        }
    }

    /** Opens a gap of the length at the time: events from it on move later; one spanning it is split. */
    public void insertTime(final double time, final double length)
    {
        // Splitting first makes the spanning event's later piece start at the time, so it moves
        // with the rest. e.g. 2..6 with 3 inserted at 4 gives 2..4, and the piece from 4 then
        // starts at 7.
        splitAt(time, time, null, null, null);
        for (final TimelineEvent event : getEventsFrom(time))
            event.setPosition(event.getStart() + length);
    }

    /** Splits the events at both ends of the range and removes those inside it. */
    public void deleteRange(final double start, final double end)
    {
        // Both ends are split, so events crossing them keep their outer pieces, e.g. 1..5 minus
        // 2..4 leaves 1..2 and 4..5. Later events do not move up.
        splitAt(start, start, null, null, null);
        splitAt(end, end, null, null, null);
        for (final TimelineEvent event : getEventsInRange(start, end))
            removeEvent(event);
    }

    /**
     * Stretches the events inside the range so that together they span it: their first start
     * goes to start and their last end to end.
     */
    public void stretchRange(final double start, final double end)
    {
        final List<TimelineEvent> inside = getEventsInRange(start, end);
        if (inside.isEmpty())
            return;
        double first = Double.POSITIVE_INFINITY;
        double last = Double.NEGATIVE_INFINITY;
        for (final TimelineEvent event : inside)
        {
            first = Math.min(first, event.getStart());
            last = Math.max(last, event.getEnd());
        }
        // All events are zero-length at one point: there is nothing to stretch, and the factor
        // would divide by zero.
        if (last <= first)
            return;
        // e.g. events spanning 3..5 stretched to 2..6: factor 4 / 2 = 2, so 3..4 becomes 2..4.
        final double factor = (end - start) / (last - first);
        for (final TimelineEvent event : inside)
        {
            final double newStart = start + (event.getStart() - first) * factor;
            final double newEnd = start + (event.getEnd() - first) * factor;
            // The end is set after the position, so the event ends at newEnd whatever setPosition
            // does to its end.
            event.setPosition(newStart);
            event.setEnd(newEnd);
        }
    }

    /** The earliest start of the events, or positive infinity when there are none. */
    @Override
    public double getLowerBound()
    {
        double bound = Double.POSITIVE_INFINITY;
        for (final TimelineEvent event : events)
            bound = Math.min(bound, event.getStart());
        return bound;
    }

    /** The latest end of the events, or negative infinity when there are none. */
    @Override
    public double getUpperBound()
    {
        double bound = Double.NEGATIVE_INFINITY;
        for (final TimelineEvent event : events)
            bound = Math.max(bound, event.getEnd());
        return bound;
    }

    /** A walk of the events starts at the first one. */
    @Override
    public Anchor getAnchor()
    {
        return null;
    }

    @Override
    public boolean isFiltered()
    {
        return false;
    }

    @Override
    public List getForwardChildren()
    {
        return getAllEvents();
    }

    @Override
    public List getReverseChildren()
    {
        // The ascending order reversed, so equal starts come out in reverse insertion order.
        final List<TimelineEvent> reversed = new ArrayList<>(getAllEvents());
        Collections.reverse(reversed);
        return reversed;
    }
}
