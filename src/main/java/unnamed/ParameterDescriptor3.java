package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the grouped parameter nodes ({@link ParameterSnapshot6}); the first commit gives
 * it no id of its own.
 */
public class ParameterDescriptor3 extends ParameterGroup3
{
    public static final ParameterDescriptor3 INSTANCE = new ParameterDescriptor3("parameter_group", 0);

    protected ParameterDescriptor3(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The target is held strongly: the node owns the target it is given.
     */
    public FieldDescriptor getTargetField()
    {
        // Returns the same descriptor every call, created once with this instance.
        return targetField;
    }

    /**
     * Must stay in step with createInstance, which creates this same class.
     */
    @Override
    public Class getInstanceClass()
    {
        return ParameterSnapshot6.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ParameterSnapshot6();
    }

    /**
     * Instance initializers run after the superclass constructor returns, so a call to
     * getTargetField from that constructor would get null.
     */
    private final FieldDescriptor targetField = new FieldDescriptor(this, "target", ReferenceStrength.STRONG);
    public DescriptorKey getActiveField()
    {
        return key("active");
    }

    public DescriptorKey getResolutionField()
    {
        return key("resolution");
    }

    public DescriptorKey getGainField()
    {
        return key("gain");
    }

    public DescriptorKey getValueField()
    {
        return key("value");
    }

    /**
     * Enabled, active and bypassed are separate keys; nothing here keeps them consistent with each
     * other.
     */
    public DescriptorKey getEnabledField()
    {
        return key("enabled");
    }

    public DescriptorKey getBypassedField()
    {
        return key("bypassed");
    }

    public DescriptorKey getLockedField()
    {
        return key("locked");
    }
}
