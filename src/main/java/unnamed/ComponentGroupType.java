package unnamed;

/**
 * Descriptor of the component groups: reads, writes and follows their enabled state by key.
 */
public class ComponentGroupType extends ParameterType9<ComponentGroup>
{
    /**
     * The shared descriptor of all component groups, with id 0.
     */
    public static final ComponentGroupType INSTANCE = new ComponentGroupType("component_group", 0);

    protected ComponentGroupType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected com.drarovan.ramona.core.AbstractNode createNode()
    {
        return ComponentGroup.create();
    }

    @Override
    public Object getPropertyValue(final Object node, final DescriptorKey key)
    {
        // The key is compared by identity, so this matches only if enabledProperty() returns the
        // same key instance each time. Other keys go to the superclass.
        if (key == enabledProperty())
        {
            return ((ComponentGroup) node).isEnabled();
        }
        return super.getPropertyValue(node, key);
    }

    @Override
    public void setPropertyValue(final Object node, final DescriptorKey key, final Object value)
    {
        // The value must be a Boolean; null throws when it is unboxed.
        if (key == enabledProperty())
        {
            ((ComponentGroup) node).setEnabled((Boolean) value);
        }
        else
        {
            super.setPropertyValue(node, key, value);
        }
    }

    @Override
    public void addPropertyListener(final Object node, final DescriptorKey key, final ValueListener listener)
    {
        // Enabled-state listeners go to the group's own listener set.
        if (key == enabledProperty())
        {
            ((ComponentGroup) node).addEnabledListener(listener);
        }
        else
        {
            super.addPropertyListener(node, key, listener);
        }
    }
}
