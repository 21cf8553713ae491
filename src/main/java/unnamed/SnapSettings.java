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

    private static SnapSettings current;

    /** The snap settings the editors use now, made and initialised on first use. */
    public static synchronized SnapSettings current()
    {
        // The method is synchronized, so concurrent first calls make and initialise only one
        // instance.
        if (current == null)
        {
            current = new SnapSettings();
            current.initialize();
        }
        return current;
    }

    /** Makes the settings the ones the editors use. */
    public static synchronized void setCurrent(final SnapSettings settings)
    {
        // This does not initialise the settings. Passing null makes the next call to current()
        // build and initialise a new instance.
        current = settings;
    }
}
