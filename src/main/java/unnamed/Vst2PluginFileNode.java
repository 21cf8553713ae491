package unnamed;

/**
 * A browser result for a VST2 plug-in file: the plug-in's device id and version, and the id of the
 * plug-in within a shell file.
 */
public class Vst2PluginFileNode extends ResultNode
{
    public Vst2PluginFileNode()
    {
    }

    @Override
    public FileResultSchema getSchema()
    {
        // Always the same shared schema.
        return Vst2PluginFileResult.INSTANCE;
    }

    public int getVstDeviceId()
    {
        return vstDeviceId;
    }

    public int getDeviceVersion()
    {
        return deviceVersion;
    }

    public int getExtraId()
    {
        return extraId;
    }

    /**
     * Package-private and unset here, so each id reads 0 until code in this package sets it.
     */
    int vstDeviceId;
    int deviceVersion;
    int extraId;
}
