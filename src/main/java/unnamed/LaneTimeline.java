package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.drarovan.flt.document.core.master.AutomationSettings;

/**
 * The timeline of an arranger lane: its clips, the segments and markers that snapping finds, its
 * automation, and the painters that paint it.
 */
public class LaneTimeline extends TrackEventContainer implements EditTimeline, PainterIndex, com.drarovan.ramona.core.DocumentNode
{
    /**
     * Ids start at 1 and are never reused in a run; the atomic counter keeps them distinct across
     * threads.
     */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final ArrangerLane lane;
    private final List<ClipSegment> segments = new ArrayList<>();
    private final List<ClipMarker> markers = new ArrayList<>();
    private final LaneAutomation automation = new LaneAutomation();
    private final PainterList painters = new PainterList();

    /** A timeline is a child node of its lane, so that edits find the lane's document from it. */
    public LaneTimeline(final ArrangerLane lane)
    {
        super(lane);
        this.lane = lane;
        // Made a child of its lane at once.
        setParent(null, lane);
    }

    @Override
    public int getId()
    {
        return id;
    }

    /** The lane the timeline belongs to. */
    @Override
    public ArrangerLane getTrack()
    {
        return lane;
    }

    @Override
    public AutomationSettings getProject()
    {
        return lane.getProject();
    }

    /** The master of the lane's project: alias of getProject. */
    public AutomationSettings getMaster()
    {
        // Same result as getProject.
        return getProject();
    }

    /** The lane the timeline belongs to: alias of getTrack. */
    public ArrangerLane getLane()
    {
        return lane;
    }

    @Override
    public LaneAutomation getAutomation()
    {
        return automation;
    }

    /** The segment of the timeline at the position, or null. */
    public Object findAt(final double position)
    {
        for (final ClipSegment segment : segments)
        {
            // Half-open: a segment from 0 to 4 is found at 0 but not at 4. With overlaps, the
            // earliest added segment wins.
            if (segment.getStart() <= position && position < segment.getEnd())
                return segment;
        }
        return null;
    }

    public List<ClipSegment> getSegments()
    {
        return Collections.unmodifiableList(segments);
    }

    /** The segments that overlap the span from start to end; a point span takes those at it. */
    public List<ClipSegment> getOwnersBetween(final double start, final double end)
    {
        final List<ClipSegment> found = new ArrayList<>();
        for (final ClipSegment segment : segments)
        {
            // The span end is inclusive: for a point span at 4, a segment from 4 to 8 is taken,
            // one from 0 to 4 is not.
            if (segment.getStart() <= end && start < segment.getEnd())
                found.add(segment);
        }
        return found;
    }

    /**
     * Visits the events of the segments in the span whose channel and content position lie in the
     * limits, when the filter accepts the timeline: each segment's scale gives its events between
     * the content positions the segment plays at start and end.
     */
    public void visitRange(final double start, final double end, final Limits channels, final Limits positions, final EventFilter filter, final TraversalOrder order, final java.util.function.Consumer<ClipEvent> visitor)
    {
        // A rejected timeline visits nothing.
        if (!filter.accepts(this))
            return;
        final List<ClipEvent> events = new ArrayList<>();
        final List<Integer> clipIndices = new ArrayList<>();
        for (final ClipSegment segment : getOwnersBetween(start, end))
        {
            final ParameterScale scale = segment.getScale();
            // Segments with no scale have no events to visit.
            if (scale == null)
                continue;
            // Maps timeline positions into content positions: a segment at 10 playing from 2 gives
            // offset −8, so the span 12–14 asks the scale for 4–6.
            final double offset = segment.getPlayStart() - segment.getStart();
            for (final ChildNode child : scale.getSegments(start + offset, end + offset))
            {
                final ClipEvent event = child.createEvent(0, false);
                if (channels.contains(event.getChannel()) && positions.contains(event.getPosition()))
                {
                    events.add(event);
                    // Kept parallel to events. indexOf is the first match, so a segment added
                    // twice always gets its first index.
                    clipIndices.add(segments.indexOf(segment));
                }
            }
        }
        // Indices are sorted, not events, so each event stays paired with its segment index.
        final List<Integer> visitOrder = new ArrayList<>();
        for (int i = 0; i < events.size(); i++)
            visitOrder.add(i);
        visitOrder.sort((a, b) -> {
            // Any other order sorts by position alone.
            if (order == TraversalOrder.BY_CHANNELS_AND_LANES)
            {
                final int byChannel = Integer.compare(events.get(a).getChannel(), events.get(b).getChannel());
                if (byChannel != 0)
                    return byChannel;
                final int byLane = Integer.compare(clipIndices.get(a), clipIndices.get(b));
                if (byLane != 0)
                    return byLane;
            }
            // List.sort is stable, so ties keep the order they were gathered in.
            return Double.compare(events.get(a).getPosition(), events.get(b).getPosition());
        });
        // Visiting starts only after all events are gathered, so the visitor does not disturb the
        // gathering.
        for (final int index : visitOrder)
            visitor.accept(events.get(index));
    }

    public void addSegment(final ClipSegment segment)
    {
        segments.add(segment);
        // The segment learns its timeline only after it is in the list.
        segment.setTimeline(this);
    }

    public List<ClipMarker> getMarkers()
    {
        return Collections.unmodifiableList(markers);
    }

    public void addMarker(final ClipMarker marker)
    {
        // Markers are kept in the order added, with no check.
        markers.add(marker);
    }

    /** Adds a painter that paints a clip of the timeline. */
    public void addPainter(final DocumentPainter painter)
    {
        painters.add(painter);
    }

    @Override
    public DocumentPainter painterAt(final double position)
    {
        return painters.painterAt(position);
    }

    @Override
    public DocumentPainter nextPainter(final double position)
    {
        return painters.nextPainter(position);
    }

    @Override
    public DocumentPainter precedingPainter(final double position)
    {
        return painters.precedingPainter(position);
    }

    @Override
    public DocumentPainter painterBefore(final double position)
    {
        return painters.painterBefore(position);
    }

    @Override
    public DocumentPainter previousPainter(final double position)
    {
        return painters.previousPainter(position);
    }
}
