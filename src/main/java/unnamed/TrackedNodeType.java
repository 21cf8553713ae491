package unnamed;

/**
 * Descriptor base of the {@link TrackedNode}s.
 */
public abstract class TrackedNodeType extends ParameterType9
{
    protected TrackedNodeType(final String name, final int id)
    {
        super(name, id);
    }
}
