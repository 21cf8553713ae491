package unnamed;

/**
 * The tool that snaps what it drags to the grid.
 */
public class SnapTool extends EditorTool
{
    /**
     * This is an eager singleton, and getInstance always returns this same tool.
     */
    private static final SnapTool INSTANCE = new SnapTool();

    public static SnapTool getInstance()
    {
        return INSTANCE;
    }

    protected SnapTool()
    {
        super("snap");
    }
}
