package unnamed;

/**
 * An entry of a device definition that can modulate the device's parameters.
 */
public interface ModulatorSource extends DefinitionEntry
{
    /**
     * The name shown to the user for this entry.
     */
    String getDisplayName();
}
