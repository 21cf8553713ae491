package unnamed;

import java.util.Set;

/**
 * The transaction of a reset of the fades on the event containers of a time range.
 */
public class ResetFadesTransaction extends ContainerEditTransaction
{
    public ResetFadesTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        // The base keeps the action and the event containers the reset covers.
        super(action, containers);
    }
}
