package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cursor of a command over a time range: the tracks it runs on and the range it covers.
 */
public class CommandCursor
{
    private List tracks = new ArrayList();
    private double start;
    private double end;

    public List getTracks()
    {
        // A read-only view over the list held now. Because setTracks swaps in a new list, a view
        // taken earlier keeps showing the old tracks.
        return Collections.unmodifiableList(tracks);
    }

    public void setTracks(final List tracks)
    {
        // Copied, so later changes to the caller's list do not reach the cursor. A null list
        // throws NullPointerException.
        this.tracks = new ArrayList(tracks);
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }

    public void setRange(final double start, final double end)
    {
        // The order is not checked, so end may be less than start.
        this.start = start;
        this.end = end;
    }
}
