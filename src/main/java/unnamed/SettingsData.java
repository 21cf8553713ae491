package unnamed;

/**
 * The settings a listenable node is set up with ({@link ListenableBase#getSettings()}).
 */
public interface SettingsData
{
}
