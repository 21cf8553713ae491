package unnamed;

import java.util.List;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.ramona.core.Transaction;

/**
 * The transaction of stretching the clips of tracks over a time range.
 */
public class TimeStretchTransaction extends Transaction
{
    private final AbstractClipEditAction action;
    private final AutomationSettings project;
    private final List tracks;
    private final double start;
    private final double end;

    public TimeStretchTransaction(final AbstractClipEditAction action, final AutomationSettings project, final List tracks, final double start, final double end)
    {
        this.action = action;
        this.project = project;
        // The track list is kept as given, not copied, so later changes the caller makes show
        // through getTracks; start and end are not checked for order.
        this.tracks = tracks;
        this.start = start;
        this.end = end;
    }

    public AbstractClipEditAction getAction()
    {
        return action;
    }

    public AutomationSettings getProject()
    {
        return project;
    }

    public List getTracks()
    {
        return tracks;
    }

    public double getStart()
    {
        return start;
    }

    public double getEnd()
    {
        return end;
    }
}
