package unnamed;

/**
 * A binding that modulates a value parameter, as the parameter gives it.
 */
public interface ModulatorBase
{
}
