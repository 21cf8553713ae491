package unnamed;

/**
 * The file filter of VST3 preset files.
 */
public final class PresetFormat extends FileFilter
{
    private static final PresetFormat INSTANCE = new PresetFormat();

    public static PresetFormat getInstance()
    {
        return INSTANCE;
    }

    private PresetFormat()
    {
        // The extension comes from FileType.VST3_PRESET, so the two stay matched.
        super("VST3 Preset", FileType.VST3_PRESET.getExtension());
    }
}
