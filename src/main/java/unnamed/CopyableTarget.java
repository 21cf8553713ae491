package unnamed;

/**
 * Node base of the copyable targets; its descriptors are {@link ChannelHost}s.
 */
public abstract class CopyableTarget extends com.drarovan.ramona.core.AbstractNode
{
    protected CopyableTarget()
    {
    }
}
