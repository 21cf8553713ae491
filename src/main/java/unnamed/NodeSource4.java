package unnamed;

/**
 * Descriptor base of the {@link Node2} nodes.
 */
public abstract class NodeSource4 extends ChannelHost
{
    /**
     * Subclasses pass their descriptor name and id on to ChannelHost unchanged.
     */
    protected NodeSource4(final String name, final int id)
    {
        super(name, id);
    }
}
