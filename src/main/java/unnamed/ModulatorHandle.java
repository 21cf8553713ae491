package unnamed;

/**
 * A modulator as a parameter hands it out: the source that modulates it.
 */
public interface ModulatorHandle
{
}
