package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.ClipUpdates;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moves clips to start at a time (with trim, keeping their ends); a drag updates the time while
 * the command is pending, and undo puts the clips back.
 */
public class UpdateCommand extends com.drarovan.flt.document.core.master.MasterCommand
{
    private final List clips;
    private final boolean trim;
    private final Map<ClipItem, double[]> formerSpans = new HashMap<ClipItem, double[]>();
    private double start;

    public UpdateCommand(final AutomationSettings settings, final Collection clips, final double start, final boolean trim)
    {
        super(settings);
        // The clips are copied, so later changes to the caller's collection do not change which
        // clips move.
        this.clips = new ArrayList(clips);
        this.start = start;
        this.trim = trim;
    }

    public void update(final double start)
    {
        this.start = start;
        // The whole update runs again with the new time, so a drag needs only one command.
        execute();
    }

    /** Remembers the span of the clip before this command first changes it. */
    public void remember(final ClipItem clip)
    {
        // putIfAbsent keeps the first span, so undo returns to the span from before the command
        // began. For example, a clip at 2 to 5 dragged to 3 and then 4 is restored to 2 to 5.
        formerSpans.putIfAbsent(clip, new double[] {clip.getStart(), clip.getStart() + clip.getDuration()});
    }

    @Override
    public void execute()
    {
        ClipUpdates.applyUpdate(getMaster(), clips, start, trim, this);
    }

    @Override
    public void undo()
    {
        // Only clips remembered through remember are restored; start is set before end, as in the
        // trim.
        for (final Map.Entry<ClipItem, double[]> entry : formerSpans.entrySet())
        {
            entry.getKey().setPosition(entry.getValue()[0]);
            entry.getKey().setEndPosition(entry.getValue()[1]);
        }
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }
}
