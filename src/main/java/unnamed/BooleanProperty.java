package unnamed;

/**
 * A boolean property of a node that a control reads, writes and follows.
 */
public interface BooleanProperty
{
    /**
     * The value is untyped, so callers must cast it to use it as a boolean.
     */
    Object getValue();

    void setValue(Object value);

    void addListener(ValueListener listener);
}
