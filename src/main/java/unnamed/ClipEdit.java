package unnamed;

import com.drarovan.ramona.core.UndoableEdit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An edit step of the clip actions, with the clips it touches.
 */
public abstract class ClipEdit extends UndoableEdit
{
    private final ClipActionsBase actions;
    private final List targets;

    protected ClipEdit(final ClipActionsBase actions, final Collection targets)
    {
        this.actions = actions;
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
}
