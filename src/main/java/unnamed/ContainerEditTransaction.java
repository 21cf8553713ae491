package unnamed;

import java.util.Set;

import com.drarovan.ramona.core.EditTransaction;

/**
 * Base of the transactions that a clip edit action runs on the event containers of a time range.
 */
public abstract class ContainerEditTransaction extends EditTransaction
{
    private final AbstractClipEditAction action;
    private final Set<EventContainer> containers;

    protected ContainerEditTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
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
