package unnamed;

/**
 * Editing of the selected items.
 */
public class EditTool extends Feature
{
    /**
     * The one shared instance, built when the class loads.
     */
    private static final EditTool INSTANCE = new EditTool();

    public static EditTool getInstance()
    {
        return INSTANCE;
    }

    protected EditTool()
    {
        super("edit");
    }
}
