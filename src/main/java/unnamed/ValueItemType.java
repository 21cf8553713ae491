package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the value items: the one type under all the type roles of {@link AbstractValueNode}
 * (the first commit gives it no id of its own).
 */
public class ValueItemType extends BaseObjectType
    implements ContainerType, ValueNodeType, ScalarItemType, Controller, CopyableType
{
    /**
     * The single shared descriptor, named value_item with id 0.
     */
    public static final ValueItemType INSTANCE = new ValueItemType("value_item", 0);

    protected ValueItemType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a ValueItem, whichever type role it is reached
        // through.
        return new ValueItem();
    }
}
