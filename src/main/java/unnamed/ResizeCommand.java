package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.ClipUpdates;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resizes clips to a length; a drag updates the length while the command is pending, and undo
 * gives the clips their ends back.
 */
public class ResizeCommand extends com.drarovan.flt.document.core.master.MasterCommand
{
    private final List clips;
    private final boolean keepStart;
    private final Map<ClipItem, Double> formerEnds = new HashMap<ClipItem, Double>();
    private double length;

    public ResizeCommand(final AutomationSettings settings, final Collection clips, final boolean keepStart, final double length)
    {
        super(settings);
        // Copied, so later changes to the caller's collection do not change what is resized.
        this.clips = new ArrayList(clips);
        this.keepStart = keepStart;
        this.length = length;
    }

    public void update(final double length)
    {
        this.length = length;
        // Each drag step reapplies the whole resize with the new length.
        execute();
    }

    public List getClips()
    {
        return clips;
    }

    public boolean keepsStart()
    {
        return keepStart;
    }

    /** Remembers the end of the clip before this command first changes it. */
    public void remember(final ClipItem clip)
    {
        // putIfAbsent keeps the first end seen, so any number of drag steps still undo to the end
        // from before the command. For example, start 2 and duration 3 remember an end of 5.
        formerEnds.putIfAbsent(clip, clip.getStart() + clip.getDuration());
    }

    @Override
    public void execute()
    {
        ClipUpdates.applyResize(getMaster(), clips, length, keepStart, this);
    }

    @Override
    public void undo()
    {
        // Only clips passed to remember are restored; any others keep their new ends.
        for (final Map.Entry<ClipItem, Double> entry : formerEnds.entrySet())
            entry.getKey().setEndPosition(entry.getValue());
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }
}
