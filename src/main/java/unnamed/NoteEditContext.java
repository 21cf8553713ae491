package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The note editing context of a lane: the note track and lane index edits insert into, the lanes
 * whose notes are edited together, and the filter that chooses the timelines they touch.
 */
public class NoteEditContext extends SelectionDetails
{
    private NoteTrack track;
    /**
     * -1 means no lane is chosen; nothing checks the index against the lanes list.
     */
    private int laneIndex = -1;
    private final List<ArrangerLane> lanes = new ArrayList<>();
    /**
     * Starts as the all-events filter rather than null, and the setter refuses null while
     * assertions are on.
     */
    private EventFilter eventFilter = EventFilters.all();

    public NoteEditContext()
    {
    }

    /** The note track notes are inserted into, or null. */
    public NoteTrack getTrack()
    {
        return track;
    }

    public void setTrack(final NoteTrack track)
    {
        this.track = track;
    }

    /** The index of the lane notes are inserted into, or -1 for none. */
    public int getLaneIndex()
    {
        return laneIndex;
    }

    public void setLaneIndex(final int laneIndex)
    {
        this.laneIndex = laneIndex;
    }

    /** The lanes whose notes are edited together, in the order they were added. */
    public List<ArrangerLane> getLanes()
    {
        // A read-only view, not a copy: lanes added later show through it.
        return Collections.unmodifiableList(lanes);
    }

    public void addLane(final ArrangerLane lane)
    {
        // A lane already held is not added again, so each lane appears once, in order of its first
        // addition.
        if (!lanes.contains(lane))
            lanes.add(lane);
    }

    public EventFilter getEventFilter()
    {
        return eventFilter;
    }

    public void setEventFilter(final EventFilter eventFilter)
    {
        assert Checks.checkArgument(eventFilter != null);
        this.eventFilter = eventFilter;
    }
}
