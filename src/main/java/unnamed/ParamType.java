package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the coarse/fine values with a mode ({@link Parameter6Copyable}): the keys of their
 * coarse value, fine value and mode.
 */
public class ParamType extends ParameterType9 implements ModeValue, IndexTag
{
    /**
     * The shared descriptor; the constructor is protected, so subclasses can make others.
     */
    public static final ParamType DEFAULT = new ParamType("coarse_fine_value", 0);

    protected ParamType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node this descriptor creates is a fresh Parameter6Copyable.
        return new Parameter6Copyable();
    }

    public DescriptorKey coarseValueField()
    {
        // Keys are looked up by name, so a changed string names a different key.
        return key("coarse_value");
    }

    public DescriptorKey fineValueField()
    {
        return key("fine_value");
    }

    public DescriptorKey modeField()
    {
        return key("mode");
    }
}
