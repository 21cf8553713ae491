package unnamed;

/**
 * A descriptor seen as the type of setting copies.
 */
public interface SettingCopyType
{
}
