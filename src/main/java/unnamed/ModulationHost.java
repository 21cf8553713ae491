package unnamed;

/**
 * Something that takes modulation sources: a device with modulatable parameters.
 */
public interface ModulationHost
{
}
