package unnamed;

/**
 * Moving the selected items.
 */
public class MoveTool extends Feature
{
    private static final MoveTool INSTANCE = new MoveTool();

    public static MoveTool getInstance()
    {
        return INSTANCE;
    }

    protected MoveTool()
    {
        // Every MoveTool passes move to Feature; getInstance gives one shared instance.
        super("move");
    }
}
