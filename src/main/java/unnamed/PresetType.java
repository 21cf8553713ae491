package unnamed;

/**
 * The kinds of preset.
 */
public enum PresetType
{
    /**
     * The only kind of preset defined.
     */
    PLUGIN_PRESETS
}
