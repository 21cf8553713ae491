package unnamed;

/**
 * Descriptor base of the {@link CopyableTarget} nodes.
 */
public abstract class ChannelHost<T> extends ParameterType9<T>
{
    protected ChannelHost(final String name, final int id)
    {
        super(name, id);
    }
}
