package unnamed;

/**
 * The processor architecture a plug-in is built for.
 */
public enum PluginArchitecture
{
    /**
     * This is the only architecture a plug-in can report.
     */
    X64
}
