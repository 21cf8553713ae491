package unnamed;

/**
 * Descriptor base of the {@link TrackedNode}s.
 */
public abstract class TrackedNodeType extends Hub
{
    protected TrackedNodeType(final String name, final int id)
    {
        // Name and id go unchanged to the Hub base.
        super(name, id);
    }
}
