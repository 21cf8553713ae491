package unnamed;

/**
 * A VST3 plug-in preset document.
 */
public class PresetDocument extends AbstractDocument
    implements PresetSource
{
    public static PresetDocument create(PropertyOwner owner, String name, String key, String providerId,
            Metadata metadata)
    {
        // Construction, init and finishInit always run in this order; the protected constructor
        // steers callers here.
        PresetDocument document = new PresetDocument();
        document.init(owner, name, key, providerId, metadata);
        document.finishInit();
        assert Validation.check(document.isInitialized());
        return document;
    }

    protected PresetDocument()
    {
    }

    protected final void init(PropertyOwner owner, String name, String key, String providerId,
            Metadata metadata)
    {
        super.initBase(owner, name, key);
        // Provider data is set only after the base name and key are in place.
        initProvider(providerId, metadata);
    }

    /**
     * Returns a constant value of <code>PLUGIN_PRESETS</code>.
     *
     * @return {@link PresetType#PLUGIN_PRESETS}.
     */
    @Override
    public PresetType getPresetType()
    {
        return PresetType.PLUGIN_PRESETS;
    }

    /**
     * Returns a constant value of {@link PresetFormat#getInstance()}.
     *
     * @return {@link PresetFormat#getInstance()}.
     */
    public PresetFormat getFormat()
    {
        return PresetFormat.getInstance();
    }

    /**
     * Returns {@link FileType#VST3_PRESET}.
     *
     * @return {@link FileType#VST3_PRESET}.
     */
    @Override
    public FileType getFileType()
    {
        return FileType.VST3_PRESET;
    }

    /**
     * Same as <code>getFormat()</code>.
     *
     * @return <code>getFormat()</code>.
     */
    @Override
    public FileFilter getMetadata()
    {
        // Returns the same singleton as getFormat.
        return getFormat();
    }
}
