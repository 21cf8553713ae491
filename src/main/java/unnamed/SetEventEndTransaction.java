package unnamed;

import java.util.Set;

/**
 * The transaction of setting the event end on the event containers of a time range.
 */
public class SetEventEndTransaction extends ContainerEditTransaction
{
    /**
     * All behaviour comes from ContainerEditTransaction; this class only marks the end edit.
     */
    public SetEventEndTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        super(action, containers);
    }
}
