package unnamed;

/**
 * A boolean that can be read, set and observed.
 */
public interface BooleanValue extends Condition
{
    boolean getValue();

    void setValue(boolean value);

    void addValueListener(ValueListener listener);

    /**
     * Takes the same listener that was given to addValueListener, which then stops being notified.
     */
    void removeValueListener(ValueListener listener);
}
