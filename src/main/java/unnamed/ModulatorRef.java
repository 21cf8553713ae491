package unnamed;

/**
 * Something a modulated value can be tied to.
 */
public interface ModulatorRef
{
}
