package unnamed;

import java.util.Set;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The transaction of a reset of the fades on the event containers of a time range.
 */
public class ResetFadesTransaction extends EditTransaction
{
    private final AbstractClipEditAction action;
    private final Set<EventContainer> containers;

    public ResetFadesTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        this.action = action;
        this.containers = containers;
    }

    /** The action that runs the transaction. */
    public AbstractClipEditAction getAction()
    {
        return action;
    }

    /** The containers whose events the transaction changes. */
    public Set<EventContainer> getContainers()
    {
        return containers;
    }
}
