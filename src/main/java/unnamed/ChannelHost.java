package unnamed;

/**
 * Descriptor base of the {@link CopyableTarget} nodes.
 */
public abstract class ChannelHost extends ParameterType9
{
    protected ChannelHost(final String name, final int id)
    {
        super(name, id);
    }
}
