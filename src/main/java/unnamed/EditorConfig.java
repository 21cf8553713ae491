package unnamed;

/**
 * Where an editor finds its settings.
 */
public class EditorConfig
{
    public EditorConfig(final EditorSettings settings)
    {
        assert Preconditions.check(settings != null);
        this.settings = settings;
    }

    public EditorSettings getSettings()
    {
        return settings;
    }

    /** The configuration itself: a track model configures its editor with it. */
    public EditorConfig getConfig()
    {
        // Returns this same object, so its settings are the ones given at construction.
        return this;
    }

    private final EditorSettings settings;
}
