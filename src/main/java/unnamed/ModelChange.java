package unnamed;

/**
 * A change of an editor's model, with the settings it was made under.
 */
public class ModelChange
{
    public ModelChange(final ModelChangeSettings settings)
    {
        // The settings must not be null; this is asserted only with assertions enabled.
        assert Preconditions.check(settings != null);
        this.settings = settings;
    }

    public ModelChangeSettings getSettings()
    {
        return settings;
    }

    private final ModelChangeSettings settings;
}
