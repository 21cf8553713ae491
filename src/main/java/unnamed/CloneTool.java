package unnamed;

/**
 * Cloning the selected items.
 */
public class CloneTool extends Feature
{
    /**
     * Shared instance; getInstance always returns this one.
     */
    private static final CloneTool INSTANCE = new CloneTool();

    public static CloneTool getInstance()
    {
        return INSTANCE;
    }

    protected CloneTool()
    {
        super("clone");
    }
}
