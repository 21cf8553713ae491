package unnamed;

/**
 * A value bound to a node by name that the node sets through, when it may be set, in place of its
 * own field.
 */
public interface SettableValue
{
    /**
     * Tells whether setValue may be used in place of the node's own field.
     */
    boolean isSettable();

    void setValue(Object value);

    /** Each primitive setter passes its value boxed to {@link #setValue(Object)}. */
    default void setDoubleValue(final double value)
    {
        // Implementations only ever receive a boxed Double, Float, Integer or Long, never a
        // primitive.
        setValue(Double.valueOf(value));
    }

    default void setFloatValue(final float value)
    {
        setValue(Float.valueOf(value));
    }

    default void setIntegerValue(final int value)
    {
        setValue(Integer.valueOf(value));
    }

    default void setLongValue(final long value)
    {
        setValue(Long.valueOf(value));
    }
}
