package unnamed;

/**
 * How a controller device drives its parameter.
 */
public enum ControlMode
{
    /**
     * MANUAL is the only mode.
     */
    MANUAL
}
