package unnamed;

/**
 * A link between two parameter endpoints: the concrete class of {@link AbstractTrackedItem},
 * created by {@link TrackedItemDescriptor}.
 */
public class TrackedItem extends AbstractTrackedItem
{
    /**
     * No-argument constructor, called by the descriptor's createInstance.
     */
    public TrackedItem()
    {
    }
}
