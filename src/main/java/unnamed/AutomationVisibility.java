package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Which automation the arranger shows: the automated parameters and the automation lane nodes that
 * are shown.
 */
public class AutomationVisibility
{
    /**
     * Entries are keyed by identity, so equals is never consulted: two equal but distinct
     * parameters are shown or hidden apart.
     */
    private final Set<Object> shown = Collections.newSetFromMap(new IdentityHashMap<>());

    public boolean isShown(final AutomatedParameter parameter)
    {
        return shown.contains(parameter);
    }

    public boolean isShown(final AutomationLaneNode node)
    {
        return shown.contains(node);
    }

    /**
     * Adding an entry that is already shown, or removing one that is not, changes nothing.
     */
    public void setShown(final Object automation, final boolean visible)
    {
        if (visible)
            shown.add(automation);
        else
            shown.remove(automation);
    }
}
