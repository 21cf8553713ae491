package unnamed;

/**
 * A descriptor seen as the context of settings.
 */
public interface SettingContext
{
}
