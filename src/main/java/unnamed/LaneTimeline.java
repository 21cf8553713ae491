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
public class LaneTimeline extends TrackEventContainer implements EditTimeline, PainterIndex
{
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final ArrangerLane lane;
    private final List<ClipSegment> segments = new ArrayList<>();
    private final List<ClipMarker> markers = new ArrayList<>();
    private final LaneAutomation automation = new LaneAutomation();
    private final PainterList painters = new PainterList();

    public LaneTimeline(final ArrangerLane lane)
    {
        super(lane);
        this.lane = lane;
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
            if (segment.getStart() <= position && position < segment.getEnd())
                return segment;
        }
        return null;
    }

    public List<ClipSegment> getSegments()
    {
        return Collections.unmodifiableList(segments);
    }

    public void addSegment(final ClipSegment segment)
    {
        segments.add(segment);
        segment.setTimeline(this);
    }

    public List<ClipMarker> getMarkers()
    {
        return Collections.unmodifiableList(markers);
    }

    public void addMarker(final ClipMarker marker)
    {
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
