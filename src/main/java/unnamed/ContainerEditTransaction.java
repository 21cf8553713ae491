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
        // The set is kept as passed, not copied, so a caller's later changes show here.
        this.containers = containers;
    }

    /** On a document's master the transaction is one step of its undo history. */
    @Override
    public boolean begin(final com.drarovan.ramona.core.AbstractNode node, final String name)
    {
        // A refused begin starts no undo step.
        if (!super.begin(node, name))
            return false;
        if (node instanceof com.drarovan.flt.document.core.master.DocumentMaster)
            ((com.drarovan.flt.document.core.master.DocumentMaster) node).beginStep(name);
        return true;
    }

    @Override
    protected void onCommit(final com.drarovan.ramona.core.AbstractNode node)
    {
        // Ends the step begun in begin for the same master.
        if (node instanceof com.drarovan.flt.document.core.master.DocumentMaster)
            ((com.drarovan.flt.document.core.master.DocumentMaster) node).endStep();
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
