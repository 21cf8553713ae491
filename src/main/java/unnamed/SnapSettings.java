package unnamed;

/**
 * Snap and grid settings of an editor: the concrete class of {@link AbstractSnapSettings}, created
 * by {@link SnapSettingsDescriptor}.
 */
public class SnapSettings extends AbstractSnapSettings
{
    public SnapSettings()
    {
    }
}
