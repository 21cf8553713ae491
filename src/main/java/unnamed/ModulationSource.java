package unnamed;

/**
 * Something that modulates parameters: a modulator device or a parameter that drives others.
 */
public interface ModulationSource
{
}
