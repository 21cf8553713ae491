package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * An edit made ready to run: its mode and the items it touches.
 */
public class PreparedEdit
{
    private final EditMode mode;
    private final List targets;

    public PreparedEdit(final EditMode mode, final Collection targets)
    {
        this.mode = mode;
        // Copied, then wrapped as unmodifiable. Later changes to the caller's collection do not
        // reach this edit, and getTargets cannot change it.
        this.targets = Collections.unmodifiableList(new ArrayList(targets));
    }

    public EditMode getMode()
    {
        return mode;
    }

    public List getTargets()
    {
        return targets;
    }
}
