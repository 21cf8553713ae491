package unnamed;

/**
 * Writes the values that parameter actions compute into their targets.
 */
public interface ValueHandler
{
    /**
     * The value is computed by the caller before it is written into the target.
     */
    void setValue(ParameterTarget target, double value);
}
