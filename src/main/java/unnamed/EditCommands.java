package unnamed;

/**
 * The edit commands of a selection controller: focus the root and redo.
 */
public final class EditCommands
{
    /**
     * Shared constants: every user of the command gets the same Action instance.
     */
    public static final Action FOCUS_ROOT = new Action("focus_root");

    public static final Action REDO = new Action("redo");

    private EditCommands()
    {
    }
}
