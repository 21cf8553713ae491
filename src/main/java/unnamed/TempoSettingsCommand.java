package unnamed;

import com.drarovan.flt.document.core.master.MasterCommand;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Applies a tempo to the regions of clips (their events move by tempo over base tempo); undo
 * applies the inverse.
 */
public class TempoSettingsCommand extends MasterCommand implements TempoCommand
{
    private final List targets;
    private final ActionContext context;
    private TempoApplyMode mode;
    private boolean keepPitch;
    private boolean keepLength;
    private boolean followGrid;
    private double tempo;
    private double baseTempo;

    public TempoSettingsCommand(final Collection targets, final TempoApplyMode mode, final boolean keepPitch, final boolean keepLength, final boolean followGrid, final double tempo, final double baseTempo, final ActionContext context, final ClipActionsBase actions)
    {
        // The settings handed to MasterCommand are found from the targets as the caller passed
        // them.
        super(actions.findSettings(targets));
        // A fixed copy, so later changes to the caller's collection do not change what is applied
        // or undone.
        this.targets = Collections.unmodifiableList(new ArrayList(targets));
        this.context = context;
        this.mode = mode;
        this.keepPitch = keepPitch;
        this.keepLength = keepLength;
        this.followGrid = followGrid;
        this.tempo = tempo;
        this.baseTempo = baseTempo;
    }

    @Override
    public Collection getTargets()
    {
        return targets;
    }

    public ActionContext getContext()
    {
        return context;
    }

    @Override
    public void update(final TempoApplyMode mode, final boolean keepPitch, final boolean keepLength, final boolean followGrid, final double tempo, final double baseTempo)
    {
        // Undo must run with the old settings first; after the assignments it would invert the new
        // tempos instead of the applied ones.
        undo();
        this.mode = mode;
        this.keepPitch = keepPitch;
        this.keepLength = keepLength;
        this.followGrid = followGrid;
        this.tempo = tempo;
        this.baseTempo = baseTempo;
        execute();
    }

    @Override
    public void execute()
    {
        apply(tempo, baseTempo);
    }

    @Override
    public void undo()
    {
        // Undo swaps the two tempos, so events move back by base tempo over tempo.
        apply(baseTempo, tempo);
    }

    @Override
    public boolean isUndoable()
    {
        return true;
    }

    private void apply(final double to, final double from)
    {
        for (final Object target : targets)
        {
            // Every target must be an Owner, or the cast throws ClassCastException; owners without
            // regions are skipped.
            final Owner owner = (Owner) target;
            if (owner.hasRegions())
            {
                for (final Region region : ((RegionContainer) owner.getContent()).getRegions())
                    ValueSpec.applyTempo(region.getEvents(), region, mode, keepPitch, keepLength, followGrid, to, from, null);
            }
        }
    }
}
