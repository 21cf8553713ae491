package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link ParameterSnapshot10} parameters: creates them and gives the keys of their
 * double and int values.
 */
public class ParameterUnit extends Context3
{
    /**
     * The one shared descriptor of this kind; the private constructor makes only this instance.
     */
    public static final ParameterUnit INSTANCE = new ParameterUnit();

    private ParameterUnit()
    {
        super("parameter_unit", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call makes a new ParameterSnapshot10.
        return new ParameterSnapshot10();
    }

    /**
     * The four double keys here have int counterparts below.
     */
    public DescriptorKey valueField()
    {
        return key("value");
    }

    public DescriptorKey displayValueField()
    {
        return key("display_value");
    }

    public DescriptorKey defaultValueField()
    {
        return key("default_value");
    }

    public DescriptorKey modulatedValueField()
    {
        return key("modulated_value");
    }

    public DescriptorKey intValueField()
    {
        return key("int_value");
    }

    public DescriptorKey intDisplayValueField()
    {
        return key("int_display_value");
    }

    public DescriptorKey intDefaultValueField()
    {
        return key("int_default_value");
    }

    public DescriptorKey intModulatedValueField()
    {
        return key("int_modulated_value");
    }

    /**
     * Only int values have min and max keys; double values have no range key here.
     */
    public DescriptorKey intMinValueField()
    {
        return key("int_min_value");
    }

    public DescriptorKey intMaxValueField()
    {
        return key("int_max_value");
    }
}
