package unnamed;

import com.drarovan.flt.prefs.TypeDescriptor;
import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link ParameterSnapshot11} parameters: creates them and gives the keys of their
 * level, offset, active, range and count properties.
 */
public class ParameterType11 extends TypeInfo2 implements TypeDescriptor
{
    public static final ParameterType11 INSTANCE = new ParameterType11();

    /**
     * Private, so INSTANCE is the only one; it is named parameter_snapshot with id 0.
     */
    private ParameterType11()
    {
        super("parameter_snapshot", 0);
    }

    @Override
    public Class getInstanceClass()
    {
        // Kept in step with createInstance, which gives this same class.
        return ParameterSnapshot11.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ParameterSnapshot11();
    }

    /**
     * Each field accessor asks key for a fixed name on every call.
     */
    public DescriptorKey levelField()
    {
        return key("level");
    }

    public DescriptorKey offsetField()
    {
        return key("offset");
    }

    public DescriptorKey activeField()
    {
        return key("active");
    }

    public DescriptorKey rangeField()
    {
        return key("range");
    }

    public DescriptorKey countField()
    {
        return key("count");
    }
}
