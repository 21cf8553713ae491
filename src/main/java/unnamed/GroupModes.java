package unnamed;

/**
 * The ways of grouping.
 */
public final class GroupModes
{
    private GroupModes()
    {
    }

    /**
     * A shared constant; every use refers to the same Action instance.
     */
    public static final Action DEFAULT = new Action("group_mode_default");
}
