package unnamed;

/**
 * A widget that shows one boolean value and notifies its listeners when it changes.
 */
public interface BooleanWidget
{
    boolean getValue();

    void setValue(boolean value);

    void addListener(ValueListener listener);

    /**
     * Takes the listener that was passed to addListener, which then stops being notified.
     */
    void removeListener(ValueListener listener);
}
