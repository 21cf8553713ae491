package unnamed;

/**
 * General commands offered in menus.
 */
public final class Commands
{
    private Commands()
    {
    }

    public static final Action HELP = new Action("help");
}
