package unnamed;

/**
 * The tool that selects ranges of time.
 */
public class RangeTool extends EditorTool
{
    /**
     * One shared tool; getInstance always returns it.
     */
    private static final RangeTool INSTANCE = new RangeTool();

    public static RangeTool getInstance()
    {
        return INSTANCE;
    }

    protected RangeTool()
    {
        super("range");
    }
}
