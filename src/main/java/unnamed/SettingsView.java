package unnamed;

/**
 * A descriptor seen as the type of settings.
 */
public interface SettingsView
{
}
