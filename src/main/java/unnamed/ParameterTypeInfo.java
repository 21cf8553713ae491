package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the curve parameters with name, target, curves, enabled and active flags and amount
 * ({@link Parameter46}); the first commit gives it no id of its own.
 */
public class ParameterTypeInfo extends ItemType implements TypeDescriptor, ChangeContext, IntParameterHandle
{
    /**
     * The one shared descriptor of this kind; the private constructor below makes only it.
     */
    public static final ParameterTypeInfo INSTANCE = new ParameterTypeInfo();

    private ParameterTypeInfo()
    {
        super("curve_parameter", 0);
    }

    /**
     * Lets a subclass describe its own node kind under another name and id.
     */
    protected ParameterTypeInfo(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call makes a new Parameter46; nodes are never shared between calls.
        return new Parameter46();
    }

    /**
     * Each key below is asked of key() by its string, one string per method.
     */
    public DescriptorKey nameIndex()
    {
        return key("name");
    }

    public DescriptorKey targetIndex()
    {
        return key("target");
    }

    public DescriptorKey curveIndex()
    {
        return key("curve");
    }

    public DescriptorKey curveInIndex()
    {
        return key("curve_in");
    }

    public DescriptorKey curveOutIndex()
    {
        return key("curve_out");
    }

    public DescriptorKey enabledIndex()
    {
        return key("enabled");
    }

    public DescriptorKey activeIndex()
    {
        return key("active");
    }

    public DescriptorKey amountIndex()
    {
        return key("amount");
    }
}
