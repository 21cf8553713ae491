package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the value parameters ({@link ValueParameterModel}): the field their binding sits
 * in and the keys of their int value, double value, multiplier, range, offset and modulation
 * amount.
 */
public class ValueParameterContext extends DomainRef2
{
    public static final ValueParameterContext INSTANCE = new ValueParameterContext("value_parameter", 0);

    protected ValueParameterContext(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Instances are ValueParameterModel, matching what createInstance builds.
     */
    @Override
    public Class getInstanceClass()
    {
        return ValueParameterModel.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        // Initialised before it is returned, so every parameter made here is already initialised
        // when the caller gets it.
        final ValueParameterModel parameter = new ValueParameterModel();
        parameter.initialize();
        return parameter;
    }

    /** The field of the parameter that its binding sits in. */
    public ReferenceProperty getEngineKey()
    {
        return engineKey;
    }

    public DescriptorKey getIntValueKey()
    {
        return key("int_value");
    }

    public DescriptorKey getDoubleValueKey()
    {
        return key("double_value");
    }

    public DescriptorKey getMultiplierKey()
    {
        return key("multiplier");
    }

    /**
     * The minimum and maximum keys together form the parameter's range.
     */
    public DescriptorKey getMinimumKey()
    {
        return key("minimum");
    }

    public DescriptorKey getMaximumKey()
    {
        return key("maximum");
    }

    public DescriptorKey getOffsetKey()
    {
        return key("offset");
    }

    public DescriptorKey getModulationAmountKey()
    {
        return key("modulation_amount");
    }

    /**
     * Strong reference property named engine, owned by this descriptor; getEngineKey returns this
     * same object on every call.
     */
    private final ReferenceProperty engineKey = new ReferenceProperty(this, "engine", ReferenceStrength.STRONG);
}
