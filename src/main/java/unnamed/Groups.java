package unnamed;

/**
 * Actions on groups.
 */
public final class Groups
{
    private Groups()
    {
    }

    /**
     * Both constants are single shared instances, created when the class loads.
     */
    public static final Action GROUP = new Action("group");

    public static final Action POSITION = new Action("group_position");
}
