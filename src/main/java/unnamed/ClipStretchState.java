package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The stretch of the clips of arranger tracks that a drag keeps open.
 */
public class ClipStretchState extends StretchState
{
    private final List tracks;
    private final TimeGrid grid;
    private final EditSettings settings;
    private final AbstractClipEditAction action;

    public ClipStretchState(final Collection tracks, final double start, final double end, final double oldStart, final double oldEnd, final TimeGrid grid, final EditSettings settings, final AbstractClipEditAction action)
    {
        // The span now and the span before the drag go to StretchState.
        super(start, end, oldStart, oldEnd);
        // A copy, so the state keeps the tracks the drag started with even if the given collection
        // changes.
        this.tracks = new ArrayList(tracks);
        this.grid = grid;
        this.settings = settings;
        this.action = action;
    }

    public List getTracks()
    {
        return tracks;
    }

    public TimeGrid getGrid()
    {
        return grid;
    }

    public EditSettings getSettings()
    {
        return settings;
    }

    public AbstractClipEditAction getAction()
    {
        return action;
    }
}
