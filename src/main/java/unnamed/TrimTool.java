package unnamed;

/**
 * The tool that trims the edges of clips.
 */
public class TrimTool extends EditorTool
{
    /**
     * This is the one shared instance; get it through getInstance rather than the constructor.
     */
    private static final TrimTool INSTANCE = new TrimTool();

    public static TrimTool getInstance()
    {
        return INSTANCE;
    }

    protected TrimTool()
    {
        super("trim");
    }
}
