package unnamed;

/**
 * An amount with a shape and a depth: the concrete class of {@link AbstractShapedAmountValue},
 * created by {@link ShapedAmountValueType}.
 */
public class ShapedAmountValue extends AbstractShapedAmountValue implements ParameterObject, StoredObject, SerializableObject
{
    /**
     * Public and without arguments, so ShapedAmountValueType.createNode can make it.
     */
    public ShapedAmountValue()
    {
    }
}
