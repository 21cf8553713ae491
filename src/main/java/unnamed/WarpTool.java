package unnamed;

/**
 * The tool that moves warp markers of audio clips.
 */
public class WarpTool extends EditorTool
{
    /**
     * The one shared tool, under the name "warp".
     */
    private static final WarpTool INSTANCE = new WarpTool();

    public static WarpTool getInstance()
    {
        return INSTANCE;
    }

    protected WarpTool()
    {
        super("warp");
    }
}
