package unnamed;

/**
 * A descriptor seen as the descriptor of settings.
 */
public interface SettingDescriptor
{
}
