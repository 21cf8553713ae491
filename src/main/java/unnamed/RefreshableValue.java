package unnamed;

/**
 * A value that can be read and written back.
 */
public interface RefreshableValue
{
    Object getValue();

    /**
     * Takes any Object; each implementation decides which types it accepts.
     */
    void setValue(Object value);
}
