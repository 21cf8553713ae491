package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The stretch of clips from one time to another on a grid, by the clip actions that started it.
 */
public class ClipAction extends StretchState
{
    private final List clips;
    private final TimeGrid grid;
    private final ActionContext context;
    private final ClipActionsBase actions;

    public ClipAction(final Collection clips, final double from, final double to, final TimeGrid grid, final ActionContext context, final ClipActionsBase actions)
    {
        // The range is ordered low to high, while the start and the signed difference keep the
        // direction: from 4 to 1 gives 1, 4, 4 and -3.
        super(Math.min(from, to), Math.max(from, to), from, to - from);
        // Copies the clips so that later changes to the caller's collection do not reach the
        // action, and callers cannot modify the list.
        this.clips = Collections.unmodifiableList(new ArrayList(clips));
        this.grid = grid;
        this.context = context;
        this.actions = actions;
    }

    public List getClips()
    {
        return clips;
    }

    public TimeGrid getGrid()
    {
        return grid;
    }

    public ActionContext getContext()
    {
        return context;
    }

    public ClipActionsBase getActions()
    {
        return actions;
    }
}
