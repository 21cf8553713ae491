package unnamed;

import java.util.Set;

import com.drarovan.ramona.core.Transaction;

/**
 * The transaction of inserting empty time into the timelines of a time selection.
 */
public class InsertTimeTransaction extends Transaction
{
    private final AbstractClipEditAction action;
    private final Set timelines;

    public InsertTimeTransaction(final AbstractClipEditAction action, final Set timelines)
    {
        this.action = action;
        // The set is kept as given, so later changes to it change what getTimelines returns.
        this.timelines = timelines;
    }

    public AbstractClipEditAction getAction()
    {
        return action;
    }

    /** The timelines the transaction changes. */
    public Set getTimelines()
    {
        return timelines;
    }
}
