package unnamed;

/**
 * The tool that pastes where it is clicked.
 */
public class PasteTool extends EditorTool
{
    /**
     * One shared tool; getInstance always returns this same object.
     */
    private static final PasteTool INSTANCE = new PasteTool();

    public static PasteTool getInstance()
    {
        return INSTANCE;
    }

    protected PasteTool()
    {
        super("paste");
    }
}
