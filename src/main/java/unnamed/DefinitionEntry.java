package unnamed;

/**
 * An entry of a device definition, such as one of its modulator sources.
 */
public interface DefinitionEntry
{
}
