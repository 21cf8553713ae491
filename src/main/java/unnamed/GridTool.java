package unnamed;

/**
 * The grid of the timeline.
 */
public class GridTool extends Feature
{
    /**
     * The shared instance; the constructor is protected, so only subclasses can make others.
     */
    private static final GridTool INSTANCE = new GridTool();

    public static GridTool getInstance()
    {
        return INSTANCE;
    }

    protected GridTool()
    {
        super("grid");
    }
}
