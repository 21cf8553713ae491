package unnamed;

/**
 * A device whose output is a modulation signal rather than audio or notes.
 */
public interface ModulatorDevice
{
}
