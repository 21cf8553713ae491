package unnamed;

import com.drarovan.ramona.core.Transaction;

/**
 * The transaction of duplicating a time range into a gap pushed open after it.
 */
public class DuplicateAndPushTransaction extends Transaction
{
    /**
     * Fixed at construction and never checked, so it is null if null was given.
     */
    private final AbstractClipEditAction action;

    public DuplicateAndPushTransaction(final AbstractClipEditAction action)
    {
        this.action = action;
    }

    public AbstractClipEditAction getAction()
    {
        return action;
    }
}
