package unnamed;

import com.drarovan.flt.document.core.master.AutomationSettings;
import com.drarovan.flt.document.core.master.MasterCommand;
import com.drarovan.ramona.core.UndoableEdit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An edit step of the clip actions, with the clips it touches. The state of those clips (of all
 * the document's clips when the step names none) is taken when the step begins and when it
 * commits; the commit records the change as one undoable command of the master.
 */
public abstract class ClipEdit extends UndoableEdit
{
    private final ClipActionsBase actions;
    private final List targets;
    private AutomationSettings settings;
    private List<ClipState> before;

    protected ClipEdit(final ClipActionsBase actions, final Collection targets)
    {
        this.actions = actions;
        // The targets are copied and wrapped, so later changes to the caller's collection do not
        // reach the step.
        this.targets = Collections.unmodifiableList(new ArrayList(targets));
    }

    public ClipActionsBase getActions()
    {
        return actions;
    }

    public List getTargets()
    {
        return targets;
    }

    @Override
    public boolean begin(final AutomationSettings settings, final String name)
    {
        if (!super.begin(settings, name))
            return false;
        this.settings = settings;
        // Taken only after the super begin succeeds, so a refused begin leaves no snapshot.
        before = ClipState.of(clipsOf(settings));
        return true;
    }

    @Override
    public void commit()
    {
        // Both snapshots are fixed here; the command restores them on redo and undo rather than
        // reading the live clips.
        final List<ClipState> undone = before;
        final List<ClipState> done = ClipState.of(clipsOf(settings));
        // commit needs a successful begin first, since settings and before are set only there.
        settings.execute(new MasterCommand(settings)
        {
            @Override
            public void execute()
            {
                ClipState.restore(done);
            }

            @Override
            public void undo()
            {
                ClipState.restore(undone);
            }

            @Override
            public boolean isUndoable()
            {
                return true;
            }
        });
        super.commit();
    }

    /** The clips the step touches: its targets, else every clip of the master's document. */
    private List clipsOf(final AutomationSettings settings)
    {
        // An empty target list stands for all clips; with no document there are none to collect,
        // so the empty targets come back.
        if (!targets.isEmpty() || settings.getDocument() == null)
            return targets;
        final List clips = new ArrayList();
        for (final ArrangerLane lane : settings.getDocument().getRootGroup().getLanes())
            clips.addAll(lane.getContent().getTimeline().getSegments());
        return clips;
    }
}
