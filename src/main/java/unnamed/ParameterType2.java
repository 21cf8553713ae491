package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameters with three int slots ({@link Parameter2}), with the keys that each
 * slot's changes are recorded and notified under; the first commit gives it no id of its own.
 */
public class ParameterType2 extends ParameterType9 implements DescriptorView
{
    /**
     * Shared descriptor of the int parameters; the constructor is protected so that kinds can
     * extend it.
     */
    public static final ParameterType2 INT = new ParameterType2("int_parameter", 0);

    protected ParameterType2(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * One key per slot: value, aux_value and extra_value are three separate event types.
     */
    public DescriptorKey getValueEventType()
    {
        return key("value");
    }

    public DescriptorKey getAuxValueEventType()
    {
        return key("aux_value");
    }

    public DescriptorKey getExtraValueEventType()
    {
        return key("extra_value");
    }

    @Override
    protected AbstractNode createNode()
    {
        return new Parameter2();
    }
}
