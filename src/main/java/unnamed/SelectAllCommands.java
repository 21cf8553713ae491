package unnamed;

/**
 * The commands that select everything, or everything in the time range.
 */
public final class SelectAllCommands
{
    public static final Action SELECT_ALL = new Action("select_all");

    /**
     * This selects only what lies in the time range, where SELECT_ALL selects everything.
     */
    public static final Action SELECT_ALL_RANGE = new Action("select_all_in_range");

    private SelectAllCommands()
    {
    }
}
