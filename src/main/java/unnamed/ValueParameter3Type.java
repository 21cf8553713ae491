package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the boolean-action values ({@link ValueParameter3}): a mapping action type that
 * gives the key of their value.
 */
public class ValueParameter3Type extends MappingAction implements ModelObjectType, EntityType
{
    /**
     * The single shared descriptor of boolean-action values, named boolean_action_value with id 0.
     */
    public static final ValueParameter3Type INSTANCE = new ValueParameter3Type("boolean_action_value", 0);

    protected ValueParameter3Type(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new ValueParameter3();
    }

    /**
     * The key of the value, looked up by the name value.
     */
    public DescriptorKey valueField()
    {
        return key("value");
    }
}
