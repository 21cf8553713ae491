package unnamed;

import java.util.Set;

/**
 * The transaction of a fade-out on the event containers of a time range.
 */
public class FadeOutTransaction extends ContainerEditTransaction
{
    /**
     * All behaviour comes from ContainerEditTransaction. This type only marks the edit as a
     * fade-out.
     */
    public FadeOutTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        super(action, containers);
    }
}
