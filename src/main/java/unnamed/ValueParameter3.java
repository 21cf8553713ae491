package unnamed;

/**
 * The boolean-action value that the program creates and copies; its descriptor is
 * {@link ValueParameter3Type#INSTANCE}.
 */
public class ValueParameter3 extends AbstractValueParameter3 implements Entity, Mapping
{
    public ValueParameter3()
    {
    }

    /**
     * Returns the value type, narrowed to ValueParameter3Type.
     */
    @Override
    public ValueParameter3Type getParameterSource()
    {
        return getValueType();
    }
}
