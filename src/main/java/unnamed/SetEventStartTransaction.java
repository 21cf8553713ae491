package unnamed;

import java.util.Set;

/**
 * The transaction of setting the event start on the event containers of a time range.
 */
public class SetEventStartTransaction extends ContainerEditTransaction
{
    /**
     * All behaviour comes from ContainerEditTransaction; this class only marks the start edit.
     */
    public SetEventStartTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        super(action, containers);
    }
}
