package unnamed;

/**
 * A node base item: the concrete class of {@link AbstractNodeBase}, created by {@link NodeBaseType}.
 */
public class NodeBaseObject extends AbstractNodeBase
{
    /**
     * Public no-argument constructor, which NodeBaseType.createNode calls for every new item.
     */
    public NodeBaseObject()
    {
    }
}
