package unnamed;

/**
 * A control whose properties can be observed.
 */
public interface ControlProperties
{
}
