package unnamed;

/**
 * A value of the model: the concrete class of {@link ValueBase}, created by {@link ValueType}.
 */
public class ValueElement extends ValueBase
{
    /**
     * This class adds no state or behavior to ValueBase.
     */
    public ValueElement()
    {
    }
}
