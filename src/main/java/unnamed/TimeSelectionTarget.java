package unnamed;

import com.drarovan.flt.document.core.master.ArrangerTrack;
import com.drarovan.flt.document.core.master.ParamRef;

import java.util.ArrayList;
import java.util.List;

/**
 * The target of a time selection edit on a track: the selected tracks, the track edited, the range
 * and the value the edit sets.
 */
public class TimeSelectionTarget implements AutomationPoint
{
    private final List tracks;
    private final ArrangerTrack track;
    private final double start;
    private double end;
    private final double value;

    public TimeSelectionTarget(final List tracks, final ArrangerTrack track, final double start, final double end, final double value)
    {
        // The track list is copied, so later changes to the caller's list do not reach the target;
        // getTracks returns this copy itself.
        this.tracks = new ArrayList(tracks);
        this.track = track;
        this.start = start;
        this.end = end;
        this.value = value;
    }

    /** The edit sets no parameter of the track, so the target has none. */
    @Override
    public ParamRef getTarget()
    {
        return null;
    }

    /** Moves the end to the end of the track's last clip, when that lies after the range. */
    @Override
    public void setEndPosition()
    {
        // The end only ever grows: the max keeps the range's own end when the timeline's upper
        // bound lies before it. With the default bound of a timeline without items, negative
        // infinity, the end stays.
        final ArrangerLane lane = track.getLane();
        if (lane != null)
            end = Math.max(end, lane.getContent().getTimeline().getUpperBound());
    }

    public List getTracks()
    {
        return tracks;
    }

    public ArrangerTrack getTrack()
    {
        return track;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public double getValue()
    {
        return value;
    }
}
