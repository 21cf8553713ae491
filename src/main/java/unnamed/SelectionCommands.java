package unnamed;

/**
 * The command that clears the selection.
 */
public final class SelectionCommands
{
    /**
     * One shared action; the private constructor keeps the class from being instantiated.
     */
    public static final Action CLEAR_SELECTION = new Action("clear_selection");

    private SelectionCommands()
    {
    }
}
