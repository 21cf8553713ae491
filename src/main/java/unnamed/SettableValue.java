package unnamed;

/**
 * A value bound to a node by name that the node sets through, when it may be set, in place of its
 * own field.
 */
public interface SettableValue
{
    boolean isSettable();

    void setValue(Object value);

    void setDoubleValue(double value);

    void setFloatValue(float value);

    void setIntegerValue(int value);

    void setLongValue(long value);
}
