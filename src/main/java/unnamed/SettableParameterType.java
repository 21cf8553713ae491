package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link ConcreteSettableParameter}s: creates them and gives the keys of their
 * enabled state and int value.
 */
public class SettableParameterType extends DomainRef2
{
    public static final SettableParameterType INSTANCE = new SettableParameterType();

    /**
     * A private constructor: INSTANCE is the only descriptor of this kind.
     */
    private SettableParameterType()
    {
        super("settable_parameter", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call gives a new ConcreteSettableParameter.
        return new ConcreteSettableParameter();
    }

    public DescriptorKey enabledField()
    {
        return key("enabled");
    }

    /**
     * The int value is read and written under the key "int_value".
     */
    public DescriptorKey intValueField()
    {
        return key("int_value");
    }
}
