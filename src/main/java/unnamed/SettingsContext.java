package unnamed;

/**
 * A view context that carries the settings its items are painted with.
 */
public interface SettingsContext
{
    /**
     * The wildcard lets contexts carry settings of any value type.
     */
    CurrentValue<?> getSettings();
}
