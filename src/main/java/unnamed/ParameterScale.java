package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.DocumentNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The scale a parameter maps its values through; a node the parameter is bound to. In a clip's
 * note editor it is the item the edit modes act on: it spans a time range on the track that owns
 * it, and its timelines and child segments hold its events.
 */
public class ParameterScale extends AbstractNode implements ParameterMapping, DocumentNode
{
    private NoteTrack owner;
    private double start;
    private double end;
    private final List<NoteTimeline> timelines = new ArrayList<>();
    private ParamBinding base;
    private double minValue;
    /**
     * Together with minValue this gives a default range of 0 to 1 until setValueRange is called.
     */
    private double maxValue = 1.0;

    public ParameterScale()
    {
    }

    /** Puts the scale into the given field of the parameter it maps. */
    public void bindTo(final ChangeContext field, final AbstractNode parameter)
    {
        attachTo(field, parameter);
    }

    /** The track that owns the item, or null. */
    public NoteTrack getOwner()
    {
        return owner;
    }

    public void setOwner(final NoteTrack owner)
    {
        this.owner = owner;
    }

    /** The lane the item lies on: the track that owns it. */
    public NoteTrack getLane()
    {
        // An alias: the lane is always the owner, so setOwner changes both.
        return getOwner();
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    /**
     * The check runs only with assertions enabled; without them an end before start is stored as
     * given.
     */
    public void setRange(final double start, final double end)
    {
        assert Checks.check(end >= start);
        this.start = start;
        this.end = end;
    }

    /** The timelines that hold the item's events. */
    public List<NoteTimeline> getTimelines()
    {
        // A read-only view: callers add through addTimeline, and the view shows later additions.
        return Collections.unmodifiableList(timelines);
    }

    public void addTimeline(final NoteTimeline timeline)
    {
        timelines.add(timeline);
    }

    /** The child segments of the item that start inside the range, the end excluded. */
    public List<ChildNode> getSegments(final double from, final double to)
    {
        // Half-open: a segment at from is kept and one at to is not, so from >= to gives an empty
        // list. Children that are not ChildNode are skipped, and the result keeps child order.
        final List<ChildNode> segments = new ArrayList<>();
        for (final AbstractNode child : getChildNodes())
        {
            if (child instanceof ChildNode)
            {
                final double position = ((ChildNode) child).getPosition();
                if (position >= from && position < to)
                    segments.add((ChildNode) child);
            }
        }
        return segments;
    }

    /** Pins the content at the position: every timeline of the scale is split there. */
    public void setBounds(final double position, final double sourceTime, final SplitOptions options)
    {
        // Every timeline splits at the same position; with no timelines nothing happens.
        for (final NoteTimeline timeline : timelines)
            timeline.splitAt(position, sourceTime, options, null, null);
    }

    /** The events of the scale's timelines that overlap the span between the two positions. */
    public List<TimelineEvent> rangeOf(final double from, final double to)
    {
        final List<TimelineEvent> events = new ArrayList<>();
        for (final NoteTimeline timeline : timelines)
            events.addAll(timeline.getEvents(Math.min(from, to), Math.max(from, to)));
        return events;
    }

    /** Removes every event of the scale's timelines. */
    public void clear()
    {
        for (final NoteTimeline timeline : timelines)
        {
            for (final TimelineEvent event : timeline.getAllEvents())
                timeline.removeEvent(event);
        }
    }

    /** Removes the span between the positions from every timeline of the scale. */
    public void deleteRange(final double start, final double end)
    {
        // Unlike rangeOf, start and end are passed on as given, not ordered.
        for (final NoteTimeline timeline : timelines)
            timeline.deleteRange(start, end);
    }

    /** How the scale is bound, or null while it is bound to nothing. */
    public ParamBinding getBase()
    {
        return base;
    }

    public void setBase(final ParamBinding base)
    {
        this.base = base;
    }

    /** The lowest value the scale maps to; 0 unless set. */
    public double getMinValue()
    {
        return minValue;
    }

    /** The highest value the scale maps to; 1 unless set. */
    public double getMaxValue()
    {
        return maxValue;
    }

    public void setValueRange(final double minValue, final double maxValue)
    {
        // Checked only with assertions enabled, as in setRange; otherwise the values are stored as
        // given.
        assert Checks.check(maxValue >= minValue);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** The document master the item lies in, or null. */
    public AutomationSettings getAutomationSettings()
    {
        // Searches the ancestors, so the result depends on where the item sits at the time of the
        // call.
        return (AutomationSettings) findAncestor(AutomationSettings.class);
    }
}
