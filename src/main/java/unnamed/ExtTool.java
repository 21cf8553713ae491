package unnamed;

/**
 * The tool that extensions provide.
 */
public class ExtTool extends EditorTool
{
    /**
     * Created when the class loads, and getInstance always returns this one.
     */
    private static final ExtTool INSTANCE = new ExtTool();

    public static ExtTool getInstance()
    {
        return INSTANCE;
    }

    protected ExtTool()
    {
        super("extension");
    }
}
