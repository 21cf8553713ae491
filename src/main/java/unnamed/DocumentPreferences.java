package unnamed;

/**
 * The preferences kept with a document.
 */
public class DocumentPreferences
{
    /**
     * Final and created with the preferences, so callers may keep it.
     */
    private final ParamContainer followSettings = new ParamContainer();

    /** Which content follows clip edits. */
    public ParamContainer getFollowSettings()
    {
        return followSettings;
    }
}
