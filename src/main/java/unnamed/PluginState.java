package unnamed;

/**
 * Whether a device's plug-in could be found and loaded.
 */
public enum PluginState
{
    /**
     * This is the only state, so the plug-in is always reported missing.
     */
    PLUGIN_MISSING
}
