package unnamed;

import java.util.Set;

/**
 * The transaction of an auto-fade on the event containers of a time range.
 */
public class AutoFadeTransaction extends ContainerEditTransaction
{
    /**
     * The action and the containers pass unchanged to ContainerEditTransaction.
     */
    public AutoFadeTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        super(action, containers);
    }
}
