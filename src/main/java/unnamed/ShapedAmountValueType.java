package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of {@link ShapedAmountValue}s: creates them and gives the keys of their amount, shape
 * and depth.
 */
public class ShapedAmountValueType extends ClipView
    implements ContainerType, ParameterValueBaseType, ParameterObjectType, StoredObjectType, SerializableObjectType
{
    /**
     * The only instance; the private constructor keeps one descriptor for all shaped amounts.
     */
    public static final ShapedAmountValueType INSTANCE = new ShapedAmountValueType();

    private ShapedAmountValueType()
    {
        super("shaped_amount_value", 0);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Each call gives a new, separate value.
        return new ShapedAmountValue();
    }

    public DescriptorKey amountField()
    {
        return key("amount");
    }

    public DescriptorKey shapeField()
    {
        return key("shape");
    }

    public DescriptorKey depthField()
    {
        return key("depth");
    }
}
