package unnamed;

import com.drarovan.ramona.core.Container;

/**
 * Descriptor of a kind of parameter state; {@link #INSTANCE} describes the plain level parameter
 * (the first commit gives it no id of its own).
 */
public class ParameterType9<T> extends NodeType
    implements ContainerType, TypeDescriptor, ElementType, Controller
{
    public static final ParameterType9 INSTANCE = new ParameterType9("parameter_state", 0)
    {
        @Override
        protected com.drarovan.ramona.core.AbstractNode createNode()
        {
            return new Parameter3ParameterNode();
        }
    };

    protected ParameterType9(final String name, final int id)
    {
        super(name, id);
    }

    public DescriptorKey amountProperty()
    {
        return key("amount");
    }

    public DescriptorKey enabledProperty()
    {
        return key("enabled");
    }

    public DescriptorKey levelProperty()
    {
        return key("level");
    }

    // By-id access to the double properties of a node; the descriptors handle their own ids and
    // pass the others here, where an id that nobody handles is an error.

    public double getContainerValue(final Container container, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void updateContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    /**
     * Writes the field without change check or notification, as when a node is restored.
     */
    protected void storeContainerValue(final Container container, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void addContainerListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeContainerListener(final Container container, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }
}
