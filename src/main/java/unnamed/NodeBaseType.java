package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the node base items: the one type under all the type roles of
 * {@link AbstractNodeBase} (the first commit gives it no id of its own).
 */
public class NodeBaseType extends BaseObjectType
    implements ContainerType, ItemBaseType, CompositeItemType, LinkedItemType, AbstractItemType,
    ElementObjectType, ComponentType, CopyViewType
{
    /**
     * The shared descriptor, with id 0. Every type role this class implements resolves to this one
     * object.
     */
    public static final NodeBaseType INSTANCE = new NodeBaseType("node_base", 0);

    protected NodeBaseType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Returns a fresh object on each call, so no two callers get the same node.
        return new NodeBaseObject();
    }
}
