package unnamed;

/**
 * The tool that stretches clips in time.
 */
public class StretchTool extends EditorTool
{
    /**
     * One shared instance, made when the class loads.
     */
    private static final StretchTool INSTANCE = new StretchTool();

    public static StretchTool getInstance()
    {
        return INSTANCE;
    }

    protected StretchTool()
    {
        super("stretch");
    }
}
