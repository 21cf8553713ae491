package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of parameter sets ({@link ParameterSetSnapshot}): creates them and gives the keys of
 * their count, scale, amount, balance and level.
 */
public class ParameterSetType extends ParameterType9
    implements DescriptorView, TypeView, TypeDetail, TypeSpec, TypeMeta, TypeRef, TypeNode
{
    /**
     * The only instance; it keeps the name ABSTRACT_PARAMETER as it stands.
     */
    public static final ParameterSetType ABSTRACT_PARAMETER = new ParameterSetType();

    private ParameterSetType()
    {
        // Passes the name "parameter_set" and the id 0 to the base.
        super("parameter_set", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        return new ParameterSetSnapshot();
    }

    /**
     * eventId gives the key named "count", not one named after events.
     */
    public DescriptorKey eventId()
    {
        return key("count");
    }

    public DescriptorKey scaleViewId()
    {
        return key("scale");
    }

    public DescriptorKey amountViewId()
    {
        return key("amount");
    }

    public DescriptorKey balanceViewId()
    {
        return key("balance");
    }

    public DescriptorKey levelViewId()
    {
        return key("level");
    }
}
