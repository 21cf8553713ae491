package unnamed;

/**
 * An int setting bound to a node under a property's name, through which writes of that property go.
 */
public interface IntegerSetting
{
    /**
     * Whether the setting accepts writes through setIntegerValue.
     */
    boolean isSettable();

    void setIntegerValue(int value);
}
