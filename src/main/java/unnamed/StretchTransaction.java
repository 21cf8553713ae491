package unnamed;

import com.drarovan.ramona.core.EditTransaction;

/**
 * The transaction of a stretch of the events over a time range.
 */
public class StretchTransaction extends EditTransaction
{
    private final AbstractClipEditAction action;

    public StretchTransaction(final AbstractClipEditAction action)
    {
        // The action is not checked, so getAction may return null.
        this.action = action;
    }

    /** The action that runs the transaction. */
    public AbstractClipEditAction getAction()
    {
        return action;
    }
}
