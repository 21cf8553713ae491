package unnamed;

/**
 * Actions of the clip launcher.
 */
public final class LauncherActions
{
    /**
     * Holds only constants, so it is never instantiated.
     */
    private LauncherActions()
    {
    }

    public static final Action LAUNCH = new Action("launch");
}
