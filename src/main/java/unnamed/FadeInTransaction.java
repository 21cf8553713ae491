package unnamed;

import java.util.Set;

/**
 * The transaction of a fade-in on the event containers of a time range.
 */
public class FadeInTransaction extends ContainerEditTransaction
{
    /**
     * All behaviour comes from ContainerEditTransaction. This type only marks the edit as a
     * fade-in.
     */
    public FadeInTransaction(final AbstractClipEditAction action, final Set<EventContainer> containers)
    {
        super(action, containers);
    }
}
