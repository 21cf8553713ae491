package unnamed;

/**
 * What holds the colour settings that timeline items are painted with.
 */
public interface ColorSettingsOwner
{
    /**
     * Gives the holder of the settings rather than the settings themselves, so a reader can see
     * the current ones.
     */
    CurrentValue<ColorSettings> colorSettings();
}
